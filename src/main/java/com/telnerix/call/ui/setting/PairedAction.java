package com.telnerix.call.ui.setting;

import android.content.Context;

import androidx.compose.runtime.S0;
import androidx.compose.runtime.g0_2;
import androidx.compose.runtime.snapshots.n_2;
import androidx.navigation.NavHostController;

import com.telnerix.call.ui.MainActivity;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class PairedAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * first and second are untyped. Each kind casts them to its own types, so a mismatched pair
     * throws ClassCastException only when invoked, not here.
     */
    public PairedAction(int i, Object first, Object second) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    /**
     * Browser shortcut: kind 5, with the context in second and the URL in first, which is the
     * order the default branch reads them back.
     */
    public PairedAction(Context context, String str) {
        this.kind = 5;
        this.second = context;
        this.first = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                return CheckRunStateScreenKt$CheckRunStateScreen$3.sendTestNotification((CoroutineScope) first, (Context) second);
            case 1:
                return NavBarSettingScreenKt$NavBarSettingScreen$1$2.applyOrderAndBack((n_2) first, (Function0) second);
            case 2:
                return SettingsScreenKt$SettingsScreen$2.openUpdatePlan((MainActivity) first, (NavHostController) second);
            case 3:
                return SettingsScreenKt$SettingsScreen$2.clearFloatingWindowState((S0) first, (g0_2) second);
            case 4:
                return ThemeSettingsScreenKt$ThemeSettingsScreen$2$1$2$1$2.selectThemePreset((ThemeInfo) first, (g0_2) second);
            default:
                return WebViewScreenKt$WebViewScreen$1$1.openInBrowser((Context) second, (String) first);
        }
    }
}
