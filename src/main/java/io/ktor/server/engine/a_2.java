/*
 * Plain holder for a class loader, a logger and an Events instance, all mutable and null until
 * set.
 */
package io.ktor.server.engine;

import io.ktor.events.Events;
import org.slf4j.Logger;

public final class a_2 {
    public ClassLoader a;
    public Logger b;
    public Events c;
}
