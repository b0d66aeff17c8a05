/*
 * Finds province, city and district names in free text, using keywords built from a pca.json
 * asset. loadPcaData must run first: it parses the asset, strips administrative suffixes to form
 * keywords, and fills three keyword maps and a length-sorted keyword list. Until then,
 * extractAllAddresses returns an empty set. Extraction checks every keyword against the message
 * and resolves each match to the most specific entry that keyword keys.
 */
package com.telnerix.call.data

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.telnerix.call.AccessibilityState
import com.telnerix.call.ext.loge
import java.io.IOException

object AddressExtractor {

    /**
     * If a keyword occurs twice at one level, only the last entry is kept, because each map is
     * filled by plain assignment.
     */
    private lateinit var provinceEntries: Map<String, String> // keyword -> original province name
    private lateinit var cityEntries: Map<String, Pair<String, String>> // city keyword -> (province, original city name)
    private lateinit var districtEntries: Map<String, Triple<String, String, String>> // district keyword -> (province, city, original district name)

    private lateinit var allKeywords: Set<String>  // 预构建的关键字集合
    private lateinit var sortedKeywords: List<String>  // 预排序的关键字列表

    fun extractAllAddresses(message: String): Set<Address> {
        // 如果关键字集合未加载，返回空结果
        if (!::sortedKeywords.isInitialized) {
            return emptySet()
        }

        val found = mutableSetOf<Address>()

        // 直接使用预排序的关键字列表
        sortedKeywords.forEach { keyword ->
            if (message.contains(keyword)) {
                // 检查是否是区县
                districtEntries[keyword]?.let { (prov, city, district) ->
                    found.add(Address(prov, city, district))
                    // Returning here moves on to the next keyword, so a keyword that is both a
                    // district key and a city key yields only the district address.
                    return@forEach
                }
                // 检查是否是城市
                cityEntries[keyword]?.let { (prov, city) ->
                    found.add(Address(prov, city, null))
                    return@forEach
                }
                // 检查是否是省份
                provinceEntries[keyword]?.let { prov ->
                    found.add(Address(prov, "", null))
                }
            }
        }

        // Shorter keywords inside longer matches are not excluded, so "江苏南京" can yield both
        // ("江苏省", "", null) and a 南京 city address; identical addresses collapse in the set.
        return found
    }

    fun loadPcaData() {
        try {
            AccessibilityState.app.assets.open("pca.json").use { stream ->
                val mapper = ObjectMapper()
                // readValue infers the target type, so the JSON must be an object of provinces,
                // each an object mapping city names to arrays of district names.
                val provinces: Map<String, Map<String, List<String>>> = mapper.readValue(stream)

                val provinceMap = LinkedHashMap<String, String>()
                val cityMap = LinkedHashMap<String, Pair<String, String>>()
                val districtMap = LinkedHashMap<String, Triple<String, String, String>>()

                provinces.forEach { (provName, cities) ->
                    // 去掉省级后缀作为关键词
                    val provKeyword = provName
                        .replace(Regex("(省|自治区|特别行政区)$"), "")
                    // The alternation matches one whole trailing suffix, so that suffix is removed,
                    // e.g. "江苏省" → "江苏".
                    provinceMap[provKeyword] = provName

                    cities.forEach { (cityName, districts) ->
                        // 提取城市中的关键词（不添加特殊标记）
                        val cityKeyword = cityName
                            .replace(Regex("(市|自治州|地区|盟)$"), "")
                        cityMap[cityKeyword] = Pair(provName, cityName)

                        districts.forEach { districtName ->
                            // 提取区县中的关键词
                            val districtKeyword = districtName
                                .replace(Regex("[区市县旗]$"), "")
                            // Only one trailing 区, 市, 县 or 旗 is removed, so "鼓楼区" becomes "鼓楼".
                            districtMap[districtKeyword] = Triple(provName, cityName, districtName)
                        }
                    }
                }

                provinceEntries = provinceMap
                cityEntries = cityMap
                districtEntries = districtMap

                // 构建关键字集合和排序后的列表，并过滤掉少于2个字符的关键字
                allKeywords = buildSet {
                    addAll(provinceMap.keys)
                    addAll(cityMap.keys)
                    addAll(districtMap.keys)
                }

                // Keywords shorter than two characters are dropped, and the rest are ordered
                // longest first. sortedKeywords is assigned last and is the field that extraction
                // checks for readiness.
                sortedKeywords = allKeywords.asSequence()
                    .filter { it.length >= 2 }
                    .sortedByDescending { it.length }
                    .toList()
                loge("✅ PCA数据加载完成：关键词 ${allKeywords.size} 个", "AddressExtractor")
            }
        } catch (e: IOException) {
            // Jackson parse errors are IOExceptions too; if one occurs before the assignments, the
            // fields stay uninitialized and extraction keeps returning an empty set.
            e.printStackTrace()
        }
    }
}
