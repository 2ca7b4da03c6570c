// Stand-in for CameraX's postview-bitmap delivery (compile only: no job of this app reaches it; the app registers no postview callback).
package takepicture;

import android.graphics.Bitmap;

public final class BitmapDelivery implements Runnable {
	public final TakeRequest request;
	public final Bitmap bitmap;

	public BitmapDelivery(TakeRequest request, Bitmap bitmap) {
		this.request = request;
		this.bitmap = bitmap;
	}

	/**
	 * Empty; CameraX hands the bitmap to the callback.
	 */
	@Override
	public void run() {
	}
}
