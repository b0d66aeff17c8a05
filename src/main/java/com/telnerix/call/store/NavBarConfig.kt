package com.telnerix.call.store

import kotlinx.serialization.Serializable

/**
 * 底栏显示控制配置
 * pageOrder: 页面顺序
 * pageVisible: 每个页面是否可见
 */
@Serializable
data class NavBarConfig(
    val pageOrder: List<Int> = listOf(0, 1, 2, 3),
    val pageVisible: List<Boolean> = listOf(true, true, true, true)
)
