/*
 * Empty abstract class; with no members it adds nothing beyond Object to subclasses.
 */
package kr.obdafen.bandi.di.application;

public abstract class ApplicationBaseGamma{
}
