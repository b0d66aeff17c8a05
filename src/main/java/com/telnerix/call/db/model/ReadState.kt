package com.telnerix.call.db.model

/**
 * Stored by ordinal (ReadStateConverter); getUnreadList matches the literal 0, so UNREAD stays first.
 */
enum class ReadState {
    UNREAD,
    READ
}
