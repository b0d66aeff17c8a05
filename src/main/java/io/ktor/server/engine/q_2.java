/*
 * Interface with an int getter, a String getter and a getter returning j.
 */
package io.ktor.server.engine;

public interface q_2 {
    int a();

    String b();

    j getType();
}
