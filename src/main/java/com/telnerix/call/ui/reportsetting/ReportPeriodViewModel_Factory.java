/*
 * Provides ReportPeriodViewModel instances through Provider, using one shared factory object.
 */
package com.telnerix.call.ui.reportsetting;

import app.migration.Provider;

public final class ReportPeriodViewModel_Factory implements Provider {
    @Override
    public ReportPeriodViewModel get() {
        return ReportPeriodViewModel_Factory.newInstance();
    }

    public static ReportPeriodViewModel_Factory create() {
        // Returns the single factory that the holder creates.
        return ReportPeriodViewModel_Factory.InstanceHolder.getInstance();
    }

    public static ReportPeriodViewModel newInstance() {
        return new ReportPeriodViewModel();
    }

    /**
     * Loaded on the first call to getInstance, so INSTANCE is built once, lazily, without
     * synchronization.
     */
    public static final class InstanceHolder {
        private static final ReportPeriodViewModel_Factory INSTANCE = new ReportPeriodViewModel_Factory();

        private InstanceHolder() {
        }

        public static ReportPeriodViewModel_Factory getInstance() {
            return INSTANCE;
        }
    }
}
