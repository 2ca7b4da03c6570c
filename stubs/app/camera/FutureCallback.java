// Stand-in for CameraX's FutureCallback.
package app.camera;

public interface FutureCallback {
	void onSuccess(Object result);

	void onFailure(Throwable failure);
}
