/*
 * Transformation method that applies an optional inner transformation first. Then, when
 * EmojiCompat reports load state 1, it runs the whole result through EmojiCompat.process. Focus
 * changes are only passed on to the inner transformation.
 */
package app.emoji.widget;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTransformationMethod implements TransformationMethod {
    /**
     * May be null; EmojiTransformationHelper returns it when unwrapping.
     */
    public final TransformationMethod transformation;

    public EmojiTransformationMethod(TransformationMethod transformationMethod) {
        this.transformation = transformationMethod;
    }

    @Override // android.text.method.TransformationMethod
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // In layout preview the raw text is returned, skipping the inner transformation as well.
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod transformationMethod = this.transformation;
        if (transformationMethod != null) {
            charSequence = transformationMethod.getTransformation(charSequence, view);
        }
        // Null results, and any load state other than 1, pass through unprocessed.
        if (charSequence != null && EmojiCompat.get().getLoadState() == 1) {
            EmojiCompat emojiManager = EmojiCompat.get();
            return emojiManager.process(charSequence, 0, charSequence.length());
        }
        return charSequence;
    }

    @Override // android.text.method.TransformationMethod
    public final void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
        TransformationMethod transformationMethod = this.transformation;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, z, i, rect);
        }
    }
}
