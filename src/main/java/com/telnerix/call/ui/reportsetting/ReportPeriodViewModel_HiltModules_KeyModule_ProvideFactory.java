/*
 * Wraps ReportPeriodViewModel_HiltModules.KeyModule.provide in a Provider backed by one shared
 * instance.
 */
package com.telnerix.call.ui.reportsetting;

import app.migration.Provider;

public final class ReportPeriodViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReportPeriodViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ReportPeriodViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.getInstance();
  }

  /**
   * Delegates to KeyModule, so changing the key module's value changes this provider's value too.
   */
  public static boolean provide() {
    return ReportPeriodViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder for the shared factory. The instance is created when getInstance first runs.
   */
  public static final class InstanceHolder {
    private static final ReportPeriodViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportPeriodViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ReportPeriodViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
