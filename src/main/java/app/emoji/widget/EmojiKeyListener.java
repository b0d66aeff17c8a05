/*
 * Decorates a KeyListener so that delete and forward-delete key presses are first offered to
 * DeleteKeyHandler. Every other call goes straight to the wrapped listener. When the handler
 * reports it handled the key, meta key state is adjusted and the wrapped listener is skipped.
 * Otherwise the wrapped listener gets the key as usual.
 */
package app.emoji.widget;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.f0_2;

import app.editing.DeleteKeyHandler;

public final class EmojiKeyListener implements KeyListener {
    public final KeyListener keyListener;
    public final f0_2 inputHelper;

    public EmojiKeyListener(KeyListener keyListener) {
        f0_2 helper = new f0_2(24);
        this.keyListener = keyListener;
        this.inputHelper = helper;
    }

    @Override // android.text.method.KeyListener
    public final void clearMetaKeyState(View view, Editable editable, int i) {
        this.keyListener.clearMetaKeyState(view, editable, i);
    }

    @Override // android.text.method.KeyListener
    public final int getInputType() {
        return this.keyListener.getInputType();
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
        this.inputHelper.getClass();
        boolean z;
        // 67 is the delete key, 112 the forward delete key
        if (i == 67) {
            z = DeleteKeyHandler.handleDelete(editable, keyEvent, false);
        } else if (i == 112) {
            z = DeleteKeyHandler.handleDelete(editable, keyEvent, true);
        } else {
            z = false;
        }
        if (z) {
            // Releases one-shot meta keys, such as a pressed but unlocked shift, as a normal key
            // press would, because the wrapped listener is not called for this key.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
        }
        // Any key other than 67 or 112, or a delete the handler declined, falls through to the
        // wrapped listener.
        return z || this.keyListener.onKeyDown(view, editable, i, keyEvent);
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.keyListener.onKeyOther(view, editable, keyEvent);
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        return this.keyListener.onKeyUp(view, editable, i, keyEvent);
    }
}
