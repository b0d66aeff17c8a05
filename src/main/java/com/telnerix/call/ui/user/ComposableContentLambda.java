/*
 * Wraps one of two preview bodies as a Function2 that takes a Compose composer and an Integer
 * flags value. The class id picks the body, and the one captured int is passed along with the
 * composer and the unboxed flags.
 */
package com.telnerix.call.ui.user;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    public final int $r8$classId;
    public final int f$0;

    /**
     * The captured int comes first and the selector second. Any id other than 0 reaches the user
     * profile card preview.
     */
    public ComposableContentLambda(int i, int classId) {
        this.$r8$classId = classId;
        this.f$0 = i;
    }

    // The class id selects which of the merged lambda bodies runs.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        switch (this.$r8$classId) {
            case 0:
                return ProfileScreenKt.ProfileTopBarPreview$lambda$1(this.f$0, (Composer) composer, ((Integer) flags).intValue());
            default:
                return UserProfileCardKt.UserProfileCardPreview$lambda$1(this.f$0, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
