// Stands in for ui-text's internal platform typeface factory (createAndroidTypeface: a family name,
// or the default, at a weight and style; style 1 is italic), merged with the lock object its cache
// uses.
package internals.text;

import android.graphics.Typeface;

import androidx.compose.ui.text.font.FontWeight;

public final class PlatformTypefaces {
	public static Typeface createAndroidTypeface(String familyName, FontWeight weight, int style) {
		Typeface family = familyName == null ? Typeface.DEFAULT : Typeface.create(familyName, Typeface.NORMAL);
		return Typeface.create(family, weight.getWeight(), style == 1);
	}
}
