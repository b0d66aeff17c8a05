/*
 * Five notification tab values; declaration order fixes each ordinal.
 */
package com.telnerix.call.ui.hll

enum class NotificationTab {
    ALL,
    WHITELISTED,
    READ,
    UNREAD,
    BLACKLISTED
}
