/*
 * Turns system broadcasts (Bluetooth, Wi-Fi, battery and the minute tick) into announcements, each
 * gated by its own setting. The companion registers one instance with the application context for
 * all of these actions. onReceive reads a settings snapshot once and runs the branch for the
 * action, and each branch returns early when its switch is off. speak does not talk directly: it
 * stores an unread NotificationRecord under the app's own package. The last-seen fields on the
 * instance suppress repeats, and they reset only when a new instance is registered.
 */
package com.telnerix.call.receive

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.BatteryManager
import com.blankj.utilcode.util.AppUtils
import com.telnerix.call.AccessibilityState
import com.telnerix.call.db.model.NotificationRecord
import com.telnerix.call.db.model.ReadState
import com.telnerix.call.store.SharedStateHolder
import com.telnerix.call.utils.TimeReportUtils
import java.util.Calendar
import kotlinx.coroutines.launch

class SystemStateReceiver : BroadcastReceiver() {
    /**
     * Updated only when a whole-ten level is reported, not on every level change.
     */
    private var lastBatteryLevel = -1
    private var lastBatteryStatus = -1
    /**
     * Kept in whole degrees, the same unit as the value compared against it.
     */
    private var lastBatteryTemperature = -1
    /**
     * Null before the first network check, so the first result after registration is always
     * spoken.
     */
    private var lastWifiConnected: Boolean? = null

    private fun speak(content: String) {
        // Every announcement is stored under the app's own package name.
        val incomingPackage = AccessibilityState.app.packageName
        val speakRecord = NotificationRecord(
            packageName = incomingPackage,
            appName = AppUtils.getAppName(incomingPackage),
            title = "",
            content = content,
            readState = ReadState.UNREAD,
        )
        // The record is handed to saveSpeakRecord in a coroutine on AccessibilityState.scope;
        // onReceive does not wait for it.
        AccessibilityState.scope.launch { speakRecord.saveSpeakRecord() }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // One snapshot per broadcast, so every check in a branch sees the same settings.
        val appSettings = SharedStateHolder.state.value
        when (intent.action) {

            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                if (!appSettings.enableBluetoothSwitch) {
                    return
                }

                // The turning-on, turning-off and error states are ignored.
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                    BluetoothAdapter.STATE_ON -> speak("蓝牙已开启")
                    BluetoothAdapter.STATE_OFF -> speak("蓝牙已关闭")
                }
            }

            BluetoothDevice.ACTION_ACL_CONNECTED -> {
                // Connect and disconnect messages need both the Bluetooth switch and the connect
                // switch.
                if (!appSettings.enableBluetoothSwitch || !appSettings.enableBluetoothConnect) {
                    return
                }

                val device: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                // A missing device extra or a device with no name produces no message.
                device?.name?.let { name -> speak("蓝牙设备${name}已连接") }
            }

            BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                if (!appSettings.enableBluetoothSwitch || !appSettings.enableBluetoothConnect) {
                    return
                }

