package com.telnerix.call.utils

/**
 * 地址规范化工具类。
 */
object AddressNormalizer {

    // 特殊处理统一名称（缩写）映射
    private val SPECIAL_AREA_MAP: Map<String, String> = mapOf(
        "浦东新区" to "浦东",
        "滨海新区" to "滨海",
        "两江新区" to "两江",
        "西海岸新区" to "西海岸",
        "金普新区" to "金普",
        "舟山群岛新区" to "舟山",
        "兰州新区" to "兰州新区",
        "西咸新区" to "西咸",
        "贵安新区" to "贵安",
        "湘江新区" to "湘江",
        "江北新区" to "江北",
        "福州新区" to "福州新区",
        "云龙示范区" to "云龙",
        "赣江新区" to "赣江"
    )

}
