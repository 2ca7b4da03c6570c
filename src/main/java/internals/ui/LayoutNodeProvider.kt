package internals.ui

import android.content.Context
import android.view.View

import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.saveable.SaveableStateRegistry

internal class LayoutNodeProvider(
    private val context: Context, private val content: (Context) -> View,
    private val parentCompositionContext: CompositionContext,
    private val density: SaveableStateRegistry,
    private val rootDepth: Int,
    private val slotReusePool: View,
) : () -> Any? {
    override fun invoke(): Any? {
        // Each call builds a new ViewFactoryHolder and returns only its layoutNode. A slotReusePool
        // that is not an Owner throws ClassCastException here.
        return ViewFactoryHolder(
            context,
            content,
            parentCompositionContext,
            density,
            rootDepth,
            slotReusePool as Owner
        ).layoutNode
    }
}
