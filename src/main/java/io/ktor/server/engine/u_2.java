/*
 * Deferred call that passes its stored string to io.ktor.util.pipeline.j.A when invoked. Both
 * switch branches are identical, so the mode field never changes the result.
 */
package io.ktor.server.engine;

import kotlin.jvm.functions.Function0;

public final class u_2 implements Function0 {
    public final int a;
    public final String b;

    public u_2(String str, int i) {
        this.a = i;
        this.b = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return io.ktor.util.pipeline.j.A(this.b);
            default:
                return io.ktor.util.pipeline.j.A(this.b);
        }
    }
}
