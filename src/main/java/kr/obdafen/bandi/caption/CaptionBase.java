/*
 * Empty abstract type with no members or behavior.
 */
package kr.obdafen.bandi.caption;

public abstract class CaptionBase {
}
