/*
 * Subclass of p_2 whose a() returns the mutable field d, which starts at zero.
 */
package io.ktor.server.engine;

public final class t_2 extends p_2 {
    public int d;

    @Override
    public final int a() {
        return this.d;
    }

    public t_2(j type) {
        super(type);
    }
}
