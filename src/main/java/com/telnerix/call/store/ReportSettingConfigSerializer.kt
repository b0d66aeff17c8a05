/*
 * Converts ReportSettingConfig to and from an encoded form using thirteen field indexes, 0 to 12,
 * fixed by the order of the names registered on the descriptor. Serialization hands the field
 * writing to ReportSettingConfig.SelfSerialize. Deserialization reads fields in whatever order y
 * yields their indexes, tracks which ones appeared in a bitmask and passes it as seen0 to the
 * ReportSettingConfig constructor. The two list fields take their entries from
 * ReportSettingConfig.fieldSerializers(), so that array and this descriptor must agree on
 * positions 6 and 7.
 */
package com.telnerix.call.store

import app.serialization.a_2
import k4.c_2
import k4.d_2
import kotlinx.serialization.UnknownFieldException
import l4.F_2
import l4.f0_2
import l4.h0_2
import l4.t0_2

internal object ReportSettingConfigSerializer : F_2<ReportSettingConfig> {
    override val descriptor: j4.g_2 = h0_2(
        "com.telnerix.call.store.ReportSettingConfig",
        this,
        13
    ).apply {
        j("enableFilterUrl", true)
        j("enableSkipSameContent", true)
        j("skipSameContentTips", true)
        j("enableSkipLastMessage", true)
        j("enableSkipGroupName", true)
        j("skipUrlTips", true)
        j("blacklist", true)
        j("whitelist", true)
        j("enableInterceptTips", true)
        j("interceptTips", true)
        j("enableRotateStopPlay", true)
        j("enableScreenOnReport", true)
        j("enableScreenOffReport", true)
    }

    /**
     * Position i serves descriptor index i. t0_2.a sits at 2, 5 and 9, the three String? fields,
     * and the shared Boolean entry fills the other flag indexes. fieldSerializers() supplies 6 and
     * 7, blacklist and whitelist, and the rest of that array is not used here.
     */
    override fun childSerializers(): Array<a_2<*>> {
        val serializers = ReportSettingConfig.fieldSerializers()
        return arrayOf(
            l4.g_2.a,
            l4.g_2.a,
            t0_2.a,
            l4.g_2.a,
            l4.g_2.a,
            t0_2.a,
            serializers[6],
            serializers[7],
            l4.g_2.a,
            t0_2.a,
            l4.g_2.a,
            l4.g_2.a,
            l4.g_2.a,
        )
    }

    override fun deserialize(decoder: c_2): ReportSettingConfig {
        val desc = descriptor
        val dec = decoder.a(desc)
        // Fetched once before the loop, so both list cases use the same entries that
        // childSerializers lists.
        val serializers = ReportSettingConfig.fieldSerializers()

        var enableFilterUrl = false
        var enableSkipSameContent = false
        // For any index that never appears, the starting value here reaches the constructor
        // unchanged, together with a clear bit in flags.
        var skipSameContentTips: String? = null
        var enableSkipLastMessage = false
        var enableSkipGroupName = false
        var skipUrlTips: String? = null
        var blacklist: List<String>? = null
        var whitelist: List<String>? = null
        var enableInterceptTips = false
        var interceptTips: String? = null
        var enableRotateStopPlay = false
        var enableScreenOnReport = false
        var enableScreenOffReport = false
        // Bit i marks index i as read. Thirteen fields need bits up to 1 shl 12 = 4096, well
        // inside an Int.
        var flags = 0

        var complete = true
        while (complete) {
            when (val i = dec.y(desc)) {
                -1 -> complete = false

                0 -> {
                    enableFilterUrl = dec.d(desc, 0)
                    flags = flags or (1 shl 0)
                }

                1 -> {
                    enableSkipSameContent = dec.d(desc, 1)
                    flags = flags or (1 shl 1)
                }

                2 -> {
                    skipSameContentTips = dec.e(desc, 2)
                    flags = flags or (1 shl 2)
                }

                3 -> {
                    enableSkipLastMessage = dec.d(desc, 3)
                    flags = flags or (1 shl 3)
                }

                4 -> {
                    enableSkipGroupName = dec.d(desc, 4)
                    flags = flags or (1 shl 4)
                }

                5 -> {
                    skipUrlTips = dec.e(desc, 5)
                    flags = flags or (1 shl 5)
                }

                6 -> {
                    // The current blacklist, null on the first read, is passed to h along with
                    // serializers[6]. whitelist follows the same pattern at index 7.
                    blacklist = dec.h(desc, 6, serializers[6], blacklist) as List<String>?
                    flags = flags or (1 shl 6)
                }

                7 -> {
                    whitelist = dec.h(desc, 7, serializers[7], whitelist) as List<String>?
                    flags = flags or (1 shl 7)
                }

                8 -> {
                    enableInterceptTips = dec.d(desc, 8)
                    flags = flags or (1 shl 8)
                }

                9 -> {
                    interceptTips = dec.e(desc, 9)
                    flags = flags or (1 shl 9)
                }

                10 -> {
                    enableRotateStopPlay = dec.d(desc, 10)
                    flags = flags or (1 shl 10)
                }

                11 -> {
                    enableScreenOnReport = dec.d(desc, 11)
                    flags = flags or (1 shl 11)
                }

                12 -> {
                    enableScreenOffReport = dec.d(desc, 12)
                    flags = flags or (1 shl 12)
                }

                else -> throw UnknownFieldException(i)
            }
        }

        // Called once, after y returns -1 and before the object is built. It pairs with
        // decoder.a(desc) at the start, just as serialize pairs encoder.a and c around
        // SelfSerialize.
        dec.c(desc)

        // For example, input with only blacklist and enableScreenOffReport gives flags = 64 + 4096
        // = 4160, and every other argument keeps its starting value.
        return ReportSettingConfig(
            seen0 = flags,
            enableFilterUrl = enableFilterUrl,
            enableSkipSameContent = enableSkipSameContent,
            skipSameContentTips = skipSameContentTips,
            enableSkipLastMessage = enableSkipLastMessage,
            enableSkipGroupName = enableSkipGroupName,
            skipUrlTips = skipUrlTips,
            blacklist = blacklist,
            whitelist = whitelist,
            enableInterceptTips = enableInterceptTips,
            interceptTips = interceptTips,
            enableRotateStopPlay = enableRotateStopPlay,
            enableScreenOnReport = enableScreenOnReport,
            enableScreenOffReport = enableScreenOffReport,
            serializationConstructorMarker = null,
        )
    }

    override fun typeParametersSerializers(): Array<a_2<*>> {
        return f0_2.b
    }

    override fun serialize(encoder: d_2, value: ReportSettingConfig) {
        val desc = descriptor
        val enc = encoder.a(desc)
        ReportSettingConfig.SelfSerialize(value, enc, desc)
        enc.c(desc)
    }
}
