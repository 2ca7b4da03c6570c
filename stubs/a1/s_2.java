// Stands in for ui-text's internal TypefaceResult.Immutable: a loaded typeface and whether it may be
// cached (J).
package a1;

import android.graphics.Typeface;

public final class s_2 {
	public final Typeface typeface;
	public final boolean J;

	public s_2(Typeface typeface, boolean cacheable) {
		this.typeface = typeface;
		this.J = cacheable;
	}
}
