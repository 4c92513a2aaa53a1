/*
 * Dagger module that declares no bindings, so including it adds nothing to a component.
 */
package kr.obdafen.bandi.base.di.inject;

import dagger.Module;

@Module
public abstract class BaseObjectInjectionModule {
}
