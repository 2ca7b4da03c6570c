// Stands in for ui-text's internal FontFamilyResolverImpl: its platform loader d and its cache e.
package a1;

public final class e_2 {
	public final Object d;
	public final Object e;

	public e_2(Object platformLoader, Object cache) {
		this.d = platformLoader;
		this.e = cache;
	}
}
