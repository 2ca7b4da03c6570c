// Stand-in for CameraX's Preview.SurfaceProvider.
package core;

public interface SurfaceSupplier {
	void onRequest(FrameRequest request);
}
