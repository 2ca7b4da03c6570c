// Adapter for ui-unit's Velocity, whose members Java can't call (mangled names): getX and getY are x
// and y of a packed velocity (x in the high 32 bits), toString hands on to Velocity.toString.
package internals.unit

import androidx.compose.ui.unit.Velocity

object VelocityAdapter {
    @JvmStatic
    fun getX(velocity: Long): Float = Float.fromBits((velocity shr 32).toInt())

    @JvmStatic
    fun getY(velocity: Long): Float = Float.fromBits(velocity.toInt())

    @JvmStatic
    fun toString(velocity: Long): String = Velocity(getX(velocity), getY(velocity)).toString()
}
