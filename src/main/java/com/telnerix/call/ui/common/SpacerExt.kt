/*
 * Two shorthand spacers take a size as a plain integer, convert it to dp, and default to 16.
 */
package com.telnerix.call.ui.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun HorizontalSpace(width: Int = 16) = Spacer(modifier = Modifier.width(width.dp))

@Composable
fun VerticalSpace(height: Int = 16) = Spacer(modifier = Modifier.height(height.dp))
