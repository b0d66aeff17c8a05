/*
 * Wraps the key module's boolean for injection: get returns provide() boxed, provide delegates to
 * KeyModule.provide without any instance, and create returns one instance kept lazily in
 * InstanceHolder.
 */
package com.telnerix.call.ui.fun.appnotify;

public final class AppGroupConfigViewModel_HiltModules_KeyModule_ProvideFactory implements B3.d_2 {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AppGroupConfigViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return AppGroupConfigViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AppGroupConfigViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final AppGroupConfigViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppGroupConfigViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
