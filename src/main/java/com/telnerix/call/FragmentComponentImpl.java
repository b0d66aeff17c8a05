/*
 * Fragment-level component that keeps only its activity component and forwards view model factory
 * requests to it.
 */
package com.telnerix.call;

import viewbuilder.ViewCBuilderImpl;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponentImpl extends FragmentComponentBase {
    public final ActivityComponentImpl activityCImpl;

    public FragmentComponentImpl(SingletonComponentImpl singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl) {
        this.activityCImpl = activityCImpl;
    }

    /**
     * Delegates to the activity component, so a fragment uses the same view model keys and builder
     * wiring as its host activity.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Returns a fresh ViewCBuilderImpl with no arguments, built the same way the activity
     * component builds one for plain views.
     */
    @Override
    public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        return new ViewCBuilderImpl();
    }
}
