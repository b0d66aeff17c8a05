/*
 * Wraps another q_2, and mode a decides how it answers. a() always returns the stored int b. In
 * mode 0, b() and getType() read fields of the wrapped object cast to t_2; in any other mode they
 * call the wrapped object's own methods.
 */
package io.ktor.server.engine;

public final class r_2 implements q_2 {
    public final int a;
    public final q_2 c;
    public final int b;

    public r_2(q_2 engineDescriptor, int i, int i2) {
        // The third constructor argument is the mode and the second is the stored int, so for
        // example (d, 5, 0) stores 5 in mode 0.
        this.a = i2;
        this.c = engineDescriptor;
        this.b = i;
    }

    @Override // io.ktor.server.engine.q_2
    public final int a() {
        switch (this.a) {
            case 0:
                return this.b;
            default:
                return this.b;
        }
    }

    @Override // io.ktor.server.engine.q_2
    public final String b() {
        switch (this.a) {
            case 0:
                // Mode 0 requires the wrapped object to be a t_2, or the cast throws
                // ClassCastException.
                return ((t_2) this.c).b;
            default:
                return this.c.b();
        }
    }

    @Override // io.ktor.server.engine.q_2
    public final j getType() {
        switch (this.a) {
            case 0:
                return ((t_2) this.c).a;
            default:
                return this.c.getType();
        }
    }
}
