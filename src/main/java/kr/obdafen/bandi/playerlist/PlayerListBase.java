/*
 * Declares an empty abstract class with no fields or methods.
 */
package kr.obdafen.bandi.playerlist;

public abstract class PlayerListBase {
}
