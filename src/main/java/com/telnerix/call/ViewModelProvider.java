/*
 * Provider that builds one view model chosen by two ints fixed at construction. Type 0 selects the
 * module factory methods, and any other type constructs a view model directly with its no-argument
 * constructor. SingletonComponentImpl uses the pairs (0, 0) and (1, 0).
 */
package com.telnerix.call;

import com.telnerix.call.di.ViewModelModule_ProvideAddAppViewModelFactory;
import com.telnerix.call.di.ViewModelModule_ProvideAppNotifyViewModelFactory;
import com.telnerix.call.ui.fun.appnotify.AppGroupConfigViewModel;
import com.telnerix.call.ui.invite.InviteViewModel;
import com.telnerix.call.ui.member.MembershipViewModel;
import com.telnerix.call.ui.reportsetting.FilterViewModel;
import com.telnerix.call.ui.reportsetting.ReportPeriodViewModel;
import com.telnerix.call.ui.user.UserViewModel;
import com.telnerix.call.ui.whitelist.WhitelistNotificationsViewModel;

import app.migration.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ViewModelProvider implements Provider {
    private final int id;
    private final int type;

    public ViewModelProvider(int id, int type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public final Object get() {
        // In the type 0 table, id 0 gives provideAddAppViewModel and id 1 gives
        // provideAppNotifyViewModel. Any other id, such as 2 with type 0, throws an AssertionError
        // carrying that id.
        if (this.type == 0) {
            int i = this.id;
            if (i == 0) {
                return ViewModelModule_ProvideAddAppViewModelFactory.provideAddAppViewModel();
            }
            if (i == 1) {
                return ViewModelModule_ProvideAppNotifyViewModelFactory.provideAppNotifyViewModel();
            }
            throw new AssertionError(this.id);
        } else {
            // Any nonzero type reaches this switch over ids 0 to 6. For example, id 3 with type 1
            // returns a new MembershipViewModel, and id 7 with type 1 throws AssertionError(7).
            // Each get in this branch builds a new instance.
            switch (this.id) {
                case 0:
                    return new AppGroupConfigViewModel();
                case 1:
                    return new FilterViewModel();
                case 2:
                    return new InviteViewModel();
                case 3:
                    return new MembershipViewModel();
                case 4:
                    return new ReportPeriodViewModel();
                case 5:
                    return new UserViewModel();
                case 6:
                    return new WhitelistNotificationsViewModel();
                default:
                    throw new AssertionError(this.id);
            }
        }
    }
}
