/*
 * Pipeline subclass built from two named f_2 instances, "before" and "call", passed to the parent
 * in that order. The constructor flag is stored, handed to both TextConfig and ContentConfig, and
 * returned by f().
 */
package io.ktor.server.engine;

import app.content.ContentConfig;
import app.text.TextConfig;

public final class s_2 extends io.ktor.util.pipeline.c_2 {
    public static final io.ktor.util.pipeline.f_2 i = new io.ktor.util.pipeline.f_2("before");
    public static final io.ktor.util.pipeline.f_2 j = new io.ktor.util.pipeline.f_2("call");
    public final boolean f;
    public final TextConfig g;
    public final ContentConfig h;

    public s_2(boolean z) {
        super(i, j);
        this.f = z;
        this.g = new TextConfig(z);
        this.h = new ContentConfig(z);
    }

    @Override
    public final boolean f() {
        return this.f;
    }
}
