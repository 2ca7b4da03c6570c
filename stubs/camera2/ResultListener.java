// Stand-in for CameraX's CaptureResultListener (compile only: no job of this app reaches it).
package camera2;

import android.hardware.camera2.TotalCaptureResult;

public interface ResultListener {
	boolean onCaptureResult(TotalCaptureResult result);
}
