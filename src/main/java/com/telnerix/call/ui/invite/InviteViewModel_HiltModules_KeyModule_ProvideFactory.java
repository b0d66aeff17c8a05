/*
 * Wraps KeyModule.provide behind B3.d_2 so the key-set flag can be supplied on demand. The factory
 * itself is a single lazily created instance shared by every create call.
 */
package com.telnerix.call.ui.invite;

public final class InviteViewModel_HiltModules_KeyModule_ProvideFactory implements B3.d_2 {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of provide into a Boolean for the get contract.
    return provide();
  }

  public static InviteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return InviteViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final InviteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InviteViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static InviteViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
