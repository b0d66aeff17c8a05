/*
 * Keeps the invite screen's state in a StateFlow that the UI collects, and updates it from network
 * calls. loadInviteData fetches the commission tree, adds up the commissions of first-level users
 * and their direct sub-users, and publishes the total, the list and the invite code. inviteLink
 * swaps the displayed code for a universal link. submitInviteCode posts a code and then copies it
 * into the shared userFlow.
 */
package com.telnerix.call.ui.invite

import androidx.lifecycle.ViewModel
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.telnerix.call.model.BaseBean
import com.telnerix.call.model.InviteLinkBean
import com.telnerix.call.model.UserCommission
import com.telnerix.call.model.userFlow
import com.telnerix.call.net.API
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.utils.MMKVUtil
import com.telnerix.call.utils.toast
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject


@HiltViewModel
class InviteViewModel @Inject constructor(
) : ViewModel() {

    private val _uiState = MutableStateFlow(InviteUiState())
    val uiState: StateFlow<InviteUiState> = _uiState.asStateFlow()

    /**
     * 加载邀请数据
     */
    fun loadInviteData() {
        // Without a token no request is made and the loading flags stay as they are.
        if (MMKVUtil.token.isEmpty()) {
            return
        }
        _uiState.value = _uiState.value.copy(isLoading = true)
        scopeNetLife {

            val list = Get<List<UserCommission>>(API.COMMISSION_TREE) {}.await()

            // Only two levels are counted: a user with commission 5 and sub-users with 2 and 3
            // gives a total of 10, and anything deeper is ignored.
            var totalIncome = 0.0
            var subIncome = 0.0

            // 计算总收益
            list.forEach {
                totalIncome += it.commission
            }

            // qrCodeUrl first gets the user's invite code; a later inviteLink call overwrites it
            // with the universal link.
            val user = userFlow.value

            val secondaryCommissionTrees = mutableListOf<UserCommission>()
            list.forEach {
                secondaryCommissionTrees.addAll(it.subUsers)
            }

            secondaryCommissionTrees.forEach { level2Commission ->
                subIncome += level2Commission.commission
            }


            // 更新UI状态
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                isRefreshing = false,
                totalCommission = totalIncome + subIncome,
                firstLevelUsers = list,
                qrCodeUrl = user.inviteCode ?: ""
            )
        }.finally {
            // This runs after success or failure, so both the loading and refreshing indicators
            // stop.
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                isRefreshing = false
            )
        }
    }

    /**
     * 获取邀请链接
     */
    fun inviteLink(
        activity: MainActivity,
        success: (InviteLinkBean) -> Unit
    ) {
        // This call is tied to the activity's lifecycle rather than the ViewModel's.
        activity.scopeNetLife {
            val inviteLink = Get<InviteLinkBean>(API.inviteLink) {}.await()
            _uiState.value = _uiState.value.copy(
                qrCodeUrl = inviteLink.universalLink,
            )
            success(inviteLink)
        }
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        // This only reloads; setRefreshing turns the refreshing flag on, and loadInviteData turns
        // it off when it finishes.
        loadInviteData()
    }

    /**
     * 设置刷新状态
     */
    fun setRefreshing(isRefreshing: Boolean) {
        _uiState.value = _uiState.value.copy(isRefreshing = isRefreshing)
    }

    /**
     * 写入邀请码
     */
    fun submitInviteCode(inviteCode: String) {
        scopeNetLife {
            Post<BaseBean<Boolean>>(API.inviteCode) {
                json(mapOf("inviteCode" to inviteCode))
            }.await()
            toast("邀请码输入成功")
            // userFlow changes only after the post succeeds, because a failing await stops the
            // block first.
            userFlow.value = userFlow.value.copy(inviteCode = inviteCode)
        }
    }

}
