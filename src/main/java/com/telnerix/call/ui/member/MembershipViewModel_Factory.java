/*
 * Supplies MembershipViewModel instances through B3.d_2. create hands back one shared factory from
 * a holder class, while get and newInstance construct a new view model on every call.
 */
package com.telnerix.call.ui.member;

public final class MembershipViewModel_Factory implements B3.d_2 {
  @Override
  public MembershipViewModel get() {
    return newInstance();
  }

  public static MembershipViewModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static MembershipViewModel newInstance() {
    return new MembershipViewModel();
  }

  /**
   * The holder class delays building INSTANCE until getInstance first touches it.
   */
  public static final class InstanceHolder {
    private static final MembershipViewModel_Factory INSTANCE = new MembershipViewModel_Factory();

    private InstanceHolder() {
    }

    public static MembershipViewModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
