package com.telnerix.call.ui.setting;

import androidx.compose.material3.w_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.f_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemeContentLambda implements Function2 {
    public final int kind;
    public final int flags;
    public final Object content;
    public final String title;
    public final boolean selected;
    public final Function0 onClick;

    /**
     * The image constructor always sets kind 1, so invoke can cast content back to f_2 for the
     * dark mode card.
     */
    public ThemeContentLambda(f_2 image, String str, boolean z, Function0 function0, int i) {
        this.kind = 1;
        this.content = image;
        this.title = str;
        this.selected = z;
        this.onClick = function0;
        this.flags = i;
    }

    /**
     * The style constructor always sets kind 0, with content holding w_2 for the preview card.
     * Because each constructor fixes kind, the casts in invoke always match the stored content.
     */
    public ThemeContentLambda(String str, w_2 style, boolean z, Function0 function0, int i) {
        this.kind = 0;
        this.title = str;
        this.content = style;
        this.selected = z;
        this.onClick = function0;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        int i = this.kind;
        int flags = this.flags;
        Function0 onClick = this.onClick;
        boolean selected = this.selected;
        String title = this.title;
        Object content = this.content;
        Composer composer = (Composer) arg1;
        int intValue = ((Integer) arg2).intValue();
        switch (i) {
            case 0:
                return ThemeSettingsScreenKt.showThemePreviewCard(title, (w_2) content, selected, onClick, flags, composer, intValue);
            default:
                return ThemeSettingsScreenKt.showDarkModeCard((f_2) content, title, selected, onClick, flags, composer, intValue);
        }
    }
}
