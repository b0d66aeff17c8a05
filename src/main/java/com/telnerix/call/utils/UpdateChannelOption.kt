package com.telnerix.call.utils

sealed class UpdateChannelOption(
    override val value: Int,
    override val label: String
) : Option<Int> {

    data object Stable : UpdateChannelOption(0, "稳定版")
}
