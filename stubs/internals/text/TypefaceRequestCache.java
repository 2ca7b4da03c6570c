// Stands in for ui-text's internal TypefaceRequestCache: its lock and its LruCache resultCache.
package internals.text;

import androidx.collection.LruCache;

public final class TypefaceRequestCache {
	public final Object lock = new PlatformTypefaces();
	public final LruCache<Object, Object> resultCache = new LruCache<>(16);
}
