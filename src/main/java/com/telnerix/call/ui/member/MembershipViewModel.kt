/*
 * Loads the membership plans once when the ViewModel is created, sorts them by price and exposes
 * them and the user's chosen plan as read-only state flows. startPayment reads the chosen plan, so
 * selectPlan must run before it, or the call does nothing. Payment first posts an order-creation
 * request carrying the plan id and device details. It then hands the returned order to
 * WeChatClient with a listener that reports only error, success and a missing app through toasts.
 */
package com.telnerix.call.ui.member

import android.os.Build
import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.drake.net.Get
import com.drake.net.Post
import com.telnerix.call.ext.loge
import com.telnerix.call.model.MemberPlanBean
import com.telnerix.call.model.OrderBean
import com.telnerix.call.net.API
import com.telnerix.call.utils.json
import com.telnerix.call.utils.toast
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import wechatclient.WeChatClient
import wechatpay.WeChatPayListener
import javax.inject.Inject

@HiltViewModel
class MembershipViewModel @Inject constructor() : ViewModel() {

    /**
     * Starts empty and changes only on a successful load, so observers see an empty list until the
     * request finishes, or for good if it fails.
     */
    private val _membershipPlans = MutableStateFlow<List<MemberPlanBean>>(emptyList())
    val membershipPlans: StateFlow<List<MemberPlanBean>> = _membershipPlans.asStateFlow()

    private val _selectedPlan = MutableStateFlow<MemberPlanBean?>(null)
    val selectedPlan: StateFlow<MemberPlanBean?> = _selectedPlan.asStateFlow()

    /**
     * Loading runs once per ViewModel instance, and nothing in this class reloads it.
     */
    init {
        loadMembershipPlans()
    }

    private fun loadMembershipPlans() {
        viewModelScope.launch {
            try {
                val plans = Get<List<MemberPlanBean>>(API.MEMBERSHIP_LIST).await()
                // Ascending by price, so plans arriving priced 30, 10, 20 are stored as 10, 20,
                // 30, and plans with equal prices keep their server order.
                _membershipPlans.value = plans.sortedBy { plan -> plan.price }
            } catch (e: Exception) {
                // On failure the plan list stays as it is
            }
        }
    }

    fun selectPlan(plan: MemberPlanBean) {
        _selectedPlan.value = plan
    }

    /**
     * The selected plan is read once here, so a later selectPlan does not change an order already
     * being created.
     */
    fun startPayment() {
        val currentPlan = _selectedPlan.value
        if(currentPlan == null){
            return
        }else{
            val androidId = Settings.Secure.getString(
                Utils.getApp().contentResolver, Settings.Secure.ANDROID_ID
            )
            // "9774d56d682e549c" is the id shared by many devices, so it is not sent
            val deviceId = if ("9774d56d682e549c" == androidId || androidId == null) "" else androidId
            val deviceInfo = mapOf<String, Any?>(
                "appId" to "com.example.goods",
                "device_id" to deviceId,
                "platform" to "android",
                "os_version" to Build.VERSION.RELEASE,
                "app_version" to "1.2.1",
                "manufacturer" to Build.MANUFACTURER.lowercase(),
                "model" to (Build.MODEL ?: "").trim { it <= ' ' }
                    .replace("\\s*".toRegex(), "")
            )
            val androidId2 = Settings.Secure.getString(
                Utils.getApp().contentResolver, Settings.Secure.ANDROID_ID
            )
            // The request body sends the device id again under device_info with the same
            // filtering, next to the nested deviceInfo map.
            val hashMap2 = mapOf<String, Any?>(
                "appId" to "com.example.goods",
                "membership_plan_id" to currentPlan.id,
                "device_info" to if ("9774d56d682e549c" == androidId2 || androidId2 == null) "" else androidId2,
                "pay_type" to "wechat",
                "deviceInfo" to deviceInfo
            )
            viewModelScope.launch {
                val data = try {
                    Post<OrderBean>(API.ORDERS_CREATE) {
                        json(hashMap2)
                    }.await()
                } catch (e: Exception) {
                    // Without an order (refused, signed out, offline) nothing goes to WeChat Pay.
                    toast("支付失败：${e.message}")
                    return@launch
                }
                loge("data " + json.encodeToString(OrderBean.serializer(), data), "支付订单")
                // The auth-denied, cancel and start callbacks do nothing, so the user sees no
                // message for those outcomes.
                val payListener = object : WeChatPayListener {
                    override fun onWeChatPaymentAuthDenied() {
                    }

                    override fun onWeChatPaymentCancel() {
                    }

                    override fun onWeChatPaymentError(errorCode: Int?, errorMessage: String?) {
                        toast("支付失败：$errorCode->$errorMessage")
                    }

                    override fun onWeChatPaymentStart() {
                    }

                    override fun onWeChatPaymentSuccess() {
                        toast("支付成功")
                    }

                    override fun onNotInstall() {
                        toast("未安装微信")
                    }
                }

                // This is reached only after the order was created and logged.
                WeChatClient.payment(data, payListener)
            }
        }
    }
}