                val device: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                device?.name?.let { name -> speak("蓝牙设备${name}已断开") }
            }

            WifiManager.WIFI_STATE_CHANGED_ACTION -> {
                if (!appSettings.enableWifiSwitch) {
                    return
                }

                // Enabling, disabling and unknown states are ignored.
                when (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)) {
                    WifiManager.WIFI_STATE_ENABLED -> speak("WiFi已开启")
                    WifiManager.WIFI_STATE_DISABLED -> speak("WiFi已关闭")
                }
            }

            WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                if (!appSettings.enableWifiConnect) {
                    return
                }

                // The currently active network is checked instead of the broadcast's extras. Only a
                // change is spoken: the broadcast repeats while a connection is being set up.
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetwork
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                // No active network gives null capabilities, which counts as not connected.
                val isWifiConnected = networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                if (isWifiConnected == lastWifiConnected) {
                    return
                }
                lastWifiConnected = isWifiConnected

                if (isWifiConnected) {
                    speak("WiFi已连接")
                } else {
                    speak("WiFi已断开")
                }
            }

            Intent.ACTION_BATTERY_CHANGED -> {
                if (!appSettings.reportBatteryConfig.enableBatterySwitch) {
                    return
                }

                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)

                // The result is an integer percentage: level 114 on a scale of 200 gives 57.
                val batteryPercentage = (level * 100 / scale)
                val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                // The extra is in tenths of a degree, so 356 becomes 35.
                val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) / 10

                val batteryStatus = StringBuilder()
                val levelChanged = batteryPercentage != lastBatteryLevel
                // For example, a change to 70 is spoken and stored, while 69 is not spoken and
                // lastBatteryLevel stays 70.
                if (levelChanged && batteryPercentage % 10 == 0) {
                    batteryStatus.append("当前电量$batteryPercentage%")
                    lastBatteryLevel = batteryPercentage
                }

                // A comma is added only when level text comes before it. The status is recorded
                // even when nothing is appended for it, for example FULL while enableChargingFull
                // is off.
                if (status != lastBatteryStatus) {
                    if (batteryStatus.isNotEmpty()) {
                        batteryStatus.append("，")
                    }

                    when (status) {
                        BatteryManager.BATTERY_STATUS_CHARGING -> {
                            batteryStatus.append("已连接充电器")
                        }

                        BatteryManager.BATTERY_STATUS_DISCHARGING, BatteryManager.BATTERY_STATUS_NOT_CHARGING -> {
                            batteryStatus.append("已断开充电器")
                        }

                        BatteryManager.BATTERY_STATUS_FULL -> if (appSettings.reportBatteryConfig.enableChargingFull) {
                            batteryStatus.append(appSettings.reportBatteryConfig.chargingFullTips)
                        }
                    }
                    lastBatteryStatus = status
                }

                // Spoken once when the level reaches the chosen threshold, not on every broadcast
                // at that level.
                val threshold = appSettings.reportBatteryConfig.batteryThresholdOption
                if (appSettings.reportBatteryConfig.enableLowBattery && threshold > 0 && levelChanged && batteryPercentage == threshold) {
                    batteryStatus.append("，电量低请充电")
                }

                if (appSettings.reportBatteryConfig.enableBatteryTemperature) {
                    // With temperature reporting on, every whole-degree change is spoken.
                    if (temperature != lastBatteryTemperature) {
                        if (batteryStatus.isNotEmpty()) {
                            batteryStatus.append("，")
                        }
                        batteryStatus.append("电池温度${temperature}度")
                        lastBatteryTemperature = temperature
                    }
                }

                // All parts are joined into a single record per broadcast, and a broadcast with no
                // changes stores nothing.
                if (batteryStatus.isNotEmpty()) {
                    speak(batteryStatus.toString())
                }
            }

            Intent.ACTION_TIME_TICK -> {
                if (!appSettings.reportTimeConfig.enableReportSwitch) {
                    return
                }

                // Uses the minute of the device's local time.
                val minute = Calendar.getInstance().get(Calendar.MINUTE)
                // reportInterval must be non-zero. With 15, the time is spoken at :00, :15, :30
                // and :45.
                if (minute % appSettings.reportTimeConfig.reportInterval != 0) {
                    return
                }
                // 电量低停止报时: below 20 % the time is not reported.
                val battery = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                if (appSettings.reportTimeConfig.enableStopReportWhenBatteryLow &&
                    battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) < 20
                ) {
                    return
                }
                // Composing and speaking the time text is left to TimeReportUtils.
                TimeReportUtils.nowSpeakText()
            }
        }
    }

    companion object {
        private var instance: SystemStateReceiver? = null

        fun register() {
            if (instance != null) {
                return
            }

            // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
            // battery state at once. With the last-seen fields at -1, that first delivery usually
            // reports the charging status and, if enabled, the temperature.
            SystemStateReceiver().apply {
                val filter = IntentFilter().apply {
                    addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                    addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
                    addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
                    addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
                    addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                    addAction(Intent.ACTION_BATTERY_CHANGED)
                    addAction(Intent.ACTION_POWER_CONNECTED) // 充电器已连接
                    addAction(Intent.ACTION_POWER_DISCONNECTED) // 充电器已断开
                    // ACTION_TIME_TICK is delivered only to receivers registered in code, as here,
                    // and arrives once a minute.
                    addAction(Intent.ACTION_TIME_TICK)
                }
                AccessibilityState.app.registerReceiver(this, filter)
                instance = this
            }
        }

        fun unregister() {
            // Clearing the instance lets a later register create a fresh receiver, whose last-seen
            // fields start over.
            instance?.let {
                AccessibilityState.app.unregisterReceiver(it)
                instance = null
            }
        }
    }

}
