/*
 * Subclass that adds one mutable int field and passes its constructor argument up.
 */
package io.ktor.server.cio;

public final class c_2 extends androidx.recyclerview.widget.f_2 {
    public int d;

    public c_2(int i) {
        super(i);
    }
}
