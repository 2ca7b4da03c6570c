// Stands in for compose-runtime's Updater.set, an inline member of a value class that Java can't
// call; hands on to the real Updater (the node type is internal, so the setter is taken as is).
@file:JvmName("NodeUpdates")

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

@Suppress("UNCHECKED_CAST")
fun <T> set(setter: Function2<*, T, Unit>, composer: Composer, value: T) =
    Updater<Any?>(composer).set(value, setter as Any?.(T) -> Unit)
