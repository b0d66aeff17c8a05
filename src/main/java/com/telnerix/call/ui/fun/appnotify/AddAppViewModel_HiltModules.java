/*
 * Declares two Hilt modules for AddAppViewModel: BindsModule, in the view-model component, binds
 * the view model into Hilt's view-model map, and KeyModule, in the activity-retained component,
 * adds its key to the key set.
 */
package com.telnerix.call.ui.fun.appnotify;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AddAppViewModel.class
)
public final class AddAppViewModel_HiltModules {
  private AddAppViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(AddAppViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static and argument-free, so the matching ProvideFactory calls it directly without a module
     * instance.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
