/*
 * Boxes ContextModule's int version code into an Integer for injection; each get() rereads it from
 * the module.
 */
package kr.obdafen.bandi.di.application;

import dagger.internal.Factory;

public final class ContextModule_ProvideVersionCodeFactory implements Factory<Integer> {
  private final ContextModule module;

  public ContextModule_ProvideVersionCodeFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInstance(module);
  }

  public static ContextModule_ProvideVersionCodeFactory create(ContextModule module) {
    return new ContextModule_ProvideVersionCodeFactory(module);
  }

  /**
   * The int from the proxy is autoboxed on this return, for example 42 becomes
   * Integer.valueOf(42).
   */
  public static Integer provideInstance(ContextModule module) {
    return proxyProvideVersionCode(module);
  }

  /**
   * Returns a primitive, so unlike the other factories here there is no null check to make.
   */
  public static int proxyProvideVersionCode(ContextModule instance) {
    return instance.provideVersionCode();
  }
}
