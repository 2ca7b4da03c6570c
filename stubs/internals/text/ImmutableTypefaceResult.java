// Stands in for ui-text's internal TypefaceResult.Immutable: a loaded typeface and whether it may be
// cached.
package internals.text;

import android.graphics.Typeface;

public final class ImmutableTypefaceResult {
	public final Typeface typeface;
	public final boolean cacheable;

	public ImmutableTypefaceResult(Typeface typeface, boolean cacheable) {
		this.typeface = typeface;
		this.cacheable = cacheable;
	}
}
