package com.telnerix.call.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.telnerix.call.AccessibilityState
import com.telnerix.call.db.appDb
import com.telnerix.call.db.model.NotificationRecord
import com.telnerix.call.db.model.ReadState
import com.telnerix.call.ext.loge
import com.telnerix.call.ext.prepareForTTS
import com.telnerix.call.ext.prepareForTitleTTS
import com.telnerix.call.model.userFlow
import com.telnerix.call.permission.AuthReason
import com.telnerix.call.receive.CallState
import com.telnerix.call.receive.CallStateReceiver
import com.telnerix.call.receive.incomingPackage
import com.telnerix.call.service.FloatingCountUpService
import com.telnerix.call.service.SystemStateService
import com.telnerix.call.store.SharedStateHolder.state as sharedAppSettings
import com.telnerix.call.ui.common.AlertDialogOptions
import com.telnerix.call.utils.SpeakBean
import com.telnerix.call.utils.TTS
import com.telnerix.call.utils.clearCache
import com.telnerix.call.utils.update.UpdateStatus
import com.telnerix.call.utils.update.checkUpdate
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class MainViewModel : ViewModel() {

    val TAG = "MainViewModel"
    val authReasonFlow = MutableStateFlow<AuthReason?>(null)
    val dialogFlow = MutableStateFlow<AlertDialogOptions?>(null)

    private val _verifyPasswordDialog = MutableStateFlow(false)
    val verifyPasswordDialogVisibility: StateFlow<Boolean> = _verifyPasswordDialog.asStateFlow()

    val updateStatus = UpdateStatus()

    /** An internal (debuggable) build: the 消息 page also warns about battery optimisation. */
    val isInternal: Boolean get() = AppUtils.isAppDebug()

    init {
        if (sharedAppSettings.value.autoCheckAppUpdate) {
            // The update check runs on IO. Failures are only printed.
            viewModelScope
                .launch(Dispatchers.IO) {
                    //检查更新
                    try {
                        checkUpdate(updateStatus)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
        }
        //清除缓存
        clearCache()

        viewModelScope.launch {
            sharedAppSettings
                .map {
                    it.log2FileSwitch
                }.collect {
                    LogUtils.getConfig().setLog2FileSwitch(
                        it)
                }
        }

        viewModelScope.launch {
            sharedAppSettings
                .map {
                    it.enableCountDownAbFloatWindow || it.enableCountUpAbFloatWindow
                }.collect {
                    if (it) {
                        FloatingCountUpService.start()
                    } else {
                        FloatingCountUpService.stop()
                    }
                }
        }
        // The service starts at once from the current value. The collector above has no
        // distinctUntilChanged, so it calls start or stop on every settings emission.
        if (sharedAppSettings.value.enableCountDownAbFloatWindow ||
            sharedAppSettings.value.enableCountUpAbFloatWindow
        ) {
            FloatingCountUpService.start()
        }

        viewModelScope
            .launch {
                sharedAppSettings
                    .map {
                        // distinctUntilChanged means start or stop runs only when the combined
                        // flag flips.
                        it.enableBluetoothSwitch || it.enableWifiSwitch ||
                            it.reportBatteryConfig.enableBatterySwitch || it.reportTimeConfig.enableReportSwitch
                    }.distinctUntilChanged()
                    .collect { enabled ->
                        if (enabled) {
                            SystemStateService.start()
                        } else {
                            SystemStateService.stop()
                        }
                    }
            }
        syncFocusData()


        viewModelScope
            .launch {
                TTS
                    .isSpeakingFlow
                    .collect { speaking ->
                        if (speaking.not()) {
                            _currentSpeakingIdFlow.value = null
                        }
                    }
            }
        // This collection runs in AccessibilityState.scope, not viewModelScope, so its lifetime
        // follows that scope. An exception ends the collection; it is logged and not restarted.
        // A collection started by an earlier view model is cancelled first, so only one runs.
        unreadCollectJob?.cancel()
        unreadCollectJob = AccessibilityState.scope.launch(Dispatchers.IO) {
            try {
                appDb
                    .notificationRecordDao()
                    .getUnreadList()
                    .distinctUntilChanged()
                    .collect { unreadNotifications ->
                        "unreadNotifications : ${unreadNotifications.size} 个".loge(TAG)
                        // Settings are read from sharedAppSettings.value on each emission, so a
                        // changed setting takes effect at the next change of the unread list.
                        val onlyReportLatest = sharedAppSettings.value.reportSettingConfig.enableSkipLastMessage
                        val mergeSameContent = sharedAppSettings.value.reportSettingConfig.enableSkipSameContent
                        val notifications = if (onlyReportLatest) {
                            // The list is newest first: take(1) keeps the latest, and an empty
                            // unread list stays empty.
                            unreadNotifications.take(1)
                        } else {
                            unreadNotifications
                        }
                        // Groups by exact content and keeps the first record of each group, in
                        // first-seen order. For example, unread contents A, B, A give two records:
                        // the first A and B.
                        val distinctNotifications = if (mergeSameContent) {
                            notifications
                                .groupBy { it.content }
                                .mapValues { it.value.first() }
                                .values
                                .toList()
                        } else {
                            notifications
                        }
                        // This walks the full unread list, so with onlyReportLatest also on, every
                        // unread record except the one kept gets readState READ.
                        if (mergeSameContent) {
                            // 相同内容只保留一条，其余未读项标记为已读
                            for (record in unreadNotifications) {
                                if (record.readState == ReadState.UNREAD &&
                                    !distinctNotifications.any { it.id == record.id }
                                ) {
                                    record.readState = ReadState.READ
                                    appDb.notificationRecordDao().updateReadState(record.id, ReadState.READ)
                                }
                            }
                        }

                        // The merge step above runs before this master switch, so it applies even
                        // when reporting is off.
                        val enableReport = sharedAppSettings.value.enableReport
                        " 总开关enableReport：$enableReport".loge(TAG)
                        if (!enableReport) {
                            return@collect
                        }
                        val reportWhenScreenOn = sharedAppSettings.value.reportSettingConfig.enableScreenOnReport
                        val reportWhenScreenOff = sharedAppSettings.value.reportSettingConfig.enableScreenOffReport
                        // Stops when the switch for the current screen state is off: the screen is
                        // on and reportWhenScreenOn is false, or the screen is off and
                        // reportWhenScreenOff is false.
                        if (!reportWhenScreenOn && screenIsOn || !reportWhenScreenOff && !screenIsOn) {
                            return@collect
                        }
                        val now = LocalDateTime.now().toLocalTime()
                        // Both bounds are exclusive, so with 08:00–22:00 a time of exactly 08:00
                        // is outside. A range whose start is later than its end, such as
                        // 22:00–06:00, never matches. An empty range list blocks every report.
                        val isInReportTime = sharedAppSettings.value.reportTimeRanges.any {
                            now.isAfter(it.startTime) && now.isBefore(it.endTime)
                        }
                        " 播报时段 isInReportTime：$isInReportTime".loge(TAG)
                        if (!isInReportTime) {
                            return@collect
                        }

                        for (record in distinctNotifications) {
                            // 应用分组：启用的分组把组内应用的播报限制在它的时段（和日子）内
                            val groups = appDb.appGroupDao().getLimitGroupsForApp(record.packageName).filter { it.enabled && record.packageName in it.appPackageNames }
                            if (groups.isNotEmpty() && groups.none { g -> g.timeRanges.any { now.isAfter(it.startTime) && now.isBefore(it.endTime) && LocalDate.now().dayOfWeek in it.allowedDays } }) continue
                            val whitelist = sharedAppSettings.value.reportSettingConfig.whitelist
                            // An empty whitelist lets every record through. Otherwise a keyword
                            // must appear in the title or content. Matching lowercases with
                            // Locale.ROOT so the result does not depend on the device locale.
                            if (whitelist.isNotEmpty()) {
                                val content = record.content.lowercase(Locale.ROOT)
                                val title = record.title.lowercase(Locale.ROOT)
                                val hasWhitelistMatch = whitelist.any { keyword ->
                                    content.contains(keyword.lowercase(Locale.ROOT)) ||
                                        title.contains(keyword.lowercase(Locale.ROOT))
                                }
                                "白名单：hasWhitelistMatch：$hasWhitelistMatch".loge(TAG)
                                if (!hasWhitelistMatch) {
                                    continue
                                }
                            }

                            val blacklist = sharedAppSettings.value.reportSettingConfig.blacklist
                            val interceptTips = sharedAppSettings.value.reportSettingConfig.interceptTips
                            // The blacklist is checked after the whitelist, so a record matching
                            // both is blocked.
                            if (blacklist.isNotEmpty()) {
                                val content = record.content.lowercase(Locale.ROOT)
                                val title = record.title.lowercase(Locale.ROOT)
                                val hasBlacklistMatch = blacklist.any { keyword ->
                                    content.contains(keyword.lowercase(Locale.ROOT)) ||
                                        title.contains(keyword.lowercase(Locale.ROOT))
                                }
                                // A blocked record is marked READ in the database and is not
                                // spoken. Only the intercept tip may be spoken.
                                if (hasBlacklistMatch) {
                                    // 命中黑名单：标记已读，按设置播报拦截提示
                                    withContext(Dispatchers.Main) {
                                        appDb.notificationRecordDao().updateReadState(record.id, ReadState.READ)
                                        if (sharedAppSettings.value.reportSettingConfig.enableInterceptTips) {
                                            TTS.instance.speak(SpeakBean(interceptTips))
                                        }
                                    }
                                    continue
                                }
                            }

                            // With ignoreTitle on and empty content, the text is empty. Without
                            // ignoreTitle, app "X", title "T" and content "C" give "X通知，T，C" after
                            // the prepare functions run.
                            val speakText = if (sharedAppSettings.value.reportSettingConfig.enableSkipGroupName) {
                                if (record.content.isNotEmpty()) {
                                    "${record.appName}通知：${record.content.prepareForTTS()}"
                                } else {
                                    record.content
                                }
                            } else if (record.title.isNotEmpty() && record.content.isNotEmpty()) {
                                record.appName + "通知，" + record.title.prepareForTitleTTS() + "，" +
                                    record.content.prepareForTTS()
                            } else if (record.title.isNotEmpty()) {
                                record.title.prepareForTitleTTS()
                            } else {
                                record.content.prepareForTTS()
                            }

                            // The record is marked READ before the call, incoming-package and
                            // login checks. A record skipped by those checks is therefore not
                            // spoken later.
                            appDb.notificationRecordDao().updateReadState(record.id, ReadState.READ)
                            withContext(Dispatchers.Main) {
                                // return@withContext skips only this record, and the loop moves on
                                // to the next one.
                                if (CallStateReceiver.callState.value != CallState.IDLE) {
                                    "电话中....".loge(TAG)
                                    return@withContext
                                }
                                if (record.packageName == incomingPackage) {
                                    return@withContext
                                }
                                "处理后的播报文本 text：$speakText".loge(TAG)
                                if (!userFlow.value.isLogin()) {
                                    return@withContext
                                }
                                // This is set before speak, and the isSpeakingFlow collector
                                // clears it to null when speaking stops.
                                _currentSpeakingIdFlow.value = record.id
                                TTS.instance.speak(SpeakBean(speakText, record.id))
                            }
                        }
                    }
            } catch (e: Exception) {
                "数据库查询异常: ${e.message}".loge(TAG)
                e.printStackTrace()
            }
        }
    }

    fun setVerifyPasswordDialog(show: Boolean) {
        _verifyPasswordDialog.value = show
    }

    fun speakNotification(notification: NotificationRecord) {
        val text = notification.content.prepareForTTS()
        _currentSpeakingIdFlow.value = notification.id
        TTS.instance.speak(SpeakBean(text, notification.id))
    }

    private companion object {
        var unreadCollectJob: Job? = null
    }
}
