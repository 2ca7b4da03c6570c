// Stands in for the tail of compose-runtime's Updater.set for the composite key hash (remember the
// hash, then apply it to the node), which the compiler inlines and Java can't call.
@file:JvmName("KeyHashes")

package keys

import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
fun apply(remembered: Int, composer: Composer, hash: Int, setter: Function2<*, Int, Unit>) {
    composer.updateRememberedValue(remembered)
    composer.apply(hash, setter as Any?.(Int) -> Unit)
}
