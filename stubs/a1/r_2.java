// Stands in for ui-text's internal TypefaceRequest: font family a_2, weight b and style c.
package a1;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

public final class r_2 {
	public final FontFamily a_2;
	public final FontWeight b;
	public final int c;

	public r_2(FontFamily fontFamily, FontWeight weight, int style) {
		this.a_2 = fontFamily;
		this.b = weight;
		this.c = style;
	}
}
