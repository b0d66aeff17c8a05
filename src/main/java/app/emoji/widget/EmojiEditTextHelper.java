/*
 * Gates a TextView's emoji support on EmojiManager.isAvailable(). While it is false, each hook
 * returns its input untouched or does nothing. While it is true, each call goes to one
 * EmojiTransformationHelper bound to the same view. The enabled state lives only in that helper,
 * so isEnabled reads it whatever the availability.
 */
package app.emoji.widget;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

import app.compat.EmojiHelperBase;
import app.emoji.EmojiManager;

public final class EmojiEditTextHelper extends EmojiHelperBase {
    public final EmojiTransformationHelper transformationHelper;

    public EmojiEditTextHelper(TextView textView) {
        this.transformationHelper = new EmojiTransformationHelper(textView);
    }

    @Override
    public final void refreshTransformation(boolean z) {
        if (!EmojiManager.isAvailable()) {
            return;
        }
        this.transformationHelper.refreshTransformation(z);
    }

    @Override
    public final void setEnabled(boolean z) {
        if (!EmojiManager.isAvailable()) {
            // When the manager is unavailable, only the flag is recorded. The view's
            // transformation and filters stay as they are until a later call applies them.
            this.transformationHelper.enabled = z;
        } else {
            this.transformationHelper.setEnabled(z);
        }
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        if (!EmojiManager.isAvailable()) {
            return transformationMethod;
        }
        return this.transformationHelper.wrapTransformationMethod(transformationMethod);
    }

    @Override // app.compat.EmojiHelperBase
    public final InputFilter[] getFilters(InputFilter[] inputFilters) {
        if (!EmojiManager.isAvailable()) {
            return inputFilters;
        }
        return this.transformationHelper.getFilters(inputFilters);
    }

    @Override // app.compat.EmojiHelperBase
    public final boolean isEnabled() {
        return this.transformationHelper.enabled;
    }
}
