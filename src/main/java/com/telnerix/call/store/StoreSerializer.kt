// PluginGeneratedSerialDescriptor and EMPTY_SERIALIZER_ARRAY are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telnerix.call.store

import com.telnerix.call.theme.ThemeConfig
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Turns AppSettings into and out of any kotlinx.serialization format as a structure of 48
 * elements. The element index ties four places together: the addElement order in the descriptor,
 * the childSerializers array, the when branches in deserialize, and the constructor argument
 * order. Reordering, inserting or removing a field in only one of these shifts every later index.
 * Values would then be decoded into the wrong field or with the wrong serializer.
 */
@OptIn(InternalSerializationApi::class)
object StoreSerializer : GeneratedSerializer<AppSettings> {
    /**
     * The descriptor is built once when the object is initialised. The count 48 passed to
     * PluginGeneratedSerialDescriptor must equal the number of addElement calls below, which is
     * 48, indices 0 to 47.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.telnerix.call.store.Store", StoreSerializer, 48).apply {
            // The second argument, true, marks the element as optional, so a decoder accepts input
            // that omits it. Every element here is optional, so an empty structure still decodes,
            // with each field falling back to its default.
            addElement("reportTimeRanges", true)
            addElement("agreePrivacy", true)
            addElement("hasHuaWeiNotifyTips", true)
            addElement("hasHuaWeiAgreeNotify", true)
            addElement("autoCheckAppUpdate", true)
            addElement("enableService", true)
            addElement("enableFocusEnforceMode", true)
            addElement("enableAbFloatWindow", true)
            addElement("enableCountDownAbFloatWindow", true)
            addElement("enableCountUpAbFloatWindow", true)
            addElement("enableFingerprint", true)
            // Elements 11 to 15 are plain Ints and are read with decodeIntElement. The format
            // itself puts no range on them.
            addElement("audioTypeOption", true)
            addElement("audioConflictOption", true)
            addElement("volume", true)
            addElement("speechSpeed", true)
            addElement("pitch", true)
            addElement("enableReport", true)
            // installTime is index 17 and a Long. In deserialize it is read with decodeLongElement
            // and recorded in bit 0x20000 of seen0.
            addElement("installTime", true)
            addElement("reportNumberConfig", true)
            addElement("enableBluetoothSwitch", true)
            addElement("enableBluetoothConnect", true)
            addElement("enableWifiSwitch", true)
            addElement("enableWifiConnect", true)
            addElement("enableWeather", true)
            addElement("reportSettingConfig", true)
            addElement("reportTimeConfig", true)
            addElement("reportBatteryConfig", true)
            addElement("enablePassword", true)
            addElement("password", true)
            addElement("countdownThresholdMinutes", true)
            addElement("enableStatusService", true)
            addElement("backgroundMusicSelectIndex", true)
            addElement("pageIndex", true)
            addElement("excludeFromRecents", true)
            addElement("uploadMessage", true)
            addElement("showTip", true)
            addElement("uploadMessagePostTime", true)
            addElement("lastFilterWord", true)
            addElement("log2FileSwitch", true)
            addElement("enableAntiUninstall", true)
            addElement("enableForbidInstall", true)
            addElement("keepScreenOn", true)
            addElement("endPlayRing", true)
            addElement("endPlayVibrate", true)
            addElement("fontSizeOption", true)
            addElement("updateChannelOption", true)
            // Index 46 is the only element whose serializer comes from a companion serializer()
            // call rather than a named serializer object.
            addElement("themeConfig", true)
            addElement("navBarConfig", true)
        }

    /**
     * Position i of the returned array is the serializer for element i of the descriptor. For
     * example, position 18 is ReportNumberConfigSerializer for reportNumberConfig, and position 28
     * is the String serializer for password.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The list element's serializer is taken from slot 0 of AppSettings.childSerializers(), so
        // both places share the same serializer for reportTimeRanges.
        val reportTimeRangesSerializer = AppSettings.childSerializers()[0]
        val booleanSerializer = Boolean.serializer()
        val intSerializer = Int.serializer()
        val longSerializer = Long.serializer()
        val stringSerializer = String.serializer()
        return arrayOf<KSerializer<*>>(
            reportTimeRangesSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            intSerializer,
            intSerializer,
            intSerializer,
            intSerializer,
            intSerializer,
            booleanSerializer,
            longSerializer,
            ReportNumberConfigSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            ReportSettingConfigSerializer,
            ReportTimeConfigSerializer,
            ReportBatteryConfigSerializer,
            booleanSerializer,
            stringSerializer,
            intSerializer,
            booleanSerializer,
            intSerializer,
            intSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            longSerializer,
            stringSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            intSerializer,
            intSerializer,
            ThemeConfig.serializer(),
            NavBarConfigSerializer,
        )
    }

    /**
     * Asks the decoder for element indices in whatever order the input supplies them, until it
     * signals the end. Each value is stored in a local and its bit is set in a mask. All locals
     * and both masks are then handed to the AppSettings constructor.
     */
    override fun deserialize(decoder: Decoder): AppSettings {
        val descriptor = descriptor                    // 等价于 this.descriptor
        val dec = decoder.beginStructure(descriptor)              // 打开复合解码器
        // The array is fetched once before the loop. Only slot 0 is used, for the generic
        // reportTimeRanges list.
        val childSerializers = AppSettings.childSerializers()

        // Bit masks of the fields read: seen0 for fields 0..31, seen1 for fields 32..47
        var seen0 = 0
        // Element i sets bit i of seen0 when i is below 32. Otherwise it sets bit i minus 32 of
        // seen1. So index 5 sets 0x20 in seen0, and index 40 sets 0x100 in seen1.
        var seen1 = 0
        // The locals start as null, false, 0 or 0L so that each one has a value to pass to the
        // constructor even when its element never appears. Such a placeholder goes in with its
        // mask bit clear.
        var reportTimeRanges = null as List<ReportTimeRangeInfo>?
        var agreePrivacy = false
        var hasHuaWeiNotifyTips = false
        var hasHuaWeiAgreeNotify = false
        var autoCheckAppUpdate = false
        var enableService = false
        var enableFocusEnforceMode = false
        var enableAbFloatWindow = false
        var enableCountDownAbFloatWindow = false
        var enableCountUpAbFloatWindow = false
        var enableFingerprint = false
        var audioTypeOption = 0
        var audioConflictOption = 0
        var volume = 0
        var speechSpeed = 0
        var pitch = 0
        var enableReport = false
        // The 0L placeholder is kept only when index 17 is absent from the input.
        var installTime = 0L
        var reportNumberConfig = null as ReportNumberConfig?
        var enableBluetoothSwitch = false
        var enableBluetoothConnect = false
        var enableWifiSwitch = false
        var enableWifiConnect = false
        var enableWeather = false
        var reportSettingConfig = null as ReportSettingConfig?
        var reportTimeConfig = null as ReportTimeConfig?
        var reportBatteryConfig = null as ReportBatteryConfig?
        var enablePassword = false
        // This local is nullable only so it can start empty. Branch 28 fills it through
        // decodeStringElement, which returns a String that is never null.
        var password = null as String?
        var countdownThresholdMinutes = 0
        var enableStatusService = false
        var backgroundMusicSelectIndex = 0
        var pageIndex = 0
        var excludeFromRecents = false
        var uploadMessage = false
        var showTip = false
        var uploadMessagePostTime = 0L
        var lastFilterWord = null as String?
        var log2FileSwitch = false
        var enableAntiUninstall = false
        var enableForbidInstall = false
        var keepScreenOn = false
        var endPlayRing = false
        var endPlayVibrate = false
        var fontSizeOption = 0
        var updateChannelOption = 0
        var themeConfig = null as ThemeConfig?
        var navBarConfig = null as NavBarConfig?
        var flag = true

        // The loop has no fixed length. It runs once per element the decoder reports, and it ends
        // only through the -1 branch or an exception.
        while (flag) {
            // decodeElementIndex returns -1 when the structure has no more elements. Any index
            // outside 0 to 47 and other than -1 reaches the else branch and throws.
            when (val index = dec.decodeElementIndex(this.descriptor)) {

                0 -> {
                    // childSerializers[0] is typed KSerializer<*>, so the decoded value is Any?
                    // and has to be cast. The cast cannot check the list's element type at
                    // runtime.
                    @Suppress("UNCHECKED_CAST")
                    reportTimeRanges = dec.decodeSerializableElement(
                        this.descriptor, 0,
                        childSerializers[0], reportTimeRanges
                    ) as List<ReportTimeRangeInfo>?
                    seen0 = seen0 or 0x1
                }

                // If an index appears twice, the later value overwrites the earlier one. ORing the
                // same bit again leaves the mask unchanged.
                1 -> {
                    agreePrivacy = dec.decodeBooleanElement(this.descriptor, 1)
                    seen0 = seen0 or 0x2
                }
                2 -> {
                    hasHuaWeiNotifyTips = dec.decodeBooleanElement(this.descriptor, 2)
                    seen0 = seen0 or 0x4
                }
                3 -> {
                    hasHuaWeiAgreeNotify = dec.decodeBooleanElement(this.descriptor, 3)
                    seen0 = seen0 or 0x8
                }
                4 -> {
                    autoCheckAppUpdate = dec.decodeBooleanElement(this.descriptor, 4)
                    seen0 = seen0 or 0x10
                }
                5 -> {
                    enableService = dec.decodeBooleanElement(this.descriptor, 5)
                    seen0 = seen0 or 0x20
                }
                6 -> {
                    enableFocusEnforceMode = dec.decodeBooleanElement(this.descriptor, 6)
                    seen0 = seen0 or 0x40
                }
                7 -> {
                    enableAbFloatWindow = dec.decodeBooleanElement(this.descriptor, 7)
                    seen0 = seen0 or 0x80
                }
                8 -> {
                    enableCountDownAbFloatWindow = dec.decodeBooleanElement(this.descriptor, 8)
                    seen0 = seen0 or 0x100
                }
                9 -> {
                    enableCountUpAbFloatWindow = dec.decodeBooleanElement(this.descriptor, 9)
                    seen0 = seen0 or 0x200
                }
                10 -> {
                    enableFingerprint = dec.decodeBooleanElement(this.descriptor, 10)
                    seen0 = seen0 or 0x400
                }
                11 -> {
                    audioTypeOption = dec.decodeIntElement(this.descriptor, 11)
                    seen0 = seen0 or 0x800
                }
                12 -> {
                    audioConflictOption = dec.decodeIntElement(this.descriptor, 12)
                    seen0 = seen0 or 0x1000
                }
                13 -> {
                    volume = dec.decodeIntElement(this.descriptor, 13)
                    seen0 = seen0 or 0x2000
                }
                14 -> {
                    speechSpeed = dec.decodeIntElement(this.descriptor, 14)
                    seen0 = seen0 or 0x4000
                }
                15 -> {
                    pitch = dec.decodeIntElement(this.descriptor, 15)
                    seen0 = seen0 or 0x8000
                }
                16 -> {
                    enableReport = dec.decodeBooleanElement(this.descriptor, 16)
                    seen0 = seen0 or 0x10000
                }
                17 -> {
                    installTime = dec.decodeLongElement(this.descriptor, 17)
                    seen0 = seen0 or 0x20000
                }
                // Nested structures are decoded by their own serializer object. The value held so
                // far is passed as the previous value, in the same way as for index 0.
                18 -> {
                    reportNumberConfig = dec.decodeSerializableElement(
                        this.descriptor, 18,
                        ReportNumberConfigSerializer, reportNumberConfig
                    )
                    seen0 = seen0 or 0x40000
                }

                19 -> {
                    enableBluetoothSwitch = dec.decodeBooleanElement(this.descriptor, 19)
                    seen0 = seen0 or 0x80000
                }
                20 -> {
                    enableBluetoothConnect = dec.decodeBooleanElement(this.descriptor, 20)
                    seen0 = seen0 or 0x100000
                }
                21 -> {
                    enableWifiSwitch = dec.decodeBooleanElement(this.descriptor, 21)
                    seen0 = seen0 or 0x200000
                }
                22 -> {
                    enableWifiConnect = dec.decodeBooleanElement(this.descriptor, 22)
                    seen0 = seen0 or 0x400000
                }
                23 -> {
                    enableWeather = dec.decodeBooleanElement(this.descriptor, 23)
                    seen0 = seen0 or 0x800000
                }
                24 -> {
                    reportSettingConfig = dec.decodeSerializableElement(
                        this.descriptor, 24,
                        ReportSettingConfigSerializer, reportSettingConfig
                    )
                    seen0 = seen0 or 0x1000000
                }

                25 -> {
                    reportTimeConfig = dec.decodeSerializableElement(
                        this.descriptor, 25,
                        ReportTimeConfigSerializer, reportTimeConfig
                    )
                    seen0 = seen0 or 0x2000000
                }

                26 -> {
                    reportBatteryConfig = dec.decodeSerializableElement(
                        this.descriptor, 26,
                        ReportBatteryConfigSerializer,
                        reportBatteryConfig
                    )
                    seen0 = seen0 or 0x4000000
                }

                27 -> {
                    enablePassword = dec.decodeBooleanElement(this.descriptor, 27)
                    seen0 = seen0 or 0x8000000
                }
                // Reading the element as a plain string means password ends up non-null whenever
                // index 28 was present.
                28 -> {
                    password = dec.decodeStringElement(this.descriptor, 28)
                    seen0 = seen0 or 0x10000000
                }
                29 -> {
                    countdownThresholdMinutes = dec.decodeIntElement(this.descriptor, 29)
                    seen0 = seen0 or 0x20000000
                }
                30 -> {
                    enableStatusService = dec.decodeBooleanElement(this.descriptor, 30)
                    seen0 = seen0 or 0x40000000
                }
                // Index 31 is the highest bit of seen0. Bit 31 of an Int is the sign bit, so the
                // mask is written as Int.MIN_VALUE rather than as a positive hex literal.
                31 -> {
                    backgroundMusicSelectIndex = dec.decodeIntElement(this.descriptor, 31)
                    seen0 = seen0 or Int.MIN_VALUE
                }
                // Numbering restarts for seen1. Index 32 maps to bit 0, so the mask here is 0x1.
                32 -> {
                    pageIndex = dec.decodeIntElement(this.descriptor, 32)
                    seen1 = seen1 or 0x1
                }
                33 -> {
                    excludeFromRecents = dec.decodeBooleanElement(this.descriptor, 33)
                    seen1 = seen1 or 0x2
                }
                34 -> {
                    uploadMessage = dec.decodeBooleanElement(this.descriptor, 34)
                    seen1 = seen1 or 0x4
                }
                35 -> {
                    showTip = dec.decodeBooleanElement(this.descriptor, 35)
                    seen1 = seen1 or 0x8
                }
                36 -> {
                    uploadMessagePostTime = dec.decodeLongElement(this.descriptor, 36)
                    seen1 = seen1 or 0x10
                }
                // lastFilterWord, like password, is read as a non-null string. It stays null only
                // when index 37 is absent.
                37 -> {
                    lastFilterWord = dec.decodeStringElement(this.descriptor, 37)
                    seen1 = seen1 or 0x20
                }
                38 -> {
                    log2FileSwitch = dec.decodeBooleanElement(this.descriptor, 38)
                    seen1 = seen1 or 0x40
                }
                39 -> {
                    enableAntiUninstall = dec.decodeBooleanElement(this.descriptor, 39)
                    seen1 = seen1 or 0x80
                }
                40 -> {
                    enableForbidInstall = dec.decodeBooleanElement(this.descriptor, 40)
                    seen1 = seen1 or 0x100
                }
                41 -> {
                    keepScreenOn = dec.decodeBooleanElement(this.descriptor, 41)
                    seen1 = seen1 or 0x200
                }
                42 -> {
                    endPlayRing = dec.decodeBooleanElement(this.descriptor, 42)
                    seen1 = seen1 or 0x400
                }
                43 -> {
                    endPlayVibrate = dec.decodeBooleanElement(this.descriptor, 43)
                    seen1 = seen1 or 0x800
                }
                44 -> {
                    fontSizeOption = dec.decodeIntElement(this.descriptor, 44)
                    seen1 = seen1 or 0x1000
                }
                45 -> {
                    updateChannelOption = dec.decodeIntElement(this.descriptor, 45)
                    seen1 = seen1 or 0x2000
                }
                // themeConfig uses a fresh ThemeConfig.serializer() call here rather than a cached
                // instance. It is the same source as slot 46 of childSerializers().
                46 -> {
                    themeConfig = dec.decodeSerializableElement(
                        this.descriptor, 46,
                        ThemeConfig.serializer(), themeConfig
                    )
                    seen1 = seen1 or 0x4000
                }

                // Index 47 is the last element. It maps to bit 15 of seen1, which is 0x8000, so a
                // fully populated input leaves seen1 at 0xFFFF and seen0 at -1.
                47 -> {
                    navBarConfig = dec.decodeSerializableElement(
                        this.descriptor, 47,
                        NavBarConfigSerializer, navBarConfig
                    )
                    seen1 = seen1 or 0x8000
                }

                -1 -> flag = false
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must come after the loop has seen -1 and before the value is built. This
        // closes the structure that beginStructure opened.
        dec.endStructure(this.descriptor)
        // The masks let the constructor fill fields that were absent with their defaults
        return AppSettings(
            seen0,
            seen1,
            reportTimeRanges,
            agreePrivacy,
            hasHuaWeiNotifyTips,
            hasHuaWeiAgreeNotify,
            autoCheckAppUpdate,
            enableService,
            enableFocusEnforceMode,
            enableAbFloatWindow,
            enableCountDownAbFloatWindow,
            enableCountUpAbFloatWindow,
            enableFingerprint,
            audioTypeOption,
            audioConflictOption,
            volume,
            speechSpeed,
            pitch,
            enableReport,
            installTime,
            reportNumberConfig,
            enableBluetoothSwitch,
            enableBluetoothConnect,
            enableWifiSwitch,
            enableWifiConnect,
            enableWeather,
            reportSettingConfig,
            reportTimeConfig,
            reportBatteryConfig,
            enablePassword,
            password,
            countdownThresholdMinutes,
            enableStatusService,
            backgroundMusicSelectIndex,
            pageIndex,
            excludeFromRecents,
            uploadMessage,
            showTip,
            uploadMessagePostTime,
            lastFilterWord,
            log2FileSwitch,
            enableAntiUninstall,
            enableForbidInstall,
            keepScreenOn,
            endPlayRing,
            endPlayVibrate,
            fontSizeOption,
            updateChannelOption,
            themeConfig,
            navBarConfig,
            null,
        )
    }

    /**
     * Writes a value by opening a structure, letting AppSettings.writeSelf emit the fields, and
     * closing it again. The begin, write, end order must be kept so that the encoder sees a
     * balanced structure.
     */
    override fun serialize(encoder: Encoder, value: AppSettings) {
        val descriptor = descriptor                    // 等价于 this.descriptor
        val enc = encoder.beginStructure(descriptor)              // 打开复合编码器
        // The same descriptor object is passed through, so writeSelf can address elements by the
        // indices declared above.
        AppSettings.writeSelf(value, enc, descriptor)
        enc.endStructure(descriptor)
    }

    /**
     * An empty array means this serializer supplies no serializers for type arguments.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
