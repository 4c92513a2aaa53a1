/*
 * Empty abstract class: no fields, no methods, no declared constructor.
 */
package kr.obdafen.bandi.di.application;

public abstract class AbstractRouter {
}
