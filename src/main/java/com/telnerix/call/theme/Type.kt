package com.telnerix.call.theme

import PrefixFormatter.TextUnitUtil
import androidx.compose.material3.j1_2
import androidx.compose.ui.text.I_2
import androidx.compose.ui.text.font.l_2

// 文字样式按位置传参，末尾整数为默认参数掩码
val Typography = j1_2(
    I_2(0L, TextUnitUtil.sp(22), l_2.d, TextUnitUtil.sp(0), 0, TextUnitUtil.sp(28), 16645977),
    I_2(0L, TextUnitUtil.sp(16), l_2.d, TextUnitUtil.sp(0.5), 0, TextUnitUtil.sp(24), 16645977),
    I_2(0L, TextUnitUtil.sp(11), l_2.e, TextUnitUtil.sp(0.5), 0, TextUnitUtil.sp(16), 16645977),
    15807
)
