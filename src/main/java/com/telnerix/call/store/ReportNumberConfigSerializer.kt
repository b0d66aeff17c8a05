/*
 * Converts ReportNumberConfig to and from an encoded form by field index. Writing hands the fields
 * to ReportNumberConfig.SelfSerialize between the encoder's a and c calls. Reading loops over the
 * indexes returned by y, stores each decoded value and sets one bit per index, then passes those
 * bits as seen0 so that absent fields get their defaults. The descriptor's name order fixes the
 * indexes 0 to 4, which childSerializers, deserialize and SelfSerialize share.
 */
package com.telnerix.call.store

import app.serialization.a_2
import k4.c_2
import k4.d_2
import kotlinx.serialization.UnknownFieldException
import l4.F_2
import l4.M_2
import l4.f0_2
import l4.h0_2

/**
 * @see com.telnerix.call.store.ReportNumberConfig
 * @see com.telnerix.call.store.ReportNumberConfig.Companion.SelfSerialize
 */
internal object ReportNumberConfigSerializer : F_2<ReportNumberConfig> {
    override val descriptor: j4.g_2 = h0_2(
        "com.telnerix.call.store.ReportNumberConfig",
        this,
        5
    ).apply {
        j("enableReportPhoneNumber", true)
        j("enableReportPhoneNumberLocation", true)
        j("enableReportPhoneNumberName", true)
        j("enableFlash", true)
        j("incomingCallTimesOption", true)
    }

    /**
     * There is one entry per field in descriptor order: the same entry for the four Boolean fields
     * and a different one for the Int at index 4.
     */
    override fun childSerializers(): Array<a_2<*>> {
        return arrayOf(
            l4.g_2.a,
            l4.g_2.a,
            l4.g_2.a,
            l4.g_2.a,
            M_2.a
        )
    }

    override fun deserialize(decoder: c_2): ReportNumberConfig {
        val desc = descriptor
        val dec = decoder.a(desc)
        var enableReportPhoneNumber = false
        var enableReportPhoneNumberLocation = false
        var enableReportPhoneNumberName = false
        var enableFlash = false
        // The 0 here is only a starting value. When index 4 is never read, bit 0x10 stays clear
        // and the constructor replaces it with IncomingCallTimesOption.Five.value.
        var incomingCallTimesOption = 0
        var flags = 0

        var complete = true
        while (complete) {
            // A result of -1 ends the loop, and an index outside 0 to 4 throws
            // UnknownFieldException. If an index repeats, the later value wins and its bit is
            // simply set again.
            when (val i = dec.y(desc)) {
                -1 -> complete = false

                0 -> {
                    enableReportPhoneNumber = dec.d(desc, 0)
                    flags = flags or (1 shl 0)
                }

                1 -> {
                    enableReportPhoneNumberLocation = dec.d(desc, 1)
                    flags = flags or (1 shl 1)
                }

                2 -> {
                    enableReportPhoneNumberName = dec.d(desc, 2)
                    flags = flags or (1 shl 2)
                }

                3 -> {
                    enableFlash = dec.d(desc, 3)
                    flags = flags or (1 shl 3)
                }

                4 -> {
                    incomingCallTimesOption = dec.C(desc, 4)
                    flags = flags or (1 shl 4)
                }

                else -> throw UnknownFieldException(i)
            }
        }

        dec.c(desc)

        // For example, input holding only enableFlash and incomingCallTimesOption gives flags = 8
        // or 16 = 24. Those two values are kept and the other three flags become false.
        return ReportNumberConfig(
            seen0 = flags,
            enableReportPhoneNumber = enableReportPhoneNumber,
            enableReportPhoneNumberLocation = enableReportPhoneNumberLocation,
            enableReportPhoneNumberName = enableReportPhoneNumberName,
            enableFlash = enableFlash,
            incomingCallTimesOption = incomingCallTimesOption,
            serializationConstructorMarker = null,
        )
    }

    override fun typeParametersSerializers(): Array<a_2<*>> {
        return f0_2.b
    }

    override fun serialize(encoder: d_2, value: ReportNumberConfig) {
        val desc = descriptor
        val enc = encoder.a(desc)
        ReportNumberConfig.SelfSerialize(value, enc, desc)
        enc.c(desc)
    }
}
