package io.ktor.server.engine;

import app.events.EngineMonitor;
import app.log.EngineLogger;

/**
 * Plain mutable holder; all three fields stay null until assigned.
 */
public final class a_2 {
    public ClassLoader a;
    public EngineLogger b;
    public EngineMonitor c;
}
