/*
 * Makes the key module's boolean injectable: get boxes the true from provide, provide calls
 * KeyModule.provide statically, and create returns one instance created lazily through
 * InstanceHolder.
 */
package com.telnerix.call.ui.fun.appnotify;

public final class AppNotifyViewModel_HiltModules_KeyModule_ProvideFactory implements B3.d_2 {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AppNotifyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return AppNotifyViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AppNotifyViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final AppNotifyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppNotifyViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
