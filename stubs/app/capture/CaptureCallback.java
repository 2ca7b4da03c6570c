// Stand-in for emoji2's EmojiProcessor.EmojiProcessCallback, implemented by DeviceHelper's
// unreached span role.
package app.capture;

public interface CaptureCallback {
    Object getSpannableText();

    boolean setSpan2(CharSequence text, int start, int end, SpanOptions options);
}
