/*
 * Registers ReportPeriodViewModel with Hilt's view model support. It uses a key module and a
 * binding module installed in different components.
 */
package com.telnerix.call.ui.reportsetting;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ReportPeriodViewModel.class
)
public final class ReportPeriodViewModel_HiltModules {
  private ReportPeriodViewModel_HiltModules() {
  }

  /**
   * The key set lives in ActivityRetainedComponent, which outlives single activity instances
   * across configuration changes.
   */
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * This module has no instances or bodies; Hilt reads the abstract binds method.
   */
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts ReportPeriodViewModel into Hilt's view model map under the ViewModel type.
     */
    @HiltViewModelMap
    public abstract ViewModel binds(ReportPeriodViewModel vm);
  }
}
