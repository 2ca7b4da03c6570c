// Stand-in for appcompat's MenuBuilder (compile only: no job of this app reaches it; appcompat posts its own overflow runnable).
package menu;

public final class MenuModel {
	public MenuCallback callback;
}
