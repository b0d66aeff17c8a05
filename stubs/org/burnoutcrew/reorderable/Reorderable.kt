/*
 * Stand-in for org.burnoutcrew.composereorderable:reorderable (0.9.x API; the registry doesn't
 * serve it): only the members NavBarSettingScreen calls. A drag that begins on a detectReorder
 * handle carries its row along the list; whenever the row's middle passes over another row that
 * canDragOver allows, onMove is asked to move it there.
 */
package org.burnoutcrew.reorderable

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChangeIgnoreConsumed
import androidx.compose.ui.zIndex

/** A row's place in the list and its key. */
data class ItemPosition(val index: Int, val key: Any?)

class ReorderableLazyListState internal constructor(
    val listState: LazyListState,
    private val onMove: () -> (ItemPosition, ItemPosition) -> Unit,
    private val canDragOver: () -> ((draggedOver: ItemPosition, dragging: ItemPosition) -> Boolean)?,
    private val onDragEnd: () -> ((startIndex: Int, endIndex: Int) -> Unit)?,
) {
    /** Key of the row being dragged, null when none is. */
    var draggingItemKey: Any? by mutableStateOf(null)
        private set

    private var startIndex = 0
    private var draggingIndex = 0
    private var startOffset = 0
    private var delta by mutableFloatStateOf(0f)

    /** The pointer that went down on a handle, for the list to take up. */
    internal var handleDown: PointerId? = null

    private fun visibleItem(key: Any?) = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == key }

    internal fun start(y: Float): Boolean {
        val item = listState.layoutInfo.visibleItemsInfo.firstOrNull { y >= it.offset && y < it.offset + it.size }
            ?: return false
        draggingItemKey = item.key
        startIndex = item.index
        draggingIndex = item.index
        startOffset = item.offset
        delta = 0f
        return true
    }

    internal fun drag(dy: Float) {
        val dragged = visibleItem(draggingItemKey) ?: return
        delta += dy
        // The last move is not laid out yet: wait for it before looking for the next one.
        if (dragged.index != draggingIndex) return
        val middle = startOffset + delta + dragged.size / 2f
        val target = listState.layoutInfo.visibleItemsInfo.firstOrNull {
            it.key != dragged.key && middle >= it.offset && middle < it.offset + it.size
        } ?: return
        val from = ItemPosition(dragged.index, dragged.key)
        val to = ItemPosition(target.index, target.key)
        if (canDragOver()?.invoke(to, from) == false) return
        onMove()(from, to)
        draggingIndex = target.index
    }

    internal fun end() {
        if (draggingItemKey == null) return
        onDragEnd()?.invoke(startIndex, draggingIndex)
        draggingItemKey = null
        delta = 0f
    }

    /** How far the dragged row is drawn from the place the list gives it. */
    internal fun translation(key: Any?): Float =
        if (key != draggingItemKey) 0f else visibleItem(key)?.let { startOffset + delta - it.offset } ?: 0f
}

@Composable
fun rememberReorderableLazyListState(
    onMove: (ItemPosition, ItemPosition) -> Unit,
    listState: LazyListState = rememberLazyListState(),
    canDragOver: ((draggedOver: ItemPosition, dragging: ItemPosition) -> Boolean)? = null,
    onDragEnd: ((startIndex: Int, endIndex: Int) -> Unit)? = null,
): ReorderableLazyListState {
    val move by rememberUpdatedState(onMove)
    val dragOver by rememberUpdatedState(canDragOver)
    val dragEnd by rememberUpdatedState(onDragEnd)
    return remember(listState) { ReorderableLazyListState(listState, { move }, { dragOver }, { dragEnd }) }
}

/** On the list: follows a drag that began on one of its rows' handles. */
fun Modifier.reorderable(state: ReorderableLazyListState): Modifier = pointerInput(state) {
    awaitEachGesture {
        val down = awaitFirstDown(requireUnconsumed = false)
        if (state.handleDown != down.id) return@awaitEachGesture
        state.handleDown = null
        if (!state.start(down.position.y)) return@awaitEachGesture
        try {
            while (true) {
                // Seen before the list's own scrolling, which then never gets the gesture.
                val change = awaitPointerEvent(PointerEventPass.Initial).changes.firstOrNull { it.id == down.id } ?: break
                if (!change.pressed) break
                state.drag(change.positionChangeIgnoreConsumed().y)
                change.consume()
            }
        } finally {
            state.end()
        }
    }
}

/** On a row's handle: a press here starts dragging that row. */
fun Modifier.detectReorder(state: ReorderableLazyListState): Modifier = pointerInput(state) {
    awaitEachGesture {
        state.handleDown = awaitFirstDown(requireUnconsumed = false).id
    }
}

/** A row of a reorderable list; [key] is the key the row was given in items(). */
@Composable
fun LazyItemScope.ReorderableItem(
    reorderableState: ReorderableLazyListState,
    key: Any?,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit,
) {
    val isDragging = key == reorderableState.draggingItemKey
    Box(
        modifier
            .zIndex(if (isDragging) 1f else 0f)
            .graphicsLayer { translationY = reorderableState.translation(key) }
    ) {
        content(isDragging)
    }
}
