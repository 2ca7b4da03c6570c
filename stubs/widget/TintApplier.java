// Stand-in for AppCompat's ResourceManagerInternal.tintDrawable (package-private there): applies a
// TintInfo's tint list and mode to a drawable.
package widget;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.TintInfo;

public final class TintApplier {
    private TintApplier() {
    }

    /**
     * AppCompat sets or clears a color filter instead.
     */
    public static void applyTint(Drawable drawable, TintInfo tint, int[] state) {
        if (tint.mHasTintList) {
            drawable.setTintList(tint.mTintList);
        }
        if (tint.mHasTintMode) {
            drawable.setTintMode(tint.mTintMode);
        }
        drawable.setState(state);
    }
}
