/*
 * Declares an empty abstract class that has no members and no behavior.
 */
package kr.obdafen.bandi.main;

public abstract class AbstractBaseStub {
}
