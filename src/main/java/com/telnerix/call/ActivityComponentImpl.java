/*
 * Activity-level component that keeps the singleton and retained components it was created with
 * and passes them down to the fragment and view model builders it hands out. View model lookups go
 * through getViewModelKeys, and getHiltInternalFactoryFactory pairs that map with a fresh
 * ViewModelComponentBuilderImpl on each call. Nothing here is cached, so each call builds its
 * builder or key map anew.
 */
package com.telnerix.call;

import com.telnerix.call.ui.MainActivity;
import com.telnerix.call.ui.fun.appnotify.AddAppViewModel_HiltModules;
import com.telnerix.call.ui.fun.appnotify.AppGroupConfigViewModel_HiltModules;
import com.telnerix.call.ui.fun.appnotify.AppNotifyViewModel_HiltModules;
import com.telnerix.call.ui.invite.InviteViewModel_HiltModules;
import com.telnerix.call.ui.member.MembershipViewModel_HiltModules;
import com.telnerix.call.ui.reportsetting.FilterViewModel_HiltModules;
import com.telnerix.call.ui.reportsetting.ReportPeriodViewModel_HiltModules;
import com.telnerix.call.ui.user.UserViewModel_HiltModules;
import com.telnerix.call.ui.whitelist.WhitelistNotificationsViewModel_HiltModules;

import fragmentbuilder.FragmentComponentBuilderImpl;

import app.migration.MigrationContainer;
import app.migration.ViewModelFactoryMap;

import viewbuilder.ViewCBuilderImpl;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Collections;
import java.util.Map;

public final class ActivityComponentImpl extends ActivityComponentBase {
    /**
     * Reference to this same component, which lets fragmentComponentBuilder pass it to the new
     * builder the same way it passes the two parent components.
     */
    public final ActivityComponentImpl activityCImpl = this;
    public final SingletonComponentImpl singletonCImpl;
    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public ActivityComponentImpl(SingletonComponentImpl singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Sets all three component fields on the new builder before returning it, matching the three
     * components that the FragmentComponentImpl constructor takes. The local copies just read each
     * field once.
     */
    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        SingletonComponentImpl singletonCImpl = this.singletonCImpl;
        ActivityRetainedComponentImpl activityRetainedCImpl = this.activityRetainedCImpl;
        ActivityComponentImpl activityCImpl = this.activityCImpl;
        FragmentComponentBuilderImpl builder = new FragmentComponentBuilderImpl();
        builder.singletonCImpl = singletonCImpl;
        builder.activityRetainedCImpl = activityRetainedCImpl;
        builder.activityCImpl = activityCImpl;
        return builder;
    }

    /**
     * Pairs the nine-entry key map with a new ViewModelComponentBuilderImpl. FragmentComponentImpl
     * delegates to this method, so a fragment sees the same key set as its activity.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(this.singletonCImpl, this.activityRetainedCImpl));
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilderImpl(this.singletonCImpl, this.activityRetainedCImpl);
    }

    /**
     * Maps each view model's fully qualified class name to the Boolean that its KeyModule.provide
     * returns, for nine view models. It then wraps the result as unmodifiable inside a
     * ViewModelFactoryMap.
     */
    @Override
    public final Map getViewModelKeys() {
        MigrationContainer container = new MigrationContainer(0);
        Boolean addAppKey = AddAppViewModel_HiltModules.KeyModule.provide();
        Map keys = container.map;
        // The keys are literal strings, so moving or renaming one of these classes means changing
        // the matching string here too, or the key no longer equals the class's name.
        keys.put("com.telnerix.call.ui.fun.appnotify.AddAppViewModel", addAppKey);
        keys.put("com.telnerix.call.ui.fun.appnotify.AppGroupConfigViewModel",
                AppGroupConfigViewModel_HiltModules.KeyModule.provide());
        keys.put("com.telnerix.call.ui.fun.appnotify.AppNotifyViewModel", AppNotifyViewModel_HiltModules.KeyModule.provide());
        keys.put("com.telnerix.call.ui.reportsetting.FilterViewModel", FilterViewModel_HiltModules.KeyModule.provide());
        keys.put("com.telnerix.call.ui.invite.InviteViewModel", InviteViewModel_HiltModules.KeyModule.provide());
        keys.put("com.telnerix.call.ui.member.MembershipViewModel", MembershipViewModel_HiltModules.KeyModule.provide());
        keys.put("com.telnerix.call.ui.reportsetting.ReportPeriodViewModel",
                ReportPeriodViewModel_HiltModules.KeyModule.provide());
        keys.put("com.telnerix.call.ui.user.UserViewModel", UserViewModel_HiltModules.KeyModule.provide());
        keys.put("com.telnerix.call.ui.whitelist.WhitelistNotificationsViewModel",
                WhitelistNotificationsViewModel_HiltModules.KeyModule.provide());
        // The unmodifiable wrapper stops callers from adding or removing keys; a put on it throws
        // UnsupportedOperationException.
        Map map = keys.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(keys);
        return new ViewModelFactoryMap(map);
    }

    @Override
    public final void injectMainActivity(MainActivity mainActivity) {
    }

    /**
     * Returns a ViewCBuilderImpl built with no arguments, so unlike the fragment builder it
     * receives none of the parent components.
     */
    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilderImpl();
    }
}
