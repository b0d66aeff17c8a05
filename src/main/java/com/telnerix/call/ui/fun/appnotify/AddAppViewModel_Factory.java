/*
 * Supplies AddAppViewModel: get and newInstance each build a fresh view model with no arguments,
 * while create returns one shared factory.
 */
package com.telnerix.call.ui.fun.appnotify;

public final class AddAppViewModel_Factory implements B3.d_2 {
  @Override
  public AddAppViewModel get() {
    return newInstance();
  }

  public static AddAppViewModel_Factory create() {
    return AddAppViewModel_Factory.InstanceHolder.INSTANCE;
  }

  public static AddAppViewModel newInstance() {
    return new AddAppViewModel();
  }

  /**
   * The holder class is initialised on first use, so the shared factory is built lazily and only
   * once.
   */
  public static final class InstanceHolder {
    private static final AddAppViewModel_Factory INSTANCE = new AddAppViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
