/*
 * Keeps a TextView's transformation method and input filter list in step with one enabled flag.
 * When enabled, it wraps the current transformation in EmojiTransformationMethod and appends its
 * own EmojiInputFilter. When disabled, it unwraps the transformation and strips out every
 * EmojiInputFilter. setEnabled applies both changes to the view at once, while
 * refreshTransformation reapplies only the transformation, and only when passed true.
 */
package app.emoji.widget;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import app.compat.EmojiHelperBase;

public final class EmojiTransformationHelper extends EmojiHelperBase {
    /**
     * There is one filter instance per helper. getFilters compares by identity, so reusing this
     * instance keeps it from being added twice.
     */
    public final EmojiInputFilter emojiFilter;
    public boolean enabled;
    public final TextView textView;

    public EmojiTransformationHelper(TextView textView) {
        this.textView = textView;
        this.enabled = true;
        this.emojiFilter = new EmojiInputFilter(textView);
    }

    @Override
    public final void refreshTransformation(boolean z) {
        if (z) {
            TextView textView = this.textView;
            textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        }
    }

    @Override
    public final void setEnabled(boolean z) {
        this.enabled = z;
        TextView textView = this.textView;
        textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        textView.setFilters(getFilters(textView.getFilters()));
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        if (this.enabled) {
            // Returned as is, so repeated calls never nest one wrapper inside another.
            if (transformationMethod instanceof EmojiTransformationMethod) {
                return transformationMethod;
            }
            // Password transformations are never wrapped, so masked text is not processed for
            // emoji.
            if (transformationMethod instanceof PasswordTransformationMethod) {
                return transformationMethod;
            }
            return new EmojiTransformationMethod(transformationMethod);
        } else if (transformationMethod instanceof EmojiTransformationMethod) {
            // Disabling unwraps one level and returns the inner method, which may be null.
            return ((EmojiTransformationMethod) transformationMethod).transformation;
        } else {
            return transformationMethod;
        }
    }

    @Override // app.compat.EmojiHelperBase
    public final InputFilter[] getFilters(InputFilter[] inputFilters) {
        if (this.enabled) {
            // Only this helper's own filter counts as present; an EmojiInputFilter from another
            // helper does not stop the append.
            for (InputFilter inputFilter : inputFilters) {
                if (inputFilter == this.emojiFilter) {
                    return inputFilters;
                }
            }
            // Copies into a new array one slot longer, with the emoji filter last so it runs after
            // the existing filters.
            InputFilter[] extendedFilters = new InputFilter[inputFilters.length + 1];
            System.arraycopy(inputFilters, 0, extendedFilters, 0, inputFilters.length);
            extendedFilters[inputFilters.length] = this.emojiFilter;
            return extendedFilters;
        }
        // Disabling removes every EmojiInputFilter, not only this helper's, by first recording
        // their positions. For example, [A, E1, B, E2] records 1 and 3 and yields [A, B].
        SparseArray sparseArray = new SparseArray(1);
        for (int i = 0; i < inputFilters.length; i++) {
            InputFilter inputFilter2 = inputFilters[i];
            if (inputFilter2 instanceof EmojiInputFilter) {
                sparseArray.put(i, inputFilter2);
            }
        }
        // With none found, the caller's own array is returned rather than a copy.
        if (sparseArray.size() == 0) {
            return inputFilters;
        }
        int length = inputFilters.length;
        InputFilter[] remainingFilters = new InputFilter[inputFilters.length - sparseArray.size()];
        int i2 = 0;
        for (int i3 = 0; i3 < length; i3++) {
            if (sparseArray.indexOfKey(i3) < 0) {
                remainingFilters[i2] = inputFilters[i3];
                i2++;
            }
        }
        return remainingFilters;
    }

    @Override // app.compat.EmojiHelperBase
    public final boolean isEnabled() {
        return this.enabled;
    }
}
