// Stands in for ui-text's internal FontFamilyResolverImpl: its platform font loader and its typeface
// request cache.
package internals.text;

public final class FontFamilyResolverImpl {
	public final Object platformFontLoader;
	public final Object typefaceRequestCache;

	public FontFamilyResolverImpl(Object platformLoader, Object cache) {
		this.platformFontLoader = platformLoader;
		this.typefaceRequestCache = cache;
	}
}
