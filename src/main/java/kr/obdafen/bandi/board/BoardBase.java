/*
 * Empty abstract base class in the board package, with no members.
 */
package kr.obdafen.bandi.board;

public abstract class BoardBase {
}
