// Stand-in for a camera device (what CameraX drives through camera2): one lens, back or front, that
// streams a generated picture into the preview Surface it is given, applies zoom, and takes stills of
// that picture as JPEG images in sensor orientation.
package provider;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import androidx.core.util.Consumer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.camera.Futures;
import app.camera.ImmediateFuture;

import camera.LensSelector;
import camera.ZoomInfo;

import com.google.common.util.concurrent.ListenableFuture;

import config.CameraDetails;
import config.CameraInfoHolder;
import config.ZoomController;

import core.ImageProxy;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.Executor;

import usecase.CameraControls;

public final class CameraDevice {
	public final boolean front;
	public final LifecycleOwner owner;
	public final Size previewSize;
	public final Size captureSize;
	public final int rotationDegrees;
	public final float minZoom;
	public final float maxZoom;
	public volatile float zoom = 1.0f;
	public volatile boolean open = true;
	public final CameraInfoHolder cameraInfo;
	public final CameraControls cameraControl;
	private final MutableLiveData zoomState = new MutableLiveData();
	private final Paint picture = new Paint();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frameTask = this::drawFrame;
	private Surface surface;
	private Executor releaseExecutor;
	private Consumer releaser;

	public CameraDevice(LensSelector selector, LifecycleOwner owner) {
		this.front = selector.lensFacing == CameraCharacteristics.LENS_FACING_FRONT;
		this.owner = owner;
		// 4:3 streams in sensor orientation; the back sensor is mounted at 90 degrees, the front at 270.
		this.previewSize = this.front ? new Size(1280, 960) : new Size(1440, 1080);
		this.captureSize = this.front ? new Size(1280, 960) : new Size(1600, 1200);
		this.rotationDegrees = this.front ? 270 : 90;
		this.minZoom = 1.0f;
		this.maxZoom = this.front ? 2.0f : 5.0f;
		publishZoom();
		this.cameraInfo = new CameraInfoHolder(new CameraDetails(this.zoomState));
		this.cameraControl = new CameraControls(new ZoomController(this));
		// The picture: a checkerboard, warm for the back lens and cool for the front one.
		int light = this.front ? 0xFFB8D8F0 : 0xFFF0D8B0;
		int dark = this.front ? 0xFF203050 : 0xFF503020;
		Bitmap tile = Bitmap.createBitmap(new int[]{light, dark, dark, light}, 2, 2, Bitmap.Config.ARGB_8888);
		this.picture.setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
		// Unfiltered, so the squares keep sharp edges at any scale.
		this.picture.setFilterBitmap(false);
	}

	/** Applies a ratio within the lens's range; the future fails outside it or once the lens is closed. */
	public ListenableFuture setZoomRatio(float ratio) {
		if (!this.open) {
			// Fails with IllegalStateException here; CameraX fails a closed camera's zoom with
			// CameraControl.OperationCanceledException.
			return new ImmediateFuture(1, new IllegalStateException("Camera is not active."));
		}
		if (ratio < this.minZoom || ratio > this.maxZoom) {
			return new ImmediateFuture(1, new IllegalArgumentException("Zoom ratio " + ratio + " is not within [" + this.minZoom + ", " + this.maxZoom + "]"));
		}
		this.zoom = ratio;
		publishZoom();
		return Futures.immediate(null);
	}

	private void publishZoom() {
		ZoomInfo info = new ZoomInfo(this.minZoom, this.maxZoom, this.zoom);
		if (Looper.myLooper() == Looper.getMainLooper()) {
			this.zoomState.setValue(info);
		} else {
			this.zoomState.postValue(info);
		}
	}

	/** Streams frames into the surface until another one replaces it or the lens closes. */
	public void attachSurface(Surface surface, Executor executor, Consumer releaser) {
		releaseSurface();
		this.surface = surface;
		this.releaseExecutor = executor;
		this.releaser = releaser;
		this.handler.post(this.frameTask);
	}

	public void close() {
		this.open = false;
		releaseSurface();
	}

	private void releaseSurface() {
		if (this.surface == null) {
			return;
		}
		this.handler.removeCallbacks(this.frameTask);
		this.surface = null;
		Consumer done = this.releaser;
		// 0: the surface was used and is no longer needed.
		this.releaseExecutor.execute(() -> done.accept(0));
	}

	/** One frame about every 33 ms while the owner is started; a destroyed owner closes the lens. */
	private void drawFrame() {
		Lifecycle.State state = this.owner.getLifecycle().getCurrentState();
		if (state == Lifecycle.State.DESTROYED) {
			close();
			return;
		}
		if (state.isAtLeast(Lifecycle.State.STARTED) && this.surface.isValid()) {
			Canvas canvas = this.surface.lockCanvas(null);
			drawPicture(canvas, this.previewSize.getWidth(), this.previewSize.getHeight());
			this.surface.unlockCanvasAndPost(canvas);
		}
		this.handler.postDelayed(this.frameTask, 33);
	}

	/** A still at the capture size, JPEG-encoded, with the rotation that turns it upright. */
	public ImageProxy capture() {
		Bitmap bitmap = Bitmap.createBitmap(this.captureSize.getWidth(), this.captureSize.getHeight(), Bitmap.Config.ARGB_8888);
		drawPicture(new Canvas(bitmap), bitmap.getWidth(), bitmap.getHeight());
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
		bitmap.recycle();
		return new ImageProxy(jpeg.toByteArray(), this.rotationDegrees);
	}

	/** The picture magnified by the zoom about the frame's centre: 48 squares down at zoom 1. */
	private void drawPicture(Canvas canvas, int width, int height) {
		float square = height / 48f * this.zoom;
		Matrix matrix = new Matrix();
		matrix.setScale(square, square);
		matrix.postTranslate(width / 2f, height / 2f);
		synchronized (this.picture) {
			this.picture.getShader().setLocalMatrix(matrix);
			canvas.drawPaint(this.picture);
		}
	}
}
