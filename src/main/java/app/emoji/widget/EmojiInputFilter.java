/*
 * Input filter that hands text inserted into a TextView to EmojiManager, acting on the manager's
 * load state. In state 1 it processes the inserted slice at once. In states 0 and 3 it registers a
 * callback built from the view and this filter, and lets the text through. In any other state, or
 * in layout-editor preview, it returns the source as is.
 */
package app.emoji.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import app.emoji.EmojiManager;

public final class EmojiInputFilter implements InputFilter {
    /**
     * Built on the first not-ready call and then reused, so later calls register the same object
     * rather than a new one each time.
     */
    public androidx.compose.ui.text.platform.g_2 emojiProcessor;
    public final TextView textView;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        TextView textView = this.textView;
        if (!textView.isInEditMode()) {
            int b = EmojiManager.get().getLoadState();
            if (b != 0) {
                if (b != 1) {
                    if (b != 3) {
                        return charSequence;
                    }
                } else {
                    // Leaves the text alone when the field's own current text is being set into an
                    // empty field (destination range 0 to 0, empty destination), or when the
                    // source is null.
                    if ((i4 == 0 && i3 == 0 && spanned.length() == 0 && charSequence == textView.getText()) || charSequence == null) {
                        return charSequence;
                    }
                    // Cuts the source down to the inserted range first; for example, i=2 and i2=5
                    // on "abcdefg" gives "cde". The processed result then replaces that whole
                    // range.
                    if (i != 0 || i2 != charSequence.length()) {
                        charSequence = charSequence.subSequence(i, i2);
                    }
                    return EmojiManager.get().process(0, charSequence.length(), 0, charSequence);
                }
            }
            // Not loaded yet: run the filter again once loading finishes
            EmojiManager emojiManager = EmojiManager.get();
            if (this.emojiProcessor == null) {
                this.emojiProcessor = new androidx.compose.ui.text.platform.g_2(textView, this);
            }
            emojiManager.registerInitCallback(this.emojiProcessor);
            return charSequence;
        }
        return charSequence;
    }
}
