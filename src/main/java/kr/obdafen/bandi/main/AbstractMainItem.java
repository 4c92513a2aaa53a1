/*
 * Empty abstract base type with no members; subclasses supply all state and behavior.
 */
package kr.obdafen.bandi.main;

public abstract class AbstractMainItem {
}
