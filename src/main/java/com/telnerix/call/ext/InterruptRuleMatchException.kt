package com.telnerix.call.ext

/**
 * 规则匹配时用于中断处理的异常
 */
class InterruptRuleMatchException : Exception() {

}
