/*
 * Finds what is on screen in Robolectric tests by walking every window the process has added.
 * rootViews reads the window manager's view list by reflection, composeRoots finds the Compose
 * hosts in each view tree, and nodes flattens their unmerged semantics trees. screenTexts joins
 * Compose text with TextView text. clickOn takes the first node whose text or content description
 * matches, then runs the nearest click action found by climbing from that node toward the root.
 */
package com.telnerix.call

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** Every window on screen: the activity's and the dialogs' over it. */
fun rootViews(): List<View> {
    // WindowManagerGlobal is a hidden platform class, so it is reached by name; its process-wide
    // instance holds the views of every added window, dialogs included.
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    // The private mViews field is copied with toList, so windows added or removed later do not
    // change the returned list.
    @Suppress("UNCHECKED_CAST")
    return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
}

/**
 * Depth-first: a view that is a Compose root is listed, and its children are still searched, so
 * nested roots are found too.
 */
private fun composeRoots(view: View): List<ViewRootForTest> =
    (if (view is ViewRootForTest) listOf(view) else emptyList()) +
        (if (view is ViewGroup) (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) } else emptyList())

/**
 * Pre-order flattening: the node comes first, then each child's whole subtree, and every node
 * stays separate rather than being merged into a clickable parent.
 */
private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

private fun nodes() = rootViews().flatMap(::composeRoots).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

/** The texts on screen, Compose and plain views alike. */
fun screenTexts(): List<String> {
    fun views(v: View): List<String> = (if (v is TextView) listOf(v.text.toString()) else emptyList()) +
        (if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList())
    // A node's Text property is a list, so one node can add several strings; Compose texts come
    // first, then TextView texts from all windows.
    return nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } +
        rootViews().flatMap(::views)
}

/** Clicks the node showing [label] as its text or content description (or its clickable parent). */
fun clickOn(label: String) {
    // Text must equal label exactly, while the content description only has to hold label as one
    // of its entries; if nothing matches, first throws NoSuchElementException.
    val node = nodes().first { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true ||
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true
    }
    // Climbs parent by parent until a node has OnClick, so a label inside a button clicks the
    // button; firstNotNullOf throws if no ancestor has one.
    generateSequence(node) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!()
}
