/*
 * Closed set of login progress states; Loading records which LoginMethod is running.
 */
package com.telnerix.call.ui.user

sealed interface LoginState {
    object Initial : LoginState
    data class Loading(val method: LoginMethod) : LoginState
    object Success : LoginState
    data class Error(val message: String) : LoginState
    object Cancelled : LoginState
}
