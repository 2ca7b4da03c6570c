// Stand-in for the callback holder of appcompat's menu and font loading (compile only: no job of this app reaches it).
package menu;

public final class MenuCallback {
	public Object owner;
}
