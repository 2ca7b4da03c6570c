// Stands in for ui-text's internal TypefaceRequestCache: its lock J and its LruCache K.
package D1;

import androidx.collection.LruCache;

public final class o_2 {
	public final Object J = new U1.g_2();
	public final LruCache<Object, Object> K = new LruCache<>(16);
}
