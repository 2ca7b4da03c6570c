package app.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Colours of the camera screen's overlays, packed as Compose colours: the focus guide's lines
 * (primary on top, secondary as the darker outline under it), the shaded blurred areas, the saved
 * notice, the error banner, the busy indicator and the permission button labels.
 */
public abstract class OverlayColors {
    /**
     * Values are 0xAARRGGBB, where the alpha byte sets opacity. For example 0x80 is about 50%,
     * 0x33 20%, 0x99 60%, 0xB3 70% and 0xE6 90%.
     */
    public static final long primary = ColorKt.Color(0xFFFFFFFF);
    public static final long secondary = ColorKt.Color(0x80000000);
    public static final long guide = ColorKt.Color(0x33000000);
    public static final long noticeBackground = ColorKt.Color(0xB3000000);
    public static final long errorBackground = ColorKt.Color(0xE6B3261E);
    public static final long indicatorBackground = ColorKt.Color(0x99000000);
    public static final long indicatorColor = ColorKt.Color(0xFFFFFFFF);
    public static final long labelColor = ColorKt.Color(0xFFFFFFFF);
}
