/*
 * Posts the account and password as JSON, awaits a Token and passes its token string to the view
 * model.
 */
package com.telnerix.call.ui.user

import com.drake.net.Post
import com.telnerix.call.model.Token
import com.telnerix.call.net.API
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loginWithPassword(
    viewModel: UserViewModel,
    state: PasswordLoginUiState
) {
    try {
        val token = Post<Token>(API.loginPassword) {
            json(mapOf(
                "account" to state.account,
                "password" to state.password
            ))
        }.await()
        viewModel.handleToken(token.token)
    } catch (e: Exception) {
        // Any exception from the request or from handleToken becomes an Error state, with fallback
        // text when the exception message is null.
        viewModel._loginState.value =
            LoginState.Error(e.message ?: "密码登录失败")
    }
}
