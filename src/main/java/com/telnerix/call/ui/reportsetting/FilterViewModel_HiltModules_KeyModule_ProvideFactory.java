/*
 * Exposes KeyModule.provide through Provider, using a single shared factory instance.
 */
package com.telnerix.call.ui.reportsetting;

import app.migration.Provider;

public final class FilterViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return FilterViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.getInstance();
  }

  /**
   * Delegates to KeyModule so the value is defined in one place.
   */
  public static boolean provide() {
    return FilterViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class loads on the first getInstance call, creating the single instance lazily.
   */
  public static final class InstanceHolder {
    private static final FilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilterViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static FilterViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
