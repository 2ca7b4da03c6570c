package app.camera2

import android.graphics.Bitmap
import android.graphics.Paint
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import no.obmevel.tiltshift.effect.BlurParameters
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OverlayDrawTest {
    @Suppress("UNCHECKED_CAST")
    @Test
    fun linearRotationHandleStandsAboveTheFocusCircle() {
        val lines = mutableListOf<FloatArray>()
        // Records each drawLine call's coordinates in canvas pixels.
        val recorder = object : android.graphics.Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)) {
            override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
                lines += floatArrayOf(startX, startY, stopX, stopY)
            }
        }
        // At density 1 a dp equals a pixel. The assertion takes the circle to be centred at 200 in
        // the 400 px canvas.
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(recorder), Size(400f, 400f)) {
            (OverlayAction(1, BlurParameters.DEFAULT) as DrawScope.() -> Unit)(this)
        }
        // The handle is drawn last, from 15 dp above the circle (radius 30 dp) down towards it.
        val handle = lines.last()
        // The handle starts above where it ends, and its end stays above the circle's top at y =
        // 170.
        assertTrue(handle[1] < handle[3] && handle[3] < 200f - 30f)
    }
}
