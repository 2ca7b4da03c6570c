// Adapter for ui-geometry's Offset, whose members Java can't call (mangled names): getX and getY of a
// packed offset (x in the high 32 bits), and times, which scales one through Offset.times.
package androidx.compose.ui.geometry

object OffsetAdapter {
    @JvmStatic
    fun getX(offset: Long): Float = Float.fromBits((offset shr 32).toInt())

    @JvmStatic
    fun getY(offset: Long): Float = Float.fromBits(offset.toInt())

    @JvmStatic
    fun times(operand: Float, offset: Long): Long {
        val scaled = Offset(getX(offset), getY(offset)) * operand
        return (scaled.x.toRawBits().toLong() shl 32) or (scaled.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
