/*
 * Supplies AppGroupConfigViewModel: get and newInstance both construct a new view model with no
 * arguments on each call, and create hands back the single shared factory.
 */
package com.telnerix.call.ui.fun.appnotify;

public final class AppGroupConfigViewModel_Factory implements B3.d_2 {
  @Override
  public AppGroupConfigViewModel get() {
    return newInstance();
  }

  public static AppGroupConfigViewModel_Factory create() {
    return AppGroupConfigViewModel_Factory.InstanceHolder.INSTANCE;
  }

  public static AppGroupConfigViewModel newInstance() {
    return new AppGroupConfigViewModel();
  }

  /**
   * Initialised only when create first touches it, giving one lazily built factory instance.
   */
  public static final class InstanceHolder {
    private static final AppGroupConfigViewModel_Factory INSTANCE = new AppGroupConfigViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
