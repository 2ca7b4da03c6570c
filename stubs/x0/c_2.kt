// Adapter for ui-geometry's Offset, whose members Java can't call (mangled names): d and e are x and
// y of a packed offset (x in the high 32 bits), i scales one through Offset.times.
package x0

import androidx.compose.ui.geometry.Offset

object c_2 {
    @JvmStatic
    fun d(offset: Long): Float = Float.fromBits((offset shr 32).toInt())

    @JvmStatic
    fun e(offset: Long): Float = Float.fromBits(offset.toInt())

    @JvmStatic
    fun i(operand: Float, offset: Long): Long {
        val scaled = Offset(d(offset), e(offset)) * operand
        return (scaled.x.toRawBits().toLong() shl 32) or (scaled.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
