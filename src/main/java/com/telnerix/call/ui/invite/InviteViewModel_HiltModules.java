/*
 * Registers InviteViewModel with Hilt. BindsModule, installed in the view-model component, maps
 * the view model into the ViewModel multibinding. KeyModule, installed in the activity-retained
 * component, contributes its key to the key set.
 */
package com.telnerix.call.ui.invite;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = InviteViewModel.class
)
public final class InviteViewModel_HiltModules {
  /**
   * The private constructors here and in both nested modules keep these holders from being
   * instantiated.
   */
  private InviteViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(InviteViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant result that no input changes.
      return true;
    }
  }
}
