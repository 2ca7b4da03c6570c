// Stands in for ui viewinterop's internal ViewFactoryHolder: it makes the view from the factory;
// that view is the node it hands back as layoutNode.
package internals.ui

import O0.n0_2

import android.content.Context
import android.view.View

import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.saveable.SaveableStateRegistry

internal class n_2(
    context: Context, factory: (Context) -> View, parentContext: CompositionContext?,
    saveStateRegistry: SaveableStateRegistry?, compositeKeyHash: Int, owner: n0_2,
) {
    val layoutNode: View = factory(context)
}
