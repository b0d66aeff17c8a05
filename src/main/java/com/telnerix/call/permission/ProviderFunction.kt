/*
 * Resolves an integer index to a value for a no-argument provider. Most indices forward to a
 * function and return its result. Index 14 builds the persisted settings store, and index 25 runs
 * setupReceiver only for its effect. Any unlisted index, including a negative one, falls back to
 * defaultFolder(). Every invoke re-runs its branch, so nothing is cached between calls.
 */
package com.telnerix.call.permission

import com.telnerix.call.AccessibilityState
import com.telnerix.call.store.AppSettings
import com.telnerix.call.ui.common.dialogOptionsDefault
import com.telnerix.call.ui.common.ignoreFirstPreviewClick
import com.telnerix.call.ui.common.ignoreSecondPreviewClick
import com.telnerix.call.ui.components.createTrueState
import com.telnerix.call.ui.components.doNothing
import com.telnerix.call.ui.components.emptyUnitAction
import com.telnerix.call.ui.member.membershipNoOp
import com.telnerix.call.utils.AudioConflictOption
import com.telnerix.call.utils.AudioTypeOption
import com.telnerix.call.utils.BatteryThresholdOption
import com.telnerix.call.utils.CountdownThresholdOption
import com.telnerix.call.utils.DarkThemeOption
import com.telnerix.call.utils.defaultFolder
import com.telnerix.call.utils.json
import com.telnerix.call.utils.kv
import com.telnerix.call.utils.nowBatteryLv
import com.telnerix.call.utils.setupReceiver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// No-arg provider that dispatches to one of several lambda bodies chosen by index
class ProviderFunction(val index: Int) : () -> Any? {
    /**
     * The result is typed Any?, so callers must cast it to the type that the chosen branch
     * produces.
     */
    override fun invoke(): Any? = when (this.index) {
        0 -> storeFlowCheck()
        1 -> storeFlowValueCheck()
        2 -> stateMapCheck()
        3 -> stateMapValueCheck()
        4 -> modeCheck()
        5 -> modeValueCheck()
        6 -> modeExtraCheck()
        7 -> dialogCheck()
        8 -> dialogValueCheck()
        9 -> serviceCheck()
        10 -> serviceValueCheck()
        11 -> windowCheck()
        12 -> viewCheck()
        13 -> permissionPreview()
        14 -> {
            // Settings are stored as a JSON string under "store-v1". If the key is missing, the
            // value is null and the AppSettings() defaults below are used.
            val string = kv.getString("store-v1", null)
            val stored = if (string != null) try {
                json.decodeFromString(AppSettings.serializer(), string)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } else null

            val mutableStateStateFlow = MutableStateFlow(stored ?: AppSettings())
            // Persist store changes under the same key
            AccessibilityState.scope.launch {
                // A StateFlow gives a new collector its current value first, so the loaded or
                // default settings are written back immediately. After that, only values unequal
                // to the previous one are written.
                mutableStateStateFlow.collect {
                    kv.putString("store-v1", json.encodeToString(AppSettings.serializer(), it))
                }
            }
            mutableStateStateFlow
        }

        15 -> dialogOptionsDefault()
        16 -> ignoreFirstPreviewClick()
        17 -> ignoreSecondPreviewClick()
        18 -> emptyUnitAction()
        19 -> createTrueState()
        20 -> doNothing()
        21 -> membershipNoOp()
        22 -> AudioConflictOption.Companion.allOptions()
        23 -> AudioTypeOption.Companion.allOptions()
        24 -> BatteryThresholdOption.Companion.allOptions()
        25 -> {
            setupReceiver()
            null
        }

        26 -> nowBatteryLv()
        27 -> CountdownThresholdOption.Companion.allOptions()
        28 -> DarkThemeOption.Companion.allOptions()
        else -> defaultFolder()
    }
}
