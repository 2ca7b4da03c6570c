// Stands in for foundation-layout's WindowInsetsHolder (its fields are private): the count of
// views it serves (accessCounter) and its insets listener.
package internals.layout;

public final class WindowInsetsHolder {
	public int accessCounter;
	public final InsetsListener insetsListener = new InsetsListener();
}
