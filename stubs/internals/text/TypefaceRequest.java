// Stands in for ui-text's internal TypefaceRequest: font family, weight and style.
package internals.text;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

public final class TypefaceRequest {
	public final FontFamily fontFamily;
	public final FontWeight fontWeight;
	public final int fontStyle;

	public TypefaceRequest(FontFamily fontFamily, FontWeight weight, int style) {
		this.fontFamily = fontFamily;
		this.fontWeight = weight;
		this.fontStyle = style;
	}
}
