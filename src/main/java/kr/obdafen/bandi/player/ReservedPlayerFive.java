/*
 * Declares an empty abstract class; it has no fields or methods.
 */
package kr.obdafen.bandi.player;

public abstract class ReservedPlayerFive {
}
