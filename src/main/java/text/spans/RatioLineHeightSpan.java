/*
 * Adjusts line metrics so each line is lineHeight tall, splitting the added or removed height
 * between top and bottom by topRatio. The line starting at offset 0 can keep its font ascent, and
 * the line ending at spanEnd can keep its font descent. The adjusted values are computed once from
 * the first metrics seen and cached for every later line.
 */
package text.spans;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class RatioLineHeightSpan implements LineHeightSpan {
    /**
     * The cached values start at Integer.MIN_VALUE, which marks them as not yet computed.
     */
    public int cachedAscent;
    public int cachedDefaultAscent;
    public int cachedDescent;
    public int cachedDescentBottom;
    /**
     * These offsets hold how far the kept ascent and descent differ from the font's own values.
     */
    public int descentOffset;
    public int ascentOffset;
    public final float lineHeight;
    public final int spanEnd;
    public final boolean keepTop;
    public final boolean keepBottom;
    public final float topRatio;

    public RatioLineHeightSpan(float lineHeight, int spanEnd, boolean keepTop, boolean keepBottom, float topRatio) {
        this.lineHeight = lineHeight;
        this.spanEnd = spanEnd;
        this.keepTop = keepTop;
        this.keepBottom = keepBottom;
        this.topRatio = topRatio;
        this.cachedAscent = Integer.MIN_VALUE;
        this.cachedDefaultAscent = Integer.MIN_VALUE;
        this.cachedDescent = Integer.MIN_VALUE;
        this.cachedDescentBottom = Integer.MIN_VALUE;
        // Accepts ratios from 0 through 1 and exactly -1; for example, 1.5 throws after the fields
        // are already set.
        if ((((0.0f <= topRatio) && (topRatio <= 1.0f)) || topRatio == -1.0f)) {
            return;
        }
        throw new IllegalStateException("topRatio should be in [0..1] range or -1".toString());
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v,
            Paint.FontMetricsInt fontMetricsInt) {
        int descent = fontMetricsInt.descent;
        int ascent = fontMetricsInt.ascent;
        // Metrics with zero or negative height are left untouched.
        if (descent - ascent <= 0) {
            return;
        }
        boolean keepTop;
        boolean keepBottom;
        boolean startsHere = start == 0;
        boolean endsHere = end == spanEnd;
        keepTop = this.keepTop;
        keepBottom = this.keepBottom;
        // A single line that both starts at 0 and ends at spanEnd keeps its original metrics when
        // both keep flags are set.
        if ((!startsHere || !endsHere || !keepTop || !keepBottom)) {
            // The first call fixes the cache, so later lines with different font metrics reuse
            // values derived from the first line.
            if (this.cachedAscent == Integer.MIN_VALUE) {
                // With lineHeight 50, ascent -30 and descent 10, targetHeight is 50 and
                // extraHeight is 10.
                int targetHeight = (int) (float) Math.ceil(this.lineHeight);
                int extraHeight = targetHeight - (descent - ascent);
                float ratio;
                ratio = this.topRatio;
                // A ratio of -1 distributes the extra height in proportion to the font's ascent.
                if (ratio == -1.0f) {
                    ratio = Math.abs((float) fontMetricsInt.ascent) / (fontMetricsInt.descent - fontMetricsInt.ascent);
                }
                // Continuing the example with ratio -1, ratio becomes 30/40 = 0.75, so ceil(10 *
                // 0.25) = 3 goes below the line. When shrinking to 30, extraHeight is -10 and
                // ceil(-7.5) = -7.
                float topSpace = (float) (extraHeight <= 0 ? Math.ceil(extraHeight * ratio) : Math.ceil(extraHeight * (1.0f - ratio)));
                int descentShift = (int) topSpace;
                int fontMetricsDescent = fontMetricsInt.descent;
                int cachedDescent = fontMetricsDescent + descentShift;
                this.cachedDescent = cachedDescent;
                // In the growing example, cachedDescent is 13 and cachedDefaultAscent is 13 - 50 =
                // -37, so the top gains 7 and the bottom gains 3.
                this.cachedDefaultAscent = cachedDescent - targetHeight;
                this.cachedAscent = keepTop ? fontMetricsInt.ascent : cachedDefaultAscent;
                this.cachedDescentBottom = keepBottom ? fontMetricsDescent : cachedDescent;
                // With keepTop false, ascentOffset is -30 - (-37) = 7; with keepTop true, it is 0.
                this.ascentOffset = fontMetricsInt.ascent - this.cachedAscent;
                this.descentOffset = this.cachedDescentBottom - fontMetricsDescent;
            }
            // Only the line starting at offset 0 can get the kept ascent, and only the line ending
            // at spanEnd can get the kept descent; every other line gets the full adjusted values.
            fontMetricsInt.ascent = startsHere ? this.cachedAscent : this.cachedDefaultAscent;
            fontMetricsInt.descent = endsHere ? this.cachedDescentBottom : this.cachedDescent;
        }
    }
}
