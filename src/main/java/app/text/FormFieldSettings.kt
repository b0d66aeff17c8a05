/*
 * Declares ktor AttributeKeys: a public Long field-limit key and a private token key.
 */
package app.text

import io.ktor.util.AttributeKey

/**
 * Attribute keys for form field handling.
 */
object FormFieldSettings {
    val formFieldLimit: AttributeKey<Long> = AttributeKey("FormFieldLimit")

    private val doubleReceivePreventionToken: AttributeKey<ComposeHelpers> =
        AttributeKey("DoubleReceivePreventionToken")
}
