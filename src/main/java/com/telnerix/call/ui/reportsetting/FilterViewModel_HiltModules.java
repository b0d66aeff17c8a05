/*
 * Declares the Hilt modules that register FilterViewModel with Hilt's view model lookup. One
 * module contributes the key and the other binds the instance.
 */
package com.telnerix.call.ui.reportsetting;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = FilterViewModel.class
)
public final class FilterViewModel_HiltModules {
  private FilterViewModel_HiltModules() {
  }

  /**
   * Installed in ActivityRetainedComponent, so the key set exists at activity-retained scope.
   * Instances are bound in ViewModelComponent below.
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
   * Abstract because Hilt provides the binding from the abstract method, and the private
   * constructor blocks instantiation.
   */
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds FilterViewModel into Hilt's map as a ViewModel.
     */
    @HiltViewModelMap
    public abstract ViewModel binds(FilterViewModel vm);
  }
}
