/*
 * Defines fixed composable lambdas that each draw one Text label in Chinese, for the states of an
 * update download: offer, in progress, failed and finished. The RowScope ones fit Row-based slots
 * such as button contents, and the plain ones fit title or body slots. Being vals of an object,
 * each lambda is built once and reused, not rebuilt on every recomposition.
 */
package com.telnerix.call.utils.update

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsUpdateStatusKt {
  /**
   * The RowScope receiver means this can only be invoked inside a Row scope, such as a button's
   * content slot.
   */
  internal val downloadText: @Composable RowScope.() -> Unit = {
        Text(text = "下载更新")
      }
  internal val cancelText: @Composable RowScope.() -> Unit = {
        Text(text = "取消")
      }
  internal val newVersionTitle: @Composable () -> Unit = {
        Text(text = "新版本")
      }
  internal val stopDownloadText: @Composable RowScope.() -> Unit = {
        Text(text = "终止下载")
      }
  internal val downloadingTitle: @Composable () -> Unit = {
        Text(text = "下载中")
      }
  internal val failedCloseText: @Composable RowScope.() -> Unit = {
        Text(text = "关闭")
      }
  internal val downloadFailedTitle: @Composable () -> Unit = {
        Text(text = "下载失败")
      }
  internal val installText: @Composable RowScope.() -> Unit = {
        Text(text = "安装")
      }
  /**
   * Shows the same label as failedCloseText but is a separate instance.
   */
  internal val downloadedCloseText: @Composable RowScope.() -> Unit = {
        Text(text = "关闭")
      }
  internal val downloadedTitle: @Composable () -> Unit = {
        Text(text = "下载完毕")
      }
  internal val installHintText: @Composable () -> Unit = {
        Text(text = "可继续选择安装新版本")
      }
}
