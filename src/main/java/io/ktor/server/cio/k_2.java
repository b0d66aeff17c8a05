/*
 * Defines three shared coroutine names, for the HTTP pipeline, its writer and request handling, so
 * coroutines started with them can be told apart when debugging.
 */
package io.ktor.server.cio;

import kotlinx.coroutines.CoroutineName;

public abstract class k_2 {
    public static final CoroutineName a = new CoroutineName("http-pipeline");
    public static final CoroutineName b = new CoroutineName("http-pipeline-writer");
    public static final CoroutineName c = new CoroutineName("request-handler");
}
