/*
 * Models a load's state as progress while loading, a typed result on success, or the caught
 * exception.
 */
package com.telnerix.call.utils.update

/**
 * Covariant T with Nothing lets Loading and Failure stand for any LoadStatus<T>.
 */
sealed class LoadStatus<out T> {
    data class Loading(val progress: Float = 0f) : LoadStatus<Nothing>()
    data class Success<out T>(val result: T) : LoadStatus<T>()
    data class Failure(val exception: Exception) : LoadStatus<Nothing>()
}
