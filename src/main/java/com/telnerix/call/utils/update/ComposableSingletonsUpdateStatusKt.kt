package com.telnerix.call.utils.update

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Fixed update-dialog labels kept as single object-level instances, so each composable lambda is
 * created once and shared.
 */
object ComposableSingletonsUpdateStatusKt {
  /**
   * RowScope receivers match Material3 button content slots; the plain lambdas suit slots with no
   * scope.
   */
  internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(text = "下载更新")
      }
  internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(text = "取消")
      }
  internal val lambda_3: @Composable () -> Unit = {
        Text(text = "新版本")
      }
  internal val lambda_4: @Composable RowScope.() -> Unit = {
        Text(text = "终止下载")
      }
  internal val lambda_5: @Composable () -> Unit = {
        Text(text = "下载中")
      }
  internal val lambda_6: @Composable RowScope.() -> Unit = {
        Text(text = "关闭")
      }
  internal val lambda_7: @Composable () -> Unit = {
        Text(text = "下载失败")
      }
  internal val lambda_8: @Composable RowScope.() -> Unit = {
        Text(text = "安装")
      }
  internal val lambda_9: @Composable RowScope.() -> Unit = {
        Text(text = "关闭")
      }
  internal val lambda_10: @Composable () -> Unit = {
        Text(text = "下载完毕")
      }
  internal val lambda_11: @Composable () -> Unit = {
        Text(text = "可继续选择安装新版本")
      }
}
