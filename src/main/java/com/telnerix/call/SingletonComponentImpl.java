/*
 * Root component that hands out builders for the retained and service scopes. It also holds two
 * view model providers, which are created when the component itself is constructed.
 */
package com.telnerix.call;

import app.migration.DoubleCheck;
import app.migration.Provider;

import androidx.compose.ui.platform.O0_2;

import com.google.android.material.button.e_2;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

import java.util.Collections;
import java.util.Set;

public final class SingletonComponentImpl extends SingletonComponentBase {
    public final SingletonComponentImpl singletonCImpl = this;
    /**
     * A ViewModelProvider with id 0 and type 0 goes through the module factory for
     * AddAppViewModel; with id 1 and type 0 it gives AppNotifyViewModel.
     */
    public final Provider addAppViewModelProvider = DoubleCheck.provider(new ViewModelProvider(0, 0));
    public final Provider appNotifyViewModelProvider = DoubleCheck.provider(new ViewModelProvider(1, 0));

    @Override
    public final Set getDisableFragmentGetContextFix() {
        // Returns an empty set on each call, so no entries are reported to the getContext flag
        // check.
        return Collections.EMPTY_SET;
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Passes this root component into the retained builder, while the service builder below
        // gets only the number 7.
        return new O0_2(this.singletonCImpl);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new e_2(7);
    }
}
