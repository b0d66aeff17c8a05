package com.telnerix.call.ui.setting;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemeContentLambda implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final int flags;
    public final Object content;
    public final String title;
    public final boolean selected;
    public final Function0<Unit> onClick;

    /**
     * The image constructor always sets kind 1, so invoke can cast content back to ImageVector for
     * the dark mode card.
     */
    public ThemeContentLambda(ImageVector image, String str, boolean z, Function0<Unit> function0, int i) {
        this.kind = 1;
        this.content = image;
        this.title = str;
        this.selected = z;
        this.onClick = function0;
        this.flags = i;
    }

    /**
     * The style constructor always sets kind 0, with content holding ColorScheme for the preview card.
     * Because each constructor fixes kind, the casts in invoke always match the stored content.
     */
    public ThemeContentLambda(String str, ColorScheme style, boolean z, Function0<Unit> function0, int i) {
        this.kind = 0;
        this.title = str;
        this.content = style;
        this.selected = z;
        this.onClick = function0;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer arg2) {
        int i = this.kind;
        int flags = this.flags;
        Function0<Unit> onClick = this.onClick;
        boolean selected = this.selected;
        String title = this.title;
        Object content = this.content;
        switch (i) {
            case 0:
                // Recomposes the card with the same arguments (what Compose's restart scope does).
                ThemeSettingsScreenKt.ThemePreviewCard(title, (ColorScheme) content, selected, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                ThemeSettingsScreenKt.DarkModeCard((ImageVector) content, title, selected, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
