/*
 * Maps ReadState to its ordinal and back; an unknown ordinal throws, and reordering entries remaps
 * stored values.
 */
package com.telnerix.call.db.model

class ReadStateConverter {
    fun fromReadState(state: ReadState): Int = state.ordinal

    fun toReadState(ordinal: Int): ReadState = ReadState.entries[ordinal]
}
