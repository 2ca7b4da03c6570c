// TEMPORARY stand-in for app/camera2/EditorViewModel.java (first-commit file, still excluded from the
// build until the capture/gallery issue brings it in; delete this file then): only the camera
// controller that SurfaceSetupCoroutine and ZoomChangeCallback read.
package app.camera2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.camera.tiltshift.CameraController;

public final class EditorViewModel extends AndroidViewModel {
	public final CameraController processor;

	public EditorViewModel(Application application) {
		super(application);
		this.processor = new CameraController(application);
	}
}
