/*
 * Wraps a reflected KType in a data class, so two instances are equal when their values are equal.
 */
package app.compat

import kotlin.reflect.KType

public data class RequestKType(val value: KType)
