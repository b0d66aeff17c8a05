/*
 * Precomputes decimal strings for 0 through 1023, so index n holds String.valueOf(n); for example,
 * a[42] is "42".
 */
package io.ktor.server.engine;

public abstract class v_2 {
    public static final String[] a;

    static {
        String[] numbers = new String[1024];
        for (int i = 0; i < 1024; i++) {
            numbers[i] = String.valueOf(i);
        }
        a = numbers;
    }
}
