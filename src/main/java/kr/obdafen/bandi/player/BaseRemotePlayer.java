/*
 * Declares an empty abstract base type with no fields or methods.
 */
package kr.obdafen.bandi.player;

abstract public class BaseRemotePlayer {

}
