/*
 * Performs one of many unrelated UI, camera, work-scheduling and emoji-font actions on a target
 * object, picked by the integer kind stored with it at construction. run() casts target to the
 * type its kind expects and does the work inline, so a target of the wrong type for its kind fails
 * with ClassCastException. The two-argument constructor sets any kind directly, while the lambda
 * and PreviewSessionRequest constructors fix kind at 0x11 and 0x1a. Font loading for kind 0x17
 * lives in a private helper; every other kind is handled inside the when of run().
 */
package app.tasks

import android.app.Activity
import android.app.ProgressDialog
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Trace
import android.util.Log
import androidx.activity.ComponentDialog
import androidx.camera.core.impl.D_2
import androidx.camera.core.impl.F_2
import androidx.camera.core.impl.G_2
import androidx.camera.core.impl.L_2
import androidx.camera.core.impl.O_2
import androidx.camera.core.impl.SessionConfig.SessionError
import androidx.camera.core.impl.U_2
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.y0_2
import androidx.compose.ui.platform.z0_2
import androidx.lifecycle.Lifecycle
import androidx.work.A_2
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import async.CancellableTask
import async.FutureChains
import async.IndexedTask
import callbacks.WorkerCallbackTask
import camerasession.CameraState
import camerasession.CaptureCallbackWrapper
import camerasession.NoOpCaptureCallback
import camerasession.NoOpDeviceCallback
import camerasession.NoOpSessionCallback
import camerasession.SessionCallbackTarget
import camerasession.SessionReleaser
import camerasession.StateApplier
import camoptions.CaptureOptions
import camoptions.OptionCollector
import camoptions.SessionEvents
import captureopts.CaptureOptionsConfig
import checks.Checks
import com.google.android.material.sidesheet.SideSheetBehavior
import com.telnerix.call.utils.FlashLightUtil
import com.telnerix.call.utils.InitSdkUtils
import com.telnerix.call.utils.TTS
import common.Errors
import common.InlineExecutor
import emojidata.EmojiMetadata
import emojiload.FontRequestLoader
import emojiutil.EmojiSupport
import executors.CameraExecutors
import futures.CancelledState
import kotlinx.coroutines.CompletableJob
import logging.WorkTags
import netres.NetStrings
import preview.DefaultCaptureStage
import preview.PreviewSurfaceRequest
import recreate.ActivityReflection
import recreate.RecreationCallbacks
import sheet.SettleRunnable
import support.FontFiles
import support.IndexedSurfaceTask
import support.PreviewSessionRequest
import support.ProcessingSurface
import support.ThreadTask
import targetopts.TargetOptions
import text.Strings
import threads.Threads
import typeface.TypefaceFactory
import visitors.OptionCopier

/**
 * Runnable that performs one of several actions on [target], chosen by [kind].
 */
class DispatchRunnable : Runnable {

    /**
     * Selects the branch of run(); values 0 through 0x1c each have their own branch and any other
     * value falls to the final SessionReleaser branch.
     */
    @JvmField
    val kind: Int

    /**
     * Object the chosen branch acts on; its runtime type must match what that kind's branch casts
     * it to, otherwise run() throws ClassCastException.
     */
    @JvmField
    val target: Any?

    constructor (target: Any?, kind: Int) {
        this.target = target
        this.kind = kind
    }

    /**
     * Wraps a plain lambda; kind 0x11 makes run() simply invoke it.
     */
    constructor (target: () -> Unit) {
        this.target = target
        this.kind = 0x11
    }

    /**
     * Schedules the preview session rebuild of kind 0x1a for the given request.
     */
    constructor(target: PreviewSessionRequest, config: O_2?) {
        this.target = target
        this.kind = 0x1a
    }

