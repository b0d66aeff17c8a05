/*
 * A stateless factory whose get boxes the constant true from KeyModule.provide into a Boolean.
 * create returns the one instance held by InstanceHolder, built when that holder class is first
 * used.
 */
package com.telnerix.call.ui.user;

public final class UserViewModel_HiltModules_KeyModule_ProvideFactory implements B3.d_2 {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final UserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
