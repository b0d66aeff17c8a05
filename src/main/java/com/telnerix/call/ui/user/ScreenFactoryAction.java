/*
 * A no-argument producer with no captured state: the class id alone chooses which of four
 * parameterless bodies returns the value. Two bodies serve the profile screen, one serves the
 * invite code dialog, and one serves the user profile card preview.
 */
package com.telnerix.call.ui.user;

import kotlin.jvm.functions.Function0;

public final class ScreenFactoryAction implements Function0 {
    public final int $r8$classId;

    public ScreenFactoryAction(int i) {
        this.$r8$classId = i;
    }

    // The class id selects which of the merged lambda bodies runs.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0, 1 and 2 each map to their own case; 3 and every other value fall through to the
        // preview body.
        switch (this.$r8$classId) {
            case 0:
                return ProfileScreenKt$ProfileScreen$3.ProfileScreen$lambda$5$lambda$2$lambda$1();
            case 1:
                return ProfileScreenKt$ProfileScreen$3$1$2.invoke$lambda$2$lambda$1();
            case 2:
                return InviteCodeDialogKt.InviteCodeDialog$lambda$1$lambda$0();
            default:
                return UserProfileCardKt.UserProfileCardPreview$lambda$0();
        }
    }
}
