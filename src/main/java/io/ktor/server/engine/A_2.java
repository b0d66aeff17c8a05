/*
 * Builds, once at class load, a shared NamedProperty keyed "shutdown.url", whose TypedKey holds
 * B_2's KClass and, when it can be built, B_2's KType.
 */
package io.ktor.server.engine;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

import app.property.NamedProperty;
import app.reflect.TypedKey;

public final class A_2 {
    public static final A_2 a = new A_2();
    public static final NamedProperty b;

    static {
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(B_2.class);
        KType kType = null;
        try {
            // If typeOf throws, the failure is swallowed and the key keeps a null KType.
            kType = Reflection.typeOf(B_2.class);
        } catch (Throwable unused) {
        }
        b = new NamedProperty("shutdown.url", new TypedKey(orCreateKotlinClass, kType));
    }
}
