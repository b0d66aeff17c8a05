/*
 * Mutable holder for the path "/ktor/application/shutdown" and a config block built with 22.
 */
package io.ktor.server.engine;

import com.telnerix.call.ui.common.EngineConfigBlock;

public final class z_2 {
    public String a = "/ktor/application/shutdown";
    public final EngineConfigBlock b = new EngineConfigBlock(22);
}
