package com.telnerix.call.utils

/**
 * A choice offered in a menu: the stored value and the text shown for it.
 */
interface Option<T> {
    val value: T
    val label: String
}

/**
 * The option holding [value], or the first one when none does.
 */
fun <T> Array<out Option<T>>.findOption(value: T): Option<T> = firstOrNull { it.value == value } ?: first()
