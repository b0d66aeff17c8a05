package com.telnerix.call.ui.fun.appnotify;

import kotlin.jvm.functions.Function0;

/**
 * Holds no state, so two instances with the same id behave the same.
 */
public final class AppNotifyPreviewSupplier implements Function0 {
    // selects which screen callback this instance forwards to
    public final int id;

    public AppNotifyPreviewSupplier(int id) {
        this.id = id;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return AddAppScreenKt$AppItemPreview$1$1.onClick();
            case 1:
                return AppGroupConfigScreenKt$TimeSettingDialogPreview$1$1.onDismiss();
            case 2:
                return AppNotifyViewModel$1.onInit();
            case 3:
                return AppNotifyScreenKt.onPreviewAction();
            default:
                // Ids 4 and up, and negatives, all go to onPreviewDismiss.
                return AppNotifyScreenKt.onPreviewDismiss();
        }
    }
}
