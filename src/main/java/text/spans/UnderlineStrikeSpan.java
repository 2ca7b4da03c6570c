/*
 * Sets underline and strike-through on text drawn under the span to fixed on or off values.
 */
package text.spans;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class UnderlineStrikeSpan extends CharacterStyle {
    public final boolean strikeThru;
    public final boolean underline;

    public UnderlineStrikeSpan(boolean underline, boolean strikeThru) {
        this.underline = underline;
        this.strikeThru = strikeThru;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Both flags are set outright, so a false value turns off a decoration that an earlier
        // span applied.
        textPaint.setUnderlineText(this.underline);
        textPaint.setStrikeThruText(this.strikeThru);
    }
}
