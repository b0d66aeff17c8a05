/*
 * Provides the login screen's fixed UI pieces as composable lambdas created once in one object: a
 * close-button body, a centered logo, four input-field labels and a back icon. Each val is
 * read-only, so every read yields the same lambda instance.
 */
package com.telnerix.call.ui.user

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import com.telnerix.call.R

internal object ComposableSingletonsWeChatLoginScreen {
    /**
     * The RowScope receiver lets this fill a row-content slot, and the 4 dp spacer separates the
     * close icon from its matching text.
     */
    val lambda1: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "关闭"
        )
        Spacer(Modifier.width(4.dp))
        Text("关闭")
    }

    /**
     * The box fills all the space the column gives it and centers the logo inside that space.
     */
    val lambda2: @Composable ColumnScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The logo is an 80 dp square clipped to 20 dp corners, so each corner curves over a
            // quarter of a side.
            Image(
                painter = painterResource(R.drawable.logo),
                contentDescription = "App Logo",
                modifier = Modifier
                    .size(80.dp)
                    .clip(RoundedCornerShape(20.dp)))
        }
    }

    /**
     * Labels for the phone-number and verification-code inputs.
     */
    val lambda3: @Composable () -> Unit = {
        Text("手机号")
    }

    val lambda4: @Composable () -> Unit = {
        Text("验证码")
    }

    /**
     * Labels for the account and password inputs.
     */
    val lambda5: @Composable () -> Unit = {
        Text("手机号 / 账号")
    }

    val lambda6: @Composable () -> Unit = {
        Text("密码")
    }

    val lambda7: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
    }
}
