package com.obdaro.android.mln

import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

/**
 * Reads what the Compose screens show: the merged semantics nodes of every attached window
 * (activities and dialogs). Create it before the activity.
 */
class ScreenReader {
    private val roots = mutableListOf<ViewRootForTest>()

    init {
        ViewRootForTest.onViewCreatedCallback = { roots += it }
    }

    private fun nodes(): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idle()
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            nodes += node
            node.children.forEach(::walk)
        }
        roots.filter { it.view.isAttachedToWindow }.forEach { walk(it.semanticsOwner.rootSemanticsNode) }
        return nodes
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

    /** The texts shown, one line per node, the selected one marked with "(x)". */
    fun texts() = nodes().mapNotNull { node ->
        node.text()?.let { if (node.config.getOrNull(SemanticsProperties.Selected) == true) "(x) $it" else it }
    }

    fun click(text: String) {
        nodes().first { it.text()?.startsWith(text) == true }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
