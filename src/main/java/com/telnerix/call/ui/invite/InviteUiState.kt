package com.telnerix.call.ui.invite

import com.telnerix.call.model.UserCommission

// Invite Screen UI State
data class InviteUiState(
    val totalCommission: Double = 0.0,
    val firstLevelUsers: List<UserCommission> = emptyList(),
    val qrCodeUrl: String = "",
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
)
