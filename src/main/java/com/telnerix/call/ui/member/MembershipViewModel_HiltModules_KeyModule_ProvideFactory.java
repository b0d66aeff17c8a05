/*
 * Exposes MembershipViewModel_HiltModules.KeyModule.provide through B3.d_2. Every create call
 * returns the same lazily built factory instance, and get simply boxes the flag.
 */
package com.telnerix.call.ui.member;

public final class MembershipViewModel_HiltModules_KeyModule_ProvideFactory implements B3.d_2 {
  @Override
  public Boolean get() {
    // Boxes the primitive boolean from provide into a Boolean to satisfy the get signature.
    return provide();
  }

  public static MembershipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return MembershipViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final MembershipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MembershipViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static MembershipViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
