package com.telnerix.call

import android.speech.tts.TextToSpeech
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

private val boundEngines = mutableSetOf<TextToSpeech>()

/**
 * What the app's TTS engine spoke, all utterances in order (null before it made one). Robolectric
 * keeps the engine's init listener for the test to call: the engine binds here, once.
 */
fun spokenTexts(): List<String>? {
    val tts = ShadowTextToSpeech.getLastTextToSpeechInstance() ?: return null
    if (boundEngines.add(tts)) shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
    return shadowOf(tts).spokenTextList
}

fun lastSpoken(): String? = spokenTexts()?.lastOrNull()
