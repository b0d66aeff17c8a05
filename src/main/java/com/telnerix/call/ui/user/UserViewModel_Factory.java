/*
 * A stateless factory whose get builds a new UserViewModel with no arguments on every call. create
 * returns the single shared factory, which is built when InstanceHolder is first used.
 */
package com.telnerix.call.ui.user;

public final class UserViewModel_Factory implements B3.d_2 {
  @Override
  public UserViewModel get() {
    return newInstance();
  }

  public static UserViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserViewModel newInstance() {
    return new UserViewModel();
  }

  public static final class InstanceHolder {
    private static final UserViewModel_Factory INSTANCE = new UserViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
