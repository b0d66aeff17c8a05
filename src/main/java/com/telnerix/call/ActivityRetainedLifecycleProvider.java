/*
 * Provider whose get passes each call to Hilt's lifecycle module factory and returns the result
 * untyped; ActivityRetainedComponentImpl wraps this provider and casts the value back.
 */
package com.telnerix.call;

import app.migration.Provider;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

public final class ActivityRetainedLifecycleProvider implements Provider {
    @Override
    public final Object get() {
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
}
