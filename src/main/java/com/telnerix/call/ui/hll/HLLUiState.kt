package com.telnerix.call.ui.hll

/** The state of the 货源 page: BaseNotificationViewModel's paged list. */
typealias HLLHomeUiState = ReportHistoryUiState

/** The state of the 消息 page: BaseNotificationViewModel's paged list. */
typealias HLLGroupUiState = ReportHistoryUiState
