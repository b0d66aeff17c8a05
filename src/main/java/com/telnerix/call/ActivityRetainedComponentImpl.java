/*
 * Retained-scope component that keeps the singleton component and a lifecycle provider, and
 * creates activity components beneath it.
 */
package com.telnerix.call;

import app.migration.DoubleCheck;
import app.migration.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import io.ktor.client.plugins.api.c_2;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final ActivityRetainedComponentImpl activityRetainedCImpl = this;
    public final SingletonComponentImpl singletonCImpl;
    public final Provider activityRetainedLifecycleProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
        // The lifecycle provider is set up once, in the constructor, and wrapped by
        // DoubleCheck.provider. getActivityRetainedLifecycle reads from this same provider on each
        // call.
        activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // Passes the fixed argument 29 together with the singleton component and this retained
        // component.
        return new c_2(29, this.singletonCImpl, this.activityRetainedCImpl);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Casts the provider's untyped result, so if the provider yields anything other than an
        // ActivityRetainedLifecycle, this throws ClassCastException.
        return (ActivityRetainedLifecycle) this.activityRetainedLifecycleProvider.get();
    }
}
