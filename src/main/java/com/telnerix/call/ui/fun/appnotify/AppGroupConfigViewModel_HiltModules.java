/*
 * Holds two Hilt modules for AppGroupConfigViewModel: BindsModule, installed in the view-model
 * component, puts the view model into Hilt's view-model map; KeyModule, installed in the
 * activity-retained component, contributes its key to the key set.
 */
package com.telnerix.call.ui.fun.appnotify;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AppGroupConfigViewModel.class
)
public final class AppGroupConfigViewModel_HiltModules {
  private AppGroupConfigViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(AppGroupConfigViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Being static with no parameters, this is called directly by the matching ProvideFactory.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
