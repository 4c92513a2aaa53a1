/*
 * Declares an empty abstract base with no members.
 */
package kr.obdafen.bandi.etcselect;

public abstract class EtcSelectBase {
}
