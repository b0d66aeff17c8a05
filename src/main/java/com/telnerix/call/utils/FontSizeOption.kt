package com.telnerix.call.utils

sealed class FontSizeOption(
    override val value: Int,
    override val label: String
) : Option<Int> {

    data object Default : FontSizeOption(0, "默认")
}
