// Stand-in for a CameraX capture-result listener waiting for a session update (compile only: no job of this app reaches it).
package camera2;

import android.hardware.camera2.TotalCaptureResult;

public final class PendingResultListener implements ResultListener {
	@Override
	public boolean onCaptureResult(TotalCaptureResult result) {
		return true;
	}
}
