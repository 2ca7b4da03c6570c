// Stands in for ui viewinterop's internal ViewFactoryHolder: it makes the view from the factory;
// that view is the node it hands back as layoutNode.
package internals.ui

import android.content.Context
import android.view.View

import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.saveable.SaveableStateRegistry

internal class ViewFactoryHolder(
    context: Context, factory: (Context) -> View, parentContext: CompositionContext?,
    saveStateRegistry: SaveableStateRegistry?, compositeKeyHash: Int, owner: Owner,
) {
    val layoutNode: View = factory(context)
}
