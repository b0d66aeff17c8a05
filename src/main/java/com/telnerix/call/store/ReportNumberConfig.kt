// The secondary constructor names the plugin's marker type, which is deprecated at error level.
@file:Suppress("DEPRECATION_ERROR")

package com.telnerix.call.store

import com.telnerix.call.utils.IncomingCallTimesOption
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker

/**
 * Every field has a default: false for the four flags and IncomingCallTimesOption.Five.value for
 * incomingCallTimesOption. The secondary constructor maps seen0 bits to fields in declaration
 * order: 1, 2, 4, 8, then 0x10. For example, seen0 = 0x11 keeps the passed enableReportPhoneNumber
 * and incomingCallTimesOption, and resets the other three flags to false whatever values were
 * passed for them.
 */
@Serializable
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
        serializationConstructorMarker: SerializationConstructorMarker?,
    ) : this(
        if ((seen0 and 1) == 0) false else enableReportPhoneNumber,
        if ((seen0 and 2) == 0) false else enableReportPhoneNumberLocation,
        if ((seen0 and 4) == 0) false else enableReportPhoneNumberName,
        if ((seen0 and 8) == 0) false else enableFlash,
        if ((seen0 and 0x10) == 0) IncomingCallTimesOption.Five.value else incomingCallTimesOption,
    )

    /**
     * SelfSerialize is static on the JVM and is called by ReportNumberConfigSerializer.serialize.
     * The element indexes 0 to 4 used below must match the order in which that serializer's
     * descriptor registers the field names.
     */
    public companion object {
        /** Writes each field when it differs from its default value or when the output requests it. */
        @JvmStatic
        public fun SelfSerialize(self: ReportNumberConfig, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            with(output) {
                // A false flag equals its default, so when shouldEncodeElementDefault returns
                // false, a config built with no arguments writes no elements at all.
                if (shouldEncodeElementDefault(serialDesc, 0) || self.enableReportPhoneNumber) encodeBooleanElement(
                    serialDesc,
                    0,
                    self.enableReportPhoneNumber
                )
                if (shouldEncodeElementDefault(serialDesc, 1) || self.enableReportPhoneNumberLocation) encodeBooleanElement(
                    serialDesc,
                    1,
                    self.enableReportPhoneNumberLocation,
                )
                if (shouldEncodeElementDefault(serialDesc, 2) || self.enableReportPhoneNumberName) encodeBooleanElement(
                    serialDesc,
                    2,
                    self.enableReportPhoneNumberName
                )
                if (shouldEncodeElementDefault(serialDesc, 3) || self.enableFlash) encodeBooleanElement(serialDesc, 3, self.enableFlash)
                // This check, the primary constructor default and the seen0 constructor all use
                // IncomingCallTimesOption.Five.value. If only one of them changed, a value skipped
                // here as the default would be read back as a different value.
                if (shouldEncodeElementDefault(serialDesc, 4) || self.incomingCallTimesOption != IncomingCallTimesOption.Five.value) {
                    encodeIntElement(
                        serialDesc, 4, self.incomingCallTimesOption)
                }
            }
        }
    }
}
