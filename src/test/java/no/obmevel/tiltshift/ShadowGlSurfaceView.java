package no.obmevel.tiltshift;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.view.Surface;
import android.view.SurfaceView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNativeSurface;
import org.robolectric.shadows.ShadowSurfaceTexture;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stands in for the GPU behind GLSurfaceView, which Robolectric never drives: the main thread acts
 * as the GL thread, creating the surface once the view is attached and laid out, then running the
 * renderer's onDrawFrame on each requestRender and queued events in order. The GLSL can't run, so
 * a drawn frame shows the camera image the renderer latched, unblurred, filling the view.
 */
@Implements(GLSurfaceView.class)
public class ShadowGlSurfaceView extends ShadowSurfaceLayer {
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

	/**
	 * These are no-ops: with no GL thread there is nothing to configure, start or stop.
	 */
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
		// Events run on the main thread in post order, after any frame posted earlier.
		view.post(event);
	}

	@Implementation
	protected void onResume() {
	}

	@Implementation
	protected void onPause() {
	}

	private void drawFrame() {
		// The first frame creates the surface, at the view's laid-out size.
		if (!surfaceCreated) {
			surfaceCreated = true;
			renderer.onSurfaceCreated(null, null);
			renderer.onSurfaceChanged(null, view.getWidth(), view.getHeight());
		}
		// Cleared so a frame that didn't call updateTexImage keeps the view's previous frame.
		Texture.latched = null;
		renderer.onDrawFrame(null);
		if (Texture.latched != null) {
			frame = Texture.latched;
			view.invalidate();
		}
	}

	/** A SurfaceTexture's buffer, sized by setDefaultBufferSize; updateTexImage latches it. */
	@Implements(SurfaceTexture.class)
	public static class Texture extends ShadowSurfaceTexture {
		/**
		 * Shared by all textures: the buffer of the last one updated during the current frame.
		 */
		static Bitmap latched;
		Bitmap buffer;

		@Implementation
		protected void setDefaultBufferSize(int width, int height) {
			// A texture with no buffer size set has no buffer to draw into.
			buffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		}

		@Implementation
		protected void updateTexImage() {
			latched = buffer;
		}
	}

	/**
	 * A Surface made from a SurfaceTexture (which the host can't back) draws into the texture's
	 * buffer, and posting a frame tells the texture's frame listener, as the buffer queue does.
	 */
	@Implements(Surface.class)
	public static class Buffer extends ShadowNativeSurface {
		private static final Map<Long, SurfaceTexture> textures = new HashMap<>();
		private static long made;
		@RealObject
		private Surface surface;

		@Implementation
		protected static long nativeCreateFromSurfaceTexture(SurfaceTexture texture) {
			// Ids count down from -1, one per Surface made from a texture; the map marks them as
			// ours.
			long id = -(++made);
			textures.put(id, texture);
			return id;
		}

		@Implementation
		protected static boolean nativeIsValid(long id) {
			// Other ids go to Robolectric's native surface.
			return textures.containsKey(id) || ShadowNativeSurface.nativeIsValid(id);
		}

		@Implementation
		protected static long nativeLockCanvas(long id, Canvas canvas, Rect dirty) {
			if (!textures.containsKey(id)) {
				return ShadowNativeSurface.nativeLockCanvas(id, canvas, dirty);
			}
			// Drawing lands straight in the texture's buffer.
			canvas.setBitmap(((Texture) Shadow.extract(textures.get(id))).buffer);
			return id;
		}

		@Implementation
		protected void unlockCanvasAndPost(Canvas canvas) {
			SurfaceTexture texture = textures.get(ReflectionHelpers.<Long>getField(surface, "mNativeObject"));
			if (texture == null) {
				super.unlockCanvasAndPost(canvas);
				return;
			}
			// Cleared so the surface isn't left locked and can be locked for the next frame.
			ReflectionHelpers.setField(surface, "mLockedObject", 0L);
			// Fires the texture's frame-available listener, as a queued buffer would.
			ReflectionHelpers.callStaticMethod(SurfaceTexture.class, "postEventFromNative", ReflectionHelpers.ClassParameter.from(WeakReference.class, new WeakReference<>(texture)));
		}

		@Implementation
		protected static void nativeRelease(long id) {
			if (textures.remove(id) == null) {
				ShadowNativeSurface.nativeRelease(id);
			}
		}
	}
}

/** A SurfaceView's layer as the compositor shows it in the view's place: its last frame, centre-cropped. */
@Implements(SurfaceView.class)
class ShadowSurfaceLayer extends ShadowSurfaceView {
	@RealObject
	private SurfaceView layer;
	Bitmap frame;

	@Implementation
	protected void dispatchDraw(Canvas canvas) {
		if (frame != null) {
			// The larger scale fills both sides: a 1920 x 1080 frame in a 400 x 800 view scales by
			// 800/1080 ≈ 0.741 to about 1422 x 800, shifted about 511 px left.
			float scale = Math.max((float) layer.getWidth() / frame.getWidth(), (float) layer.getHeight() / frame.getHeight());
			Matrix matrix = new Matrix();
			matrix.setScale(scale, scale);
			matrix.postTranslate((layer.getWidth() - frame.getWidth() * scale) / 2, (layer.getHeight() - frame.getHeight() * scale) / 2);
			canvas.drawBitmap(frame, matrix, null);
		}
	}
}
