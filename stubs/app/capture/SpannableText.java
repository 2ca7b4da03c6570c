// Stand-in for emoji2's UnprecomputeTextOnModificationSpannable: a Spannable that spans are set on.
package app.capture;

import android.text.Spannable;

public class SpannableText {
    public final Spannable text;

    public SpannableText(Spannable text) {
        this.text = text;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        text.setSpan(span, start, end, flags);
    }
}
