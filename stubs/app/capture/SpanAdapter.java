// Stand-in for emoji2's EmojiSpan: the span that marks one emoji's range.
package app.capture;

public class SpanAdapter {
    public final SpanOptions options;

    public SpanAdapter(SpanOptions options) {
        this.options = options;
    }
}
