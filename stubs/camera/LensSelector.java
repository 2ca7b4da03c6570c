// Stand-in for CameraX's CameraSelector: picks a lens by its facing.
package camera;

import android.hardware.camera2.CameraCharacteristics;

public final class LensSelector {
	public static final LensSelector DEFAULT_BACK_CAMERA = new LensSelector(CameraCharacteristics.LENS_FACING_BACK);
	public static final LensSelector DEFAULT_FRONT_CAMERA = new LensSelector(CameraCharacteristics.LENS_FACING_FRONT);
	public final int lensFacing;

	public LensSelector(int lensFacing) {
		this.lensFacing = lensFacing;
	}

	@Override
	public String toString() {
		return "LensSelector(lensFacing=" + this.lensFacing + ")";
	}
}
