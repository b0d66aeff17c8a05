/*
 * Stand-in for drake Net (not served): the scope scopeNetLife / scopeLife start their block in.
 * A failure goes to the catch block when one is set; else its message is shown as a toast and
 * logged. The finally block runs once the block has ended, however it ended. Cancelling the owner
 * cancels the scope.
 */
package com.drake.net.scope

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class AndroidScope(dispatcher: CoroutineDispatcher = Dispatchers.Main) : CoroutineScope {
    private var onCatch: (AndroidScope.(Throwable) -> Unit)? = null
    private lateinit var job: Job

    override val coroutineContext: CoroutineContext =
        dispatcher + SupervisorJob() + CoroutineExceptionHandler { _, e -> handleError(e) }

    internal fun start(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        job = launch(block = block)
        return this
    }

    fun catch(block: AndroidScope.(Throwable) -> Unit): AndroidScope {
        onCatch = block
        return this
    }

    fun finally(block: AndroidScope.(Throwable?) -> Unit): AndroidScope {
        job.invokeOnCompletion { e -> block(this, e) }
        return this
    }

    private fun handleError(e: Throwable) {
        onCatch?.invoke(this, e) ?: run {
            val message = e.message ?: e.toString()
            Log.e("Net", message, e)
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun cancel() = coroutineContext.cancel()
}
