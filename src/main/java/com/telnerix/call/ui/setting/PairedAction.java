/*
 * A no-argument callback holding two untyped captured values whose meaning depends on kind. Invoke
 * casts them to the types the chosen settings function expects. The first constructor takes kind
 * and both values, and the second fixes kind 5 for opening a URL string with a context.
 */
package com.telnerix.call.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.telnerix.call.ext.IntentExtKt;
import com.telnerix.call.store.AppSettings;
import com.telnerix.call.theme.ThemeConfig;
import com.telnerix.call.ui.MainActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class PairedAction implements Function0<Unit> {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairedAction(int i, Object first, Object second) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    /**
     * Puts the context in second and the URL string in first, the order in which the default
     * branch reads them.
     */
    public PairedAction(Context context, String str) {
        this.kind = 5;
        this.second = context;
        this.first = str;
    }

    @Override // kotlin.jvm.functions.Function0
    @SuppressWarnings("unchecked")
    public final Unit invoke() {
        int i = this.kind;
        Object second = this.second;
        Object first = this.first;
        // Each branch casts first and second to fixed types, so a value captured under the wrong
        // kind shows up as ClassCastException only at invoke. Kinds above 4 and below 0 both reach
        // the default branch.
        switch (i) {
            case 0:
                CheckRunStateScreenKt.sendTestNotification((CoroutineScope) first, (Context) second);
                return Unit.INSTANCE;
            case 1:
                NavBarSettingScreenKt.applyOrderAndBack((SnapshotStateList<Pair<Integer, Boolean>>) first, (Function0<Unit>) second);
                return Unit.INSTANCE;
            case 2:
                // Only the update page opens; second (the nav controller) is not navigated.
                SettingsScreenKt.openUpdatePlan((MainActivity) first);
                return Unit.INSTANCE;
            case 3:
                SettingsScreenKt.disablePassword((State<AppSettings>) first, (MutableState<Boolean>) second);
                return Unit.INSTANCE;
            case 4:
                ThemeSettingsScreenKt.selectThemePreset((ThemeInfo) first, (MutableState<ThemeConfig>) second);
                return Unit.INSTANCE;
            default:
                // Builds an ACTION_VIEW intent from the parsed string and leaves starting it to
                // tryStartActivity, with the captured context.
                IntentExtKt.tryStartActivity((Context) second, new Intent(Intent.ACTION_VIEW, Uri.parse((String) first)));
                return Unit.INSTANCE;
        }
    }
}
