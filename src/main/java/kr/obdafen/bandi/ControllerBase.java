/*
 * Abstract class with an empty body: it declares no fields or methods.
 */
package kr.obdafen.bandi;

public abstract class ControllerBase {
}
