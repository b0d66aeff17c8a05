package com.telnerix.call.utils

// CJK Unified Ideographs block (U+4E00..U+9FFF)
fun Char.isChinese() = this in '\u4E00' until '\uA000'
