/*
 * Applies the same change in both measuring and drawing, so text is laid out with exactly the
 * baseline shift or skew it is drawn with.
 */
package text.spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

// Kind 0 shifts the baseline by a fraction of the ascent; any other kind adds to the text skew.
public final class MetricScaleSpan extends MetricAffectingSpan {
    public final float scale;
    public final int kind;

    public MetricScaleSpan(float scale, int kind) {
        this.kind = kind;
        this.scale = scale;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (kind) {
            case 0:
                // Ascent is negative, so a positive scale moves the baseline up: with ascent -40
                // and scale 0.51, ceil(-20.4) is -20, and baselineShift falls by 20 on top of any
                // existing shift.
                textPaint.baselineShift = (int) (float) Math.ceil(textPaint.ascent() * scale) + textPaint.baselineShift;
                return;
            default:
                // Skew is added to the existing value, so -0.25 applied over 0.1 gives -0.15.
                textPaint.setTextSkewX(textPaint.getTextSkewX() + this.scale);
                return;
        }
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        switch (kind) {
            case 0:
                // Kept identical to the draw path; if they differed, measured widths would not
                // match what is drawn.
                textPaint.baselineShift = (int) (float) Math.ceil(textPaint.ascent() * scale) + textPaint.baselineShift;
                return;
            default:
                textPaint.setTextSkewX(textPaint.getTextSkewX() + this.scale);
                return;
        }
    }
}
