// Stand-in for emoji2's TypefaceEmojiRasterizer as DeviceHelper's unreached span role reads it.
package app.capture;

public class SpanOptions {
    public int flags;
}
