package com.telnerix.call.store

import com.telnerix.call.utils.IncomingCallTimesOption
import app.serialization.e_2
import j4.g_2
import k4.b_2
import kotlinx.serialization.json.internal.B_2
import l4.p0_2

/**
 * The default for incomingCallTimesOption, IncomingCallTimesOption.Five.value, appears here, in
 * the secondary constructor and in SelfSerialize. All three must agree, or a value left out on
 * write would read back differently.
 */
@e_2
public data class ReportNumberConfig(
    val enableReportPhoneNumber: Boolean = false,
    val enableReportPhoneNumberLocation: Boolean = false,
    val enableReportPhoneNumberName: Boolean = false,
    val enableFlash: Boolean = false,
    val incomingCallTimesOption: Int = IncomingCallTimesOption.Five.value,
) {
    /** Takes the fields whose bit is set in [seen0]; the others get their default values. */
    public constructor(
        seen0: Int,
        enableReportPhoneNumber: Boolean,
        enableReportPhoneNumberLocation: Boolean,
        enableReportPhoneNumberName: Boolean,
        enableFlash: Boolean,
        incomingCallTimesOption: Int,
        serializationConstructorMarker: p0_2?,
    ) : this(
        if ((seen0 and 1) == 0) false else enableReportPhoneNumber,
        if ((seen0 and 2) == 0) false else enableReportPhoneNumberLocation,
        if ((seen0 and 4) == 0) false else enableReportPhoneNumberName,
        if ((seen0 and 8) == 0) false else enableFlash,
        if ((seen0 and 0x10) == 0) IncomingCallTimesOption.Five.value else incomingCallTimesOption,
    )

    public companion object {
        /** Writes each field when it differs from its default value or when the output requests it. */
        @JvmStatic
        public fun SelfSerialize(self: ReportNumberConfig, output: b_2, serialDesc: g_2) {
            // output must be a B_2. Any other type fails here with ClassCastException.
            with(output as B_2) {
                // The Booleans default to false, so unless k holds they are written only when
                // true. A field left out reads back as false, because its seen0 bit stays clear.
                if (k(serialDesc) || self.enableReportPhoneNumber) s(
                    serialDesc,
                    0,
                    self.enableReportPhoneNumber
                )
                if (k(serialDesc) || self.enableReportPhoneNumberLocation) s(
                    serialDesc,
                    1,
                    self.enableReportPhoneNumberLocation,
                )
                if (k(serialDesc) || self.enableReportPhoneNumberName) s(
                    serialDesc,
                    2,
                    self.enableReportPhoneNumberName
                )
                if (k(serialDesc) || self.enableFlash) s(serialDesc, 3, self.enableFlash)
                // Index 4 is left out only when it equals Five.value, which is the same value the
                // constructor restores when bit 0x10 is clear.
                if (k(serialDesc) || self.incomingCallTimesOption != IncomingCallTimesOption.Five.value) {
                    v(
                        4, self.incomingCallTimesOption, serialDesc)
                }
            }
        }
    }
}
