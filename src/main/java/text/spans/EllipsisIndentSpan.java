/*
 * Implements a leading-margin span that reserves no margin. When drawing, it shifts the canvas
 * right by the ellipsis padding of the last line, but only when that line is ellipsized and the
 * padding is non-zero.
 */
package text.spans;

import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.android.style.IndentationFixSpanKt;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class EllipsisIndentSpan implements LeadingMarginSpan {
    @Override
    public final int getLeadingMargin(boolean first) {
        // A zero margin means the span changes only where the line is drawn, not the width
        // available for text.
        return 0;
    }

    // Shifts the last line by its ellipsis padding when that line is ellipsized.
    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence charSequence, int start, int end, boolean first, Layout layout) {
        // With a null layout or paint, the method does nothing.
        if (layout != null && paint != null) {
            final int line = layout.getLineForOffset(start);
            // Earlier lines return here, so only the final line can be shifted.
            if (line != layout.getLineCount() - 1) {
                return;
            }
            TextDirectionHeuristic textDirectionHeuristic = TextDirectionHeuristics.LTR;
            if (layout.getEllipsisCount(line) <= 0) {
                return;
            }
            float width = IndentationFixSpanKt.getEllipsizedLeftPadding(layout, line, paint) +
                    IndentationFixSpanKt.getEllipsizedRightPadding(layout, line, paint);
            // When both paddings sum to zero, nothing is translated.
            if (width == 0.0f) {
                return;
            }
            Intrinsics.checkNotNull(canvas);
            // For example, 12 px of left padding and 0 px of right padding move everything drawn
            // afterwards on this canvas 12 px to the right.
            canvas.translate(width, 0.0f);
        }
    }
}
