/*
 * Runs text newly typed or pasted into an EditText through EmojiManager as it changes. Only
 * onTextChanged acts. In load state 1 it processes the changed range at once; in states 0 or 3 it
 * registers a callback built from the EditText, so the work can happen after loading. The static
 * applySelection reprocesses the whole editable when passed 1, reading the selection before
 * processing and setting it again afterwards.
 */
package app.emoji.widget;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.widget.a1_2;

import app.emoji.EmojiManager;

public final class EmojiTextWatcher implements TextWatcher {
    /**
     * Starts true; while it is false, onTextChanged returns at once.
     */
    public boolean enabled;
    public final EditText editText;
    /**
     * Created on the first change that arrives before loading finishes, then reused for each later
     * registration.
     */
    public a1_2 appCompatWatcher;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
        this.enabled = true;
    }

    public static void applySelection(EditText editText, int i) {
        // Does nothing unless the argument is 1 and the field is non-null and attached to a
        // window.
        if (i == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable editableText = editText.getEditableText();
            int selectionStart = Selection.getSelectionStart(editableText);
            int selectionEnd = Selection.getSelectionEnd(editableText);
            EmojiManager emojiManager = EmojiManager.get();
            // A null editable yields an end of 0, so an empty range is processed.
            emojiManager.process(0, editableText == null ? 0 : editableText.length(), 0, editableText);
            // Restores as much of the old selection as was valid. If both ends are non-negative,
            // both are restored; otherwise a cursor goes at whichever end is. With no selection
            // (both -1), nothing is set.
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(editableText, selectionStart, selectionEnd);
            } else if (selectionStart >= 0) {
                Selection.setSelection(editableText, selectionStart);
            } else if (selectionEnd >= 0) {
                Selection.setSelection(editableText, selectionEnd);
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        EditText editText = this.editText;
        if (editText.isInEditMode() || !this.enabled) {
            return;
        }
        // The i2 <= i3 test skips edits that removed more than they added, such as deleting three
        // chars (before 3, count 0). Only Spannable text can be cast and processed.
        if ((EmojiManager.isAvailable() && i2 <= i3) && (charSequence instanceof Spannable)) {
            EmojiManager emojiManager = EmojiManager.get();
            int b = emojiManager.getLoadState();
            if (b != 0) {
                if (b != 1) {
                    if (b != 3) {
                        return;
                    }
                } else {
                    Spannable spannable = (Spannable) charSequence;
                    // Processes the range [start, start + count); for example, pasting 2 chars at
                    // offset 5 processes 5 to 7.
                    EmojiManager.get().process(i, i3 + i, 0, spannable);
                    return;
                }
            }
            if (this.appCompatWatcher == null) {
                this.appCompatWatcher = new a1_2(this.editText);
            }
            emojiManager.registerInitCallback(this.appCompatWatcher);
        }
    }
}
