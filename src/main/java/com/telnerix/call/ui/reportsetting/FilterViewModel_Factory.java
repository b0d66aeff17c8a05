/*
 * Builds FilterViewModel instances through Provider. The factory itself is a single shared object.
 */
package com.telnerix.call.ui.reportsetting;

import app.migration.Provider;

public final class FilterViewModel_Factory implements Provider {
    @Override
    public FilterViewModel get() {
        return FilterViewModel_Factory.newInstance();
    }

    public static FilterViewModel_Factory create() {
        // Returns the same factory every time.
        return FilterViewModel_Factory.InstanceHolder.getInstance();
    }

    public static FilterViewModel newInstance() {
        return new FilterViewModel();
    }

    /**
     * The JVM loads this holder class on the first call to getInstance, which creates INSTANCE
     * once without locking.
     */
    public static final class InstanceHolder {
        private static final FilterViewModel_Factory INSTANCE = new FilterViewModel_Factory();

        private InstanceHolder() {
        }

        public static FilterViewModel_Factory getInstance() {
            return INSTANCE;
        }
    }
}
