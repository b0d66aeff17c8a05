/*
 * Hilt modules that register UserViewModel for view model injection. BindsModule, installed in
 * ViewModelComponent, binds the view model into the Hilt view model map. KeyModule, installed in
 * ActivityRetainedComponent, contributes its key to the key set.
 */
package com.telnerix.call.ui.user;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = UserViewModel.class
)
public final class UserViewModel_HiltModules {
  /**
   * Private constructors stop these module holder classes from being instantiated directly.
   */
  private UserViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(UserViewModel viewModel);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
