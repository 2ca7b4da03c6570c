// Stand-in for appcompat's ActionMenuPresenter (compile only: no job of this app reaches it).
package widget;

import android.view.View;

import menu.MenuModel;

public final class MenuPresenter {
	public MenuModel menu;
	public View menuView;
	public OverflowPopup overflowPopup;
	public Runnable postedOpenRunnable;
}
