// Stand-in for appcompat's ActionMenuPresenter.OverflowPopup (compile only: no job of this app reaches it).
package widget;

import android.view.View;

public final class OverflowPopup {
	public View anchor;
	private boolean showing;

	public boolean isShowing() {
		return this.showing;
	}

	/**
	 * Only sets the flag; appcompat's overflow popup actually appears.
	 */
	public void show(int x, int y, boolean useOffsets, boolean showTitle) {
		this.showing = true;
	}
}
