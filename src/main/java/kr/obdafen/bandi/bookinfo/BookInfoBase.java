/*
 * Abstract class with no members, state or behaviour.
 */
package kr.obdafen.bandi.bookinfo;

public abstract class BookInfoBase {
}