    /**
     * Fetches the emoji font for the FontRequestLoader target, builds EmojiMetadata from it and
     * reports to the loader's callback under loader.lock. The result goes to onLoaded, any
     * Throwable on the way goes to onFailed, and cleanUp() follows in both paths.
     */
    private fun loadEmojiFont() {
        val loader = target as FontRequestLoader
        // Reads the callback under the same lock used when reporting, so a loader with no callback
        // does no font work at all.
        synchronized(loader.lock) {
            if (loader.callback == null) return
        }
        try {
            val fontsResult = loader.fetchFont()
            val resultCode = fontsResult.resultCode
            if (resultCode == 2) {
                synchronized(loader.lock) {}
            }
            // Any result code other than 0 becomes a RuntimeException, which the outer catch turns
            // into an onFailed call; for example a code of 1 yields a message ending in (1).
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            val metadataRepo: EmojiMetadata
            try {
                // This section is closed by the outer finally and the TypefaceCompat section
                // opened next by the inner finally, so both are popped even when typeface creation
                // throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = loader.context
                val fonts = arrayOf(fontsResult)
                EmojiSupport.beginTraceSection("TypefaceCompat.createFromFontInfo")
                val processTypeface = try {
                    TypefaceFactory.impl.createFromFontInfo(context, fonts, 0)
                } finally {
                    Trace.endSection()
                }
                // The font file is memory-mapped from the result's uri; a null buffer or a null
                // typeface both end the load with "Unable to open file."
                val newBuffer = FontFiles.mmap(loader.context, fontsResult.uri)
                if (newBuffer == null || processTypeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                metadataRepo = try {
                    EmojiMetadata(processTypeface, EmojiSupport.readMetadata(newBuffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read again under the lock, so if it was cleared while the font
            // loaded, the result is dropped but cleanUp() still runs.
            synchronized(loader.lock) {
                val initCallback = loader.callback
                if (initCallback != null) {
                    initCallback.onLoaded(metadataRepo)
                }
            }
            loader.cleanUp()
        } catch (error: Throwable) {
            synchronized(loader.lock) {
                val initCallback = loader.callback
                if (initCallback != null) {
                    initCallback.onFailed(error)
                }
            }
            loader.cleanUp()
        }
    }

    /**
     * Dispatches on kind; each branch casts target and works on it directly, and only the
     * activity-recreation, constraint-tracking and font-loading paths catch errors.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Runs a stored pending action once and then clears it; if execute() throws, the
                // action stays set.
                val holder = target as PendingActionHolder
                holder.pendingAction?.let {
                    it.execute()
                    holder.pendingAction = null
                }
            }

            1 -> {
                // Recreates the activity unless it is finishing. From API 28 the platform
                // recreate() is used as is; below that, when the needed reflective members exist,
                // a RecreationCallbacks instance is registered and IndexedTasks are posted around
                // the recreation, and API 26 and 27 call the relaunch method instead of
                // recreate().
                val a = target as Activity
                if (!a.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    if (sdk >= 28) {
                        a.recreate()
                    } else {
                        // API 26 and 27 take the reflective path only when requestRelaunchMethod
                        // was found, and every level also needs one of the two performStop
                        // methods.
                        val needsRelaunchCall = sdk == 26 || sdk == 27
                        val relaunchMethod = ActivityReflection.requestRelaunchMethod
                        var recreated = false
                        if ((!needsRelaunchCall || relaunchMethod != null) &&
                            (ActivityReflection.performStopMethod != null || ActivityReflection.performStopLegacyMethod != null)
                        ) {
                            try {
                                val token = ActivityReflection.tokenField.get(a)
                                // The activity thread is only read when a token exists; without
                                // both, recreated stays false and the plain recreate() below runs.
                                val activityThread = if (token != null) ActivityReflection.mainThreadField.get(a) else null
                                if (token != null && activityThread != null) {
                                    val application = a.application
                                    val callbacks = RecreationCallbacks(a)
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    val handler = ActivityReflection.mainHandler
                                    // The first IndexedTask is posted before relaunching and the
                                    // second, carrying the application, is posted in finally so it
                                    // is queued even when the relaunch call throws.
                                    handler.post(IndexedTask(2, callbacks, token))
                                    try {
                                        if (needsRelaunchCall) {
                                            relaunchMethod!!.invoke(
                                                activityThread, token, null, null, 0, false, null, null, false, false
                                            )
                                        } else {
                                            a.recreate()
                                        }
                                    } finally {
                                        handler.post(IndexedTask(3, application, callbacks))
                                    }
                                    recreated = true
                                }
                            } catch (_: Throwable) {
                                // Falls back to a plain recreate below
                            }
                        }
                        // Reached when any reflective step was unavailable or threw, so a
                        // non-finishing activity is recreated even when reflection fails.
                        if (!recreated) a.recreate()
                    }
                }
            }

            2 -> {
                val settle = target as SettleRunnable
                // The posted flag is cleared before any settling step, so a
                // continueSettlingToState call from here starts from an unposted state.
                settle.isPosted = false
                val behavior = (settle.behavior as SideSheetBehavior<*>)
                // While continueSettling() returns true the same target state is settled again;
                // otherwise, only if behavior.h equals 2, behavior.t is called with that state.
                if (behavior.i_2?.continueSettling() == true) {
                    settle.continueSettlingToState(settle.targetState)
                } else if (behavior.h == 2) {
                    behavior.t(settle.targetState)
                }
            }

            3 -> {
                val owner = target as androidx.activity.m_2
                // Runs the stored runnable in owner.b once and clears it afterwards; a throwing
                // runnable leaves it set.
                owner.b?.let {
                    it.run()
                    owner.b = null
                }
            }

            4 -> {
                ComponentDialog.a(target as ComponentDialog)
            }

            5 -> {
                androidx.camera.camera2.internal.compat.e_2.a((target as androidx.camera.camera2.internal.compat.v_2).b)
            }

            6 -> {
                (target as androidx.camera.camera2.internal.e_2).a()
            }

            7 -> {
                (target as CancellableTask).cancel(true)
            }

            8 -> {
                RippleHostView.a(target as RippleHostView)
            }

            9 -> {
                val manager = target as AndroidContentCaptureManager
                // Runs only when manager.c() returns true. It calls owner.q(true), passes the
                // semantics root and manager.o to j and h, compares node texts with the previous
                // snapshot in manager.n, then refills that snapshot and replaces manager.o.
                if (manager.c()) {
                    val owner = manager.a
                    owner.q(true)
                    manager.j(owner.semanticsOwner.a(), manager.o)
                    manager.h(owner.semanticsOwner.a(), manager.o)
                    // Report text changes of every current node against the previous snapshot
                    val newTree = manager.b()
                    val keys = newTree.b
                    val values = newTree.a
                    // Each metadata word holds eight one-byte slots; words 0 through size minus 2
                    // are scanned, so a metadata array of 3 words gives length 1 and scans words 0
                    // and 1.
                    val length = values.size - 2
                    val previousNodes = manager.n
                    if (length >= 0) {
                        var i = 0
                        while (true) {
                            var slot = values[i]
                            // Words for which this mask test equals the mask are skipped as a
                            // whole; otherwise their slots are read one byte at a time from the
                            // low end.
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                // Gives 8 slots for every word before the last scanned one and 7
                                // for the last: with length 1, i = 0 yields 8 - 0 = 8 and i = 1
                                // yields 8 - 1 = 7, because the inverse of i - length is negative
                                // only when i equals length.
                                val slotCount = 8 - ((i - length).inv() ushr 31)
                                for (index in 0 until slotCount) {
                                    // A low byte under 128 marks a filled slot, whose key sits at
                                    // word index times 8 plus slot index; slot 3 of word 1 reads
                                    // keys[11].
                                    if ((slot and 0xFFL) < 128L) {
                                        val id = keys[(i shl 3) + index]
                                        val previous = previousNodes.c(id) as y0_2?
                                        val current = newTree.c(id) as z0_2?
                                        val node = current?.a ?: Errors.fail("no value for specified key")
                                        val nodeId = node.g
                                        val config = node.d
                                        // A node absent from the previous snapshot reports the
                                        // first entry of its text list, while a known node reports
                                        // only when that first entry differs from its old one.
                                        if (previous == null) {
                                            for (entry in config as Iterable<Map.Entry<*, *>>) {
                                                val textKey = androidx.compose.ui.semantics.q_2.v
                                                if (entry.key == textKey) {
                                                    // A missing or empty text list gives null, and
                                                    // toString() on it reports the string "null".
                                                    val texts = androidx.compose.ui.semantics.k_2.c(config, textKey) as List<*>?
                                                    manager.i(
                                                        nodeId,
                                                        (texts?.firstOrNull() as androidx.compose.ui.text.g_2?).toString()
                                                    )
                                                }
                                            }
                                        } else {
                                            for (entry in config as Iterable<Map.Entry<*, *>>) {
                                                val textKey = androidx.compose.ui.semantics.q_2.v
                                                if (entry.key == textKey) {
                                                    val oldTexts = androidx.compose.ui.semantics.k_2.c(previous.a, textKey) as List<*>?
                                                    val oldText = oldTexts?.firstOrNull() as androidx.compose.ui.text.g_2?
                                                    val newTexts = androidx.compose.ui.semantics.k_2.c(config, textKey) as List<*>?
                                                    val newText = newTexts?.firstOrNull() as androidx.compose.ui.text.g_2?
                                                    if (oldText != newText) {
                                                        manager.i(nodeId, newText.toString())
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                // A word with fewer than 8 slots is the last scanned word, so the
                                // scan ends after it.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (i == length) {
                                break
                            }
                            i++
                        }
                    }
                    // previousNodes.d() is called before the snapshot is refilled, and the second
                    // pass, using the same slot walk, puts a y0_2 built from each current node and
                    // manager.b() under that node's id.
                    previousNodes.d()
                    // Store the current nodes as the new snapshot
                    val nodes = manager.b()
                    val nodeKeys = nodes.b
                    val nodeValues = nodes.c
                    val nodeMetadata = nodes.a
                    val lastGroup = nodeMetadata.size - 2
                    if (lastGroup >= 0) {
                        var i = 0
                        while (true) {
                            var slot = nodeMetadata[i]
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                val slotCount = 8 - ((i - lastGroup).inv() ushr 31)
                                for (index in 0 until slotCount) {
                                    if ((slot and 0xFFL) < 128L) {
                                        val position = (i shl 3) + index
                                        val id = nodeKeys[position]
                                        val node = (nodeValues[position] as z0_2).a
                                        previousNodes.i(id, y0_2(node, manager.b()))
                                    }
                                    slot = slot shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (i == lastGroup) {
                                break
                            }
                            i++
                        }
                    }
                    // manager.o is rebuilt from the current semantics root and manager.p is set to
                    // false only after both passes.
                    val root = owner.semanticsOwner.a()
                    manager.o = y0_2(root, manager.b())
                    manager.p = false
                }
            }

            10 -> {
                (target as AndroidComposeView).run {
                    // K0 is cleared first; E0 must be non-null and hold an ACTION_HOVER_EXIT
                    // event, action 10, otherwise the branch throws instead of calling F with it.
                    K0 = false
                    val lastEvent = E0
                    if (lastEvent!!.actionMasked != 10) {
                        throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                    } else {
                        F(lastEvent)
                    }

                }
            }

            11 -> {
                (target as androidx.compose.ui.platform.w_2).run {
                    // Layout runs before the semantics check, each in its own trace section closed
                    // in finally; J is reset only when both return normally.
                    Trace.beginSection("measureAndLayout")
                    try {
                        d.q(true)
                    } finally {
                        Trace.endSection()
                    }
                    Trace.beginSection("checkForSemanticsChanges")
                    try {
                        n()
                    } finally {
                        Trace.endSection()
                    }
                    J = false
                }
            }

            12 -> {
                (target as androidx.lifecycle.M_2).run {
                    // Two separate checks: when b is 0, c is set and ON_PAUSE goes to f; then,
                    // when a is 0 and c is true, ON_STOP follows and d is set. With a and b both
                    // 0, a single run sends ON_PAUSE and then ON_STOP.
                    if (b == 0) {
                        c = true
                        f.c(Lifecycle.Event.ON_PAUSE)
                    }
                    if (a == 0 && c) {
                        f.c(Lifecycle.Event.ON_STOP)
                        d = true
                    }
                }
            }

            0xd -> {
                val worker = target as CoroutineWorker

                // Cancels worker.e only when worker.f.a holds a CancelledState; otherwise nothing
                // happens.
                if (worker.f.a is CancelledState) {
                    worker.e.cancel()
                }
            }

            0xe -> {
                val worker = target as ConstraintTrackingWorker
                // Does nothing if worker.h.a already holds a CancelledState.
                if (worker.h.a is CancelledState) return
                // The delegate's class name comes from the input data under the
                // ARGUMENT_CLASS_NAME key; a missing, non-string or empty value is logged and
                // worker.h is given androidx.work.j().
                val delegatedWorkerName =
                    worker.b.b.a["androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"] as? String

                val logger = androidx.work.o_2.d()
                if (delegatedWorkerName.isNullOrEmpty()) {
                    val tag = WorkTags.constraintTracking
                    logger.b(tag, "No worker to delegate to.")
                    worker.h.j(androidx.work.j())
                    return
                }
                // A_2.a creates the delegate from that name; a null result ends the same way as a
                // missing name.
                worker.i = A_2.a(worker.a, delegatedWorkerName, worker.e)
                val delegate = worker.i
                if (delegate == null) {
                    val tag = WorkTags.constraintTracking
                    logger.a(tag, "No worker to delegate to.")
                    worker.h.j(androidx.work.j())
                    return
                }
                val workManagerImpl = androidx.work.impl.q_2.y(worker.a)
                val workDatabase = workManagerImpl.f

                // If no work spec exists for this worker's id, worker.h is given androidx.work.j()
                // and no constraint tracking starts.
                val workSpec = workDatabase.g().u(worker.b.a.toString()) ?: run {
                    worker.h.j(androidx.work.j())
                    return
                }
                val workConstraints = workManagerImpl.m

                val workConstraintsTracker = androidx.work.impl.constraints.g_2(workConstraints)
                val transitionDispatcher = workManagerImpl.g.b
                val job = androidx.work.impl.constraints.h_2.a(
                    workConstraintsTracker,
                    workSpec,
                    transitionDispatcher,
                    worker
                )

                // The job's cancel(null) is registered on worker.h through a with an
                // InlineExecutor, before the constraint check below.
                worker.h.a({ job.cancel(null) }, InlineExecutor(1))
                // If constraints are not met at this moment, worker.h gets androidx.work.k_2() and
                // the delegate is never started.
                if (!workConstraintsTracker.a(workSpec)) {
                    val tag = WorkTags.constraintTracking
                    logger.a(
                        tag,
                        "Constraints not met for delegate $delegatedWorkerName. Requesting retry."
                    )
                    worker.h.j(androidx.work.k_2())
                    return
                }

                val tag = WorkTags.constraintTracking
                logger.a(tag, "Constraints met for delegate $delegatedWorkerName")
                try {
                    // Starts the delegate; its result future reports back through a
                    // WorkerCallbackTask of kind 18 on the executor in worker.b.c.
                    val output = worker.i!!.d()
                    output.addListener(
                        WorkerCallbackTask(
                            18,
                            worker,
                            output
                        ), worker.b.c
                    )
                } catch (th: Throwable) {
                    // If starting the delegate throws, a debug log is written only when logger.a
                    // is 3 or less, and under worker.f the outcome depends on worker.g: true gives
                    // androidx.work.k_2(), false gives androidx.work.j().
                    Strings.concat(
                        "Delegated worker ",
                        delegatedWorkerName,
                        " threw exception in startWork."
                    )
                        .let {
                            if (logger.a <= 3) {
                                Log.d(tag, it, th)
                            }
                        }
                    synchronized(worker.f) {
                        if (worker.g) {
                            logger.a(tag, "Constraints were unmet, Retrying.")

                            val t = worker.h
                            t.j(androidx.work.k_2())
                        } else {
                            worker.h.j(androidx.work.j())
                        }
                    }
                }
            }

            // Cancels the job with a null cause.
            0xf -> {
                (target as CompletableJob).run { cancel(null) }
            }

            0x10 -> (target as com.drake.net.scope.d_2).run {
                // Reuses the dialog already in e; otherwise builds a ProgressDialog on d with the
                // net_dialog_msg text and keeps it in e.
                val dialog = e ?: ProgressDialog(d).apply {
                    setMessage(d.getString(NetStrings.net_dialog_msg))
                }
                e = dialog
                // f is applied as the cancelable flag only when non-null; the cancel listener is
                // set on every run and the dialog is shown only while d is not finishing.
                f?.apply { dialog.setCancelable(this) }
                dialog.setOnCancelListener(com.drake.net.scope.c_2(this))
                if (!d.isFinishing) dialog.show()
            }

            // Invokes the lambda stored by the one-argument constructor; any return value is
            // discarded.
            0x11 -> (target as Function0<*>).invoke()

            0x12 -> (target as com.google.android.material.textfield.c_2).t(true)

            0x13 -> (target as com.google.android.material.textfield.h_2).run {
                // The popup state is read once and both passed to t and stored in m, so the two
                // agree.
                val popupShowing = h.isPopupShowing
                t(popupShowing)
                m = popupShowing
            }

            0x14 -> FlashLightUtil.stopFlashingOn(target as FlashLightUtil)

            0x15 -> InitSdkUtils.runInitUM(target as InitSdkUtils)

            0x16 -> TTS.runClearTTS(target as TTS)

            0x17 -> loadEmojiFont()

            // Applies the current value of stateHolder, cast to CameraState.
            0x18 -> (target as StateApplier).run {
                this.applyState(this.stateHolder.current as CameraState)
            }

            0x19 -> (target as androidx.camera.core.impl.g_2).a()

            0x1a -> {
                // Rebuilds the preview session config for request.useCase, but only when the use
                // case is attached to a camera whose id equals request.cameraId; otherwise the
                // branch does nothing.
                val request = target as PreviewSessionRequest
                val UseCaseSessionError =
                    SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET
                val useCase = request.useCase
                val cameraId = request.cameraId
                val sameCamera = if (useCase.a() == null) {
                    false
                } else {
                    val camera = useCase.a()
                    Checks.requireNotNull(camera, "No camera attached to use case: $useCase")
                    cameraId == camera.i_2.a
                }
                if (sameCamera) {
                    val config = request.config
                    val resolution = request.resolution
                    // The rebuild must run on the main thread, and the config must carry a U_2.n0
                    // option; without it the exception names the config's target name, falling
                    // back to config.toString().
                    Threads.checkMainThread()

                    if ((config.i(U_2.n0, null) as androidx.camera.core.impl.M_2?) == null) {
                        val optionId = config.toString()
                        throw IllegalStateException(
                            "Implementation is missing option unpacker for " +
                                (config.i(TargetOptions.targetName, optionId) as String)
                        )
                    }

                    val sessionBuilder = L_2()
                    val defaultSessionConfig = config.i(U_2.m0, null) as O_2?
                    var tagBundle = F_2.c
                    // The template type and tag bundle start from O_2.a() and F_2.c, and a default
                    // session config under U_2.m0 overrides both with its repeating config's
                    // values.
                    var templateType = O_2.a().f.c
                    val sessionStateCallbacks = sessionBuilder.d
                    val deviceStateCallbacks = sessionBuilder.c
                    val captureBuilder = sessionBuilder.b
                    if (defaultSessionConfig != null) {
                        val repeatingConfig = defaultSessionConfig.f
                        templateType = repeatingConfig.c
                        // Callbacks are added only if not already present, so duplicates collapse
                        // to their first position and the builder's order is kept.
                        for (callback in defaultSessionConfig.b as List<CameraDevice.StateCallback>) {
                            if (deviceStateCallbacks.contains(callback)) {
                                continue
                            }
                            deviceStateCallbacks.add(callback)
                        }
                        for (callback in defaultSessionConfig.c as List<CameraCaptureSession.StateCallback>) {
                            if (sessionStateCallbacks.contains(callback)) {
                                continue
                            }
                            sessionStateCallbacks.add(callback)
                        }
                        captureBuilder.a(repeatingConfig.d)
                        tagBundle = repeatingConfig.b
                    }
                    captureBuilder.b = D_2.l(tagBundle)
                    // A template type set on the config wins over the one chosen above, which is
                    // passed as the fallback.
                    captureBuilder.c = config.i(CaptureOptions.templateType, templateType) as Int?

                    val deviceStateCallback =
                        config.i(CaptureOptions.deviceStateCallback, NoOpDeviceCallback()) as CameraDevice.StateCallback
                    // The config's device and session callbacks, or no-op ones, are added with the
                    // same duplicate check, while the capture callback is wrapped in
                    // CaptureCallbackWrapper and added without one.
                    if (!deviceStateCallbacks.contains(deviceStateCallback)) {
                        deviceStateCallbacks.add(deviceStateCallback)
                    }
                    val sessionStateCallback =
                        config.i(CaptureOptions.sessionStateCallback, NoOpSessionCallback()) as CameraCaptureSession.StateCallback
                    if (!sessionStateCallbacks.contains(sessionStateCallback)) {
                        sessionStateCallbacks.add(sessionStateCallback)
                    }
                    val sessionCaptureCallback =
                        config.i(CaptureOptions.sessionCaptureCallback, NoOpCaptureCallback()) as CameraCaptureSession.CaptureCallback
                    sessionBuilder.a(CaptureCallbackWrapper(sessionCaptureCallback))

                    val optionsBundle = D_2.j()
                    val sessionEventsOption = CaptureOptions.sessionEvents
                    optionsBundle.n(sessionEventsOption, config.i(sessionEventsOption, SessionEvents.none()) as SessionEvents)
                    val physicalCameraIdOption = CaptureOptions.physicalCameraId
                    optionsBundle.n(physicalCameraIdOption, config.i(physicalCameraIdOption, null) as String?)
                    val streamUseCaseOption = CaptureOptions.streamUseCase
                    // The stream use case falls back to -1L, and session events, physical camera
                    // id and stream use case go into one options bundle for the capture builder.
                    val streamUseCase = config.i(streamUseCaseOption, -1L) as Long
                    optionsBundle.n(streamUseCaseOption, streamUseCase)
                    captureBuilder.c(optionsBundle)

                    // Every option of config is then visited by an OptionCopier into the
                    // collector, and the collected options are added as a CaptureOptionsConfig.
                    val optionCollector = OptionCollector(1)
                    config.g(OptionCopier(4, optionCollector, config))
                    val collectedOptions = F_2.f(optionCollector.options)
                    captureBuilder.c(CaptureOptionsConfig(collectedOptions, 4))

                    val captureProcessor = config.i(G_2.c, null) as androidx.camera.core.impl.o_2?
                    val oldSurface = useCase.i
                    if (oldSurface != null) {
                        oldSurface.a()
                        useCase.i = null
                    }
                    useCase.j = null

                    val rgba8888Required = config.i(G_2.d, false) as Boolean
                    val camera = useCase.a()
                    val surfaceRequest = PreviewSurfaceRequest(resolution, camera, rgba8888Required)
                    useCase.j = surfaceRequest
                    val surfaceProvider = useCase.g
                    // With a surface provider present, the new request is sent to it on useCase.h
                    // through an IndexedSurfaceTask.
                    if (surfaceProvider != null) {
                        val pendingRequest = useCase.j
                        useCase.h.execute(IndexedSurfaceTask(1, surfaceProvider, pendingRequest))
                        useCase.a()
                    }
                    // With a capture processor, output goes through a ProcessingSurface on its own
                    // CameraX-preview_processing HandlerThread; the thread is handed to a
                    // ThreadTask that runs on the direct executor when the surface's termination
                    // future completes.
                    if (captureProcessor != null) {
                        val captureStage = DefaultCaptureStage(15)
                        val processingThread = HandlerThread("CameraX-preview_processing")
                        processingThread.start()
                        val stageTag = captureStage.hashCode().toString()
                        val processingSurface = ProcessingSurface(
                            resolution.width,
                            resolution.height,
                            config.c(androidx.camera.core.impl.u_2.e0) as Int,
                            Handler(processingThread.looper),
                            captureStage,
                            captureProcessor,
                            surfaceRequest.surface as androidx.camera.core.impl.y_2,
                            stageTag
                        )
                        // The capture callback is read under the surface lock, and a surface
                        // already released throws instead.
                        val processingCallback = synchronized(processingSurface.lock) {
                            if (processingSurface.released) {
                                throw IllegalStateException("ProcessingSurface already released!")
                            }
                            processingSurface.captureCallback
                        }
                        sessionBuilder.a(processingCallback)
                        FutureChains.from(processingSurface.terminationFuture)
                            .addListener(ThreadTask(processingThread, 1), CameraExecutors.directExecutor())
                        useCase.i = processingSurface
                        // The stage's hash code string is put under key stageTag with value 0 in
                        // sessionBuilder.b.f.a.
                        sessionBuilder.b.f.a.put(stageTag, 0)
                    } else {
                        val unpacker = config.i(G_2.b, null)
                        if (unpacker != null) {
                            throw ClassCastException()
                        }
                        useCase.i = surfaceRequest.surface as androidx.camera.core.impl.y_2
                    }
                    // Only with a surface provider is the chosen surface added to sessionBuilder.a
                    // as an output config and to sessionBuilder.b.a.
                    if (useCase.g != null) {
                        val deferrableSurface = useCase.i
                        val outputConfig = androidx.camera.core.impl.d_2.a(deferrableSurface).u()
                        sessionBuilder.a.add(outputConfig)
                        sessionBuilder.b.a.add(deferrableSurface)
                    }
                    // A new PreviewSessionRequest with the same use case, camera id, config and
                    // resolution is added to sessionBuilder.e.
                    val errorListener = PreviewSessionRequest(useCase, cameraId, config, resolution)
                    sessionBuilder.e.add(errorListener)

                    // The built config is stored in useCase.f; each of its surfaces without an f
                    // value gets the use case's class, and each observer in useCase.a_6 is sent
                    // the new config and useCase.e on its own executor.
                    useCase.f = sessionBuilder.b()
                    for (surface in useCase.f.b() as List<androidx.camera.core.impl.q_2>) {
                        if (surface.f == null) {
                            surface.f = useCase.javaClass
                        }
                    }
                    for (observer in useCase.a_6 as HashSet<androidx.camera.camera2.internal.h_2>) {
                        val useCaseId = androidx.camera.camera2.internal.h_2.e(useCase)
                        observer.c.execute(
                            androidx.camera.camera2.internal.a_2(observer, useCaseId, useCase.f, useCase.e)
                        )
                    }
                }
            }

            0x1b -> {
                // Calls onClosed on every session in the set, in insertion order, passing each
                // session as its own argument.
                for (session in target as LinkedHashSet<SessionCallbackTarget>) {
                    session.onClosed(session)
                }
            }

            // onReady receives the target itself; any kind without a branch falls through to
            // SessionReleaser.release.
            0x1c -> (target as SessionCallbackTarget).run { this.onReady(this) }

            else -> SessionReleaser.release(target as SessionReleaser)
        }
    }
}
