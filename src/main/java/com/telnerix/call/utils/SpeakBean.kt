/*
 * Holds one text to speak and an optional utterance id, both empty by default.
 */
package com.telnerix.call.utils

class SpeakBean(val text:String ="", val id: String="")
