package no.obmevel.tiltshift;

import android.opengl.GLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stands in for the GPU behind GLSurfaceView, which Robolectric never drives: the main thread acts
 * as the GL thread, creating the surface once the view is attached and laid out, then running the
 * renderer's onDrawFrame on each requestRender and queued events in order.
 */
@Implements(GLSurfaceView.class)
public class ShadowGlSurfaceView extends ShadowSurfaceView {
	@RealObject
	private GLSurfaceView view;
	private GLSurfaceView.Renderer renderer;
	private boolean surfaceCreated;

	@Implementation
	protected void setRenderer(GLSurfaceView.Renderer renderer) {
		this.renderer = renderer;
		// View.post waits for the attach, and runs after the layout pass that sizes the view.
		view.post(this::drawFrame);
	}

	@Implementation
	protected void setEGLContextClientVersion(int version) {
	}

	@Implementation
	protected void setRenderMode(int renderMode) {
	}

	@Implementation
	protected void requestRender() {
		view.post(this::drawFrame);
	}

	@Implementation
	protected void queueEvent(Runnable event) {
		view.post(event);
	}

	@Implementation
	protected void onResume() {
	}

	@Implementation
	protected void onPause() {
	}

	private void drawFrame() {
		if (!surfaceCreated) {
			surfaceCreated = true;
			renderer.onSurfaceCreated(null, null);
			renderer.onSurfaceChanged(null, view.getWidth(), view.getHeight());
		}
		renderer.onDrawFrame(null);
	}
}
