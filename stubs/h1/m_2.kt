// Adapter for ui-unit's Velocity, whose members Java can't call (mangled names): a and b are x and y
// of a packed velocity (x in the high 32 bits), f hands on to Velocity.toString.
package h1

import androidx.compose.ui.unit.Velocity

object m_2 {
    @JvmStatic
    fun a(velocity: Long): Float = Float.fromBits((velocity shr 32).toInt())

    @JvmStatic
    fun b(velocity: Long): Float = Float.fromBits(velocity.toInt())

    @JvmStatic
    fun f(velocity: Long): String = Velocity(a(velocity), b(velocity)).toString()
}
