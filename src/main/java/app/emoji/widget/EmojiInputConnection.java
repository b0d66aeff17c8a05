/*
 * Wraps an input method's connection to an EditText so that deletion requests first go to f0_2.k
 * with the field's current editable. They reach the wrapped connection only when k returns false.
 * Construction also lets EmojiManager update the EditorInfo, but only when the manager is
 * available.
 */
package app.emoji.widget;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.lifecycle.f0_2;

import app.emoji.EmojiManager;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final EditText editText;
    public final f0_2 inputHelper;

    public EmojiInputConnection(EditText editText, InputConnection inputConnection, EditorInfo editorInfo) {
        // Passing false makes the wrapper immutable, so setTarget cannot later swap the wrapped
        // connection.
        super(inputConnection, false);
        f0_2 helper = new f0_2(23);
        this.editText = editText;
        this.inputHelper = helper;
        if (EmojiManager.isAvailable()) {
            EmojiManager.get().updateEditorInfo(editorInfo);
        }
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingText(int i, int i2) {
        Editable editableText = this.editText.getEditableText();
        this.inputHelper.getClass();
        // The last argument is false here, for lengths in char units, and true in the code-point
        // variant below. The || short-circuit skips the default delete once k reports it handled
        // the request.
        return f0_2.k(this, editableText, i, i2, false) || super.deleteSurroundingText(i, i2);
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingTextInCodePoints(int i, int i2) {
        Editable editableText = this.editText.getEditableText();
        this.inputHelper.getClass();
        return f0_2.k(this, editableText, i, i2, true) || super.deleteSurroundingTextInCodePoints(i, i2);
    }
}
