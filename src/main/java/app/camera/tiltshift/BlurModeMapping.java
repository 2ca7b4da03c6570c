/*
 * Maps each BlurMode ordinal to a case number, 1 for LINEAR and 2 for RADIAL; a constant missing
 * at runtime raises NoSuchFieldError, which is caught, so its slot stays 0.
 */
package app.camera.tiltshift;

import no.obmevel.tiltshift.effect.BlurMode;

public abstract class BlurModeMapping {
    public static final int[] $SwitchMap$no$naiv$tiltshift$effect$BlurMode;

    static {
        int[] is = new int[BlurMode.values().length];
        try {
            is[BlurMode.LINEAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlurMode.RADIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$no$naiv$tiltshift$effect$BlurMode = is;
    }
}
