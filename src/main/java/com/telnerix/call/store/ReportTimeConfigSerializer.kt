/*
 * Reads and writes ReportTimeConfig as a ten-field structure through kotlinx.serialization. The
 * descriptor fixes each field's name and index, and childSerializers gives one serializer per
 * index in the same order. deserialize loops over whatever indexes the decoder reports, stores
 * each value and records which indexes arrived in a bitmask, then passes the values and the mask
 * to a ReportTimeConfig constructor. serialize leaves the field writing to
 * ReportTimeConfig.writeSelf, bracketed by beginStructure and endStructure.
 */
package com.telnerix.call.store

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import java.time.DayOfWeek

@OptIn(InternalSerializationApi::class)
object ReportTimeConfigSerializer : GeneratedSerializer<ReportTimeConfig> {
    /**
     * The element count of 10 must equal the number of addElement calls below, and each element's
     * index is its position in that sequence.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.telnerix.call.store.ReportTimeConfig", this, 10).apply {
            // The second argument true marks the element optional, so input may leave out any of
            // the ten fields.
            addElement("enableReportSwitch", true)
            addElement("enableStopReportWhenBatteryLow", true)
            addElement("twelveHour", true)
            addElement("reportDateSwitch", true)
            addElement("reportLunar", true)
            addElement("reportWeek", true)
            addElement("reportInterval", true)
            addElement("allowedDays", true)
            addElement("enableReportTodayWeather", true)
            addElement("enableReportTomorrowWeather", true)
        }

    /**
     * Order must match the addElement indexes. Slot 7 reuses ReportTimeConfig's own serializer for
     * the set of days.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Every slot holds a Boolean serializer except index 6, which is Int for reportInterval,
        // and index 7, which handles allowedDays.
        return arrayOf(
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Int.serializer(),
            ReportTimeConfig.childSerializers()[7],
            Boolean.serializer(),
            Boolean.serializer()
        )
    }

    /**
     * Returns an empty array because ReportTimeConfig takes no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun deserialize(decoder: Decoder): ReportTimeConfig {
        val descriptor = descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        // Index 7 of this array decodes allowedDays, the same serializer that childSerializers
        // places at slot 7.
        val allSerializers = ReportTimeConfig.childSerializers()
        // If the input omits a field, its starting value here is what gets passed on, and that
        // field's bit in seen1 stays clear.
        var enableReportSwitch = false
        var enableStopReportWhenBatteryLow = false
        var twelveHour = false
        var reportDateSwitch = false
        var reportLunar = false
        var reportWeek = false
        var reportInterval = 0
        var allowedDays: Set<DayOfWeek>? = null
        var enableReportTodayWeather = false
        var enableReportTomorrowWeather = false
        // Each decoded index i sets bit 1 shl i. For example, input holding only reportInterval
        // and allowedDays gives 64 or 128 = 192.
        var seen1 = 0
        var decodeState = true

        while (decodeState) {
            // An index of -1 means no elements are left, and any index outside 0..9 throws
            // UnknownFieldException.
            when (val index = beginStructure.decodeElementIndex(descriptor)) {
                -1 -> decodeState = false
                0 -> {
                    enableReportSwitch = beginStructure.decodeBooleanElement(descriptor, 0)
                    seen1 = seen1 or 1
                }
                1 -> {
                    enableStopReportWhenBatteryLow = beginStructure.decodeBooleanElement(descriptor, 1)
                    seen1 = seen1 or 2
                }
                2 -> {
                    twelveHour = beginStructure.decodeBooleanElement(descriptor, 2)
                    seen1 = seen1 or 4
                }
                3 -> {
                    reportDateSwitch = beginStructure.decodeBooleanElement(descriptor, 3)
                    seen1 = seen1 or 8
                }
                4 -> {
                    reportLunar = beginStructure.decodeBooleanElement(descriptor, 4)
                    seen1 = seen1 or 16
                }
                5 -> {
                    reportWeek = beginStructure.decodeBooleanElement(descriptor, 5)
                    seen1 = seen1 or 32
                }
                6 -> {
                    reportInterval = beginStructure.decodeIntElement(descriptor, 6)
                    seen1 = seen1 or 64
                }
                7 -> {
                    // The current allowedDays is passed in as the previous value. The result is
                    // cast because the serializer array is untyped.
                    allowedDays = beginStructure.decodeSerializableElement(descriptor, 7, allSerializers[7], allowedDays) as Set<DayOfWeek>?
                    seen1 = seen1 or 128
                }
                8 -> {
                    enableReportTodayWeather = beginStructure.decodeBooleanElement(descriptor, 8)
                    seen1 = seen1 or 256
                }
                9 -> {
                    enableReportTomorrowWeather = beginStructure.decodeBooleanElement(descriptor, 9)
                    seen1 = seen1 or 512
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed after the loop ends and before the object is built.
        beginStructure.endStructure(descriptor)
        // seen1 goes first, the fields follow in index order, and a null comes last.
        return ReportTimeConfig(
            seen1,
            enableReportSwitch,
            enableStopReportWhenBatteryLow,
            twelveHour,
            reportDateSwitch,
            reportLunar,
            reportWeek,
            reportInterval,
            allowedDays,
            enableReportTodayWeather,
            enableReportTomorrowWeather,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: ReportTimeConfig) {
        val descriptor = descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        // writeSelf writes the fields into the structure opened just above. It has to run before
        // endStructure closes that structure.
        ReportTimeConfig.writeSelf(value, beginStructure, descriptor)
        beginStructure.endStructure(descriptor)
    }
}
