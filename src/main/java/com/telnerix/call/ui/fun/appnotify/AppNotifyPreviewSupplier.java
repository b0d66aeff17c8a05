package com.telnerix.call.ui.fun.appnotify;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds no state, so two instances with the same id behave the same.
 */
public final class AppNotifyPreviewSupplier implements Function0<Object> {
    // selects which screen callback this instance forwards to
    public final int id;

    public AppNotifyPreviewSupplier(int id) {
        this.id = id;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // AppItemPreview's click: nothing
                return Unit.INSTANCE;
            case 1:
                // TimeSettingDialogPreview's dismiss: nothing
                return Unit.INSTANCE;
            case 2:
                // AppNotifyViewModel's date source
                return LocalDate.now();
            case 3:
                // AppGroupItemPreview's edit: nothing
                return Unit.INSTANCE;
            default:
                // Ids 4 and up, and negatives, all go to the default delete: nothing.
                return Unit.INSTANCE;
        }
    }
}
