/*
 * Implements a replacement span that draws nothing and reports a width of zero. When measured, it
 * records the paint's font metrics and widens the line's metrics to fit its height. Its getters
 * throw until getSize has run at least once.
 */
package text.spans;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.text.style.ReplacementSpan;

public final class PlaceholderSpan extends ReplacementSpan {
    public FontMetricsInt fontMetrics;
    public int height;
    /**
     * Set at the start of getSize, so getHeight and the recorded metrics are only usable after the
     * first measure.
     */
    public boolean laidOut;
    public int width;

    public final FontMetricsInt getFontMetrics() {
        FontMetricsInt fontMetricsInt = this.fontMetrics;
        if (fontMetricsInt != null) {
            return fontMetricsInt;
        }
        // Reached only before getSize has stored metrics.
        Intrinsics.throwUninitializedPropertyAccessException("fontMetrics");
        throw null;
    }

    public final int getHeight() {
        if (!this.laidOut) {
            throw new IllegalStateException("PlaceholderSpan is not laid out yet.");
        }
        return this.height;
    }

    /**
     * Left empty, so nothing is rendered over the span's range.
     */
    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int start,
            int end, float x, int top, int y, int bottom, Paint paint) {
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int start,
            int end, FontMetricsInt fontMetricsInt) {
        this.laidOut = true;
        paint.getTextSize();
        this.fontMetrics = paint.getFontMetricsInt();
        // Ascent is normally negative and descent positive, so ascent -30 and descent 8 pass,
        // while equal values throw.
        if (getFontMetrics().descent <= getFontMetrics().ascent) {
            throw new IllegalArgumentException("Invalid fontMetrics: line height can not be negative.");
        }
        // Both sizes come out as 0 here.
        this.width = (int) Math.ceil(0.0f);
        this.height = (int) Math.ceil(0.0f);
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = getFontMetrics().ascent;
            fontMetricsInt.descent = getFontMetrics().descent;
            fontMetricsInt.leading = getFontMetrics().leading;
            int ascent = fontMetricsInt.ascent;
            int height = getHeight();
            // With height 0 and ascent -30, -30 > 0 is false and the ascent is kept; with a height
            // of 50, -30 > -50 would raise the ascent to -50.
            if (ascent > (-height)) {
                fontMetricsInt.ascent = -getHeight();
            }
            // Top and bottom are widened so they always enclose the adjusted ascent and descent.
            fontMetricsInt.top = Math.min(getFontMetrics().top, fontMetricsInt.ascent);
            fontMetricsInt.bottom = Math.max(getFontMetrics().bottom, fontMetricsInt.descent);
        }
        if (!this.laidOut) {
            throw new IllegalStateException("PlaceholderSpan is not laid out yet.");
        }
        return this.width;
    }
}
