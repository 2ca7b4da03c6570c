// Stand-in for Compose's onVirtualViewTranslationResponses (compile only: no job of this app reaches it).
package translation;

import android.util.LongSparseArray;

public final class TranslationResponses {
	private TranslationResponses() {
	}

	/**
	 * Drops the responses; Compose applies the translated text.
	 */
	public static void apply(TranslationHost host, LongSparseArray responses) {
	}
}
