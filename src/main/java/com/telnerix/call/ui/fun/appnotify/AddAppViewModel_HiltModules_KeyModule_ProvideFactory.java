/*
 * Exposes the key module's boolean: get boxes the true returned by KeyModule.provide, provide
 * forwards statically with no instance needed, and create returns the one instance held lazily in
 * InstanceHolder.
 */
package com.telnerix.call.ui.fun.appnotify;

public final class AddAppViewModel_HiltModules_KeyModule_ProvideFactory implements B3.d_2 {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddAppViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return AddAppViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddAppViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final AddAppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddAppViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
