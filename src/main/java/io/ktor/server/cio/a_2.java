/*
 * Holds a single shared instance of an otherwise empty class.
 */
package io.ktor.server.cio;

public final class a_2 {
    public static final a_2 a = new a_2();
}
