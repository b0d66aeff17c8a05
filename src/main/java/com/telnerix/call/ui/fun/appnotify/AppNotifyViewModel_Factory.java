/*
 * Supplies AppNotifyViewModel: get and newInstance each create a fresh view model with no
 * arguments, and create returns the one shared factory instance.
 */
package com.telnerix.call.ui.fun.appnotify;

public final class AppNotifyViewModel_Factory implements B3.d_2 {
  @Override
  public AppNotifyViewModel get() {
    return newInstance();
  }

  public static AppNotifyViewModel_Factory create() {
    return AppNotifyViewModel_Factory.InstanceHolder.INSTANCE;
  }

  public static AppNotifyViewModel newInstance() {
    return new AppNotifyViewModel();
  }

  /**
   * Loaded on first create call, so the shared factory is made lazily and once.
   */
  public static final class InstanceHolder {
    private static final AppNotifyViewModel_Factory INSTANCE = new AppNotifyViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
