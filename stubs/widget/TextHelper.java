// Stand-in for appcompat's AppCompatTextHelper (compile only: no job of this app reaches it).
package widget;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TextHelper {
	public TextView textView;
	public Typeface typeface;
	public boolean asyncFontPending;
}
