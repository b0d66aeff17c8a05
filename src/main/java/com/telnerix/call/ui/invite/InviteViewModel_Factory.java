/*
 * Supplies InviteViewModel instances through B3.d_2. create returns one shared factory kept in a
 * holder class, while get and newInstance build a fresh view model on every call.
 */
package com.telnerix.call.ui.invite;

public final class InviteViewModel_Factory implements B3.d_2 {
  @Override
  public InviteViewModel get() {
    return newInstance();
  }

  public static InviteViewModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static InviteViewModel newInstance() {
    return new InviteViewModel();
  }

  /**
   * The nested class defers creating INSTANCE until the holder is first used.
   */
  public static final class InstanceHolder {
    private static final InviteViewModel_Factory INSTANCE = new InviteViewModel_Factory();

    private InstanceHolder() {
    }

    public static InviteViewModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
