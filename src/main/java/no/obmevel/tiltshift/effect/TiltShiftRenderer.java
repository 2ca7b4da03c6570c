/*
 * OpenGL ES 2.0 renderer that draws camera frames from an external OES texture as one quad through
 * TiltShiftShader, using the current blur parameters. onSurfaceCreated must run first: it builds
 * the shader, the vertex and texture-coordinate buffers and the SurfaceTexture, hands the
 * SurfaceTexture to onSurfaceTextureAvailable, and forwards each new-frame event to
 * onFrameAvailable. The setters for blur parameters, camera size and lens write volatile fields
 * and raise flags, and onDrawFrame acts on them before drawing. release makes GL calls, so it
 * belongs on the GL thread, and it throws if the shader was never created.
 */
package no.obmevel.tiltshift.effect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class TiltShiftRenderer implements GLSurfaceView.Renderer {
	public static final int $stable = 8;
	private final Context context;
	private final Function1 onSurfaceTextureAvailable;
	private final Function0 onFrameAvailable;
	private TiltShiftShader shader;
	private int cameraTextureId;
	private SurfaceTexture surfaceTexture;
	private FloatBuffer vertexBuffer;
	private FloatBuffer texCoordBuffer;
	private int surfaceWidth;
	private int surfaceHeight;
	/**
	 * Written by setCameraResolution from any thread and read by recomputeVertices on the GL
	 * thread. A value of 0 means the size is not known yet.
	 */
	private volatile int cameraWidth;
	private volatile int cameraHeight;
	private volatile BlurParameters blurParameters = BlurParameters.Companion.getDEFAULT();
	/**
	 * Set by size changes of the camera or the surface, and cleared by onDrawFrame when it
	 * rebuilds the quad.
	 */
	private volatile boolean vertexBufferDirty;
	/**
	 * One (s, t) pair for each quad corner, in vertex order bottom-left, bottom-right, top-left,
	 * top-right. Here s = (1 - y) / 2 and t = (1 - x) / 2, so texture s runs along screen y and t
	 * along screen x, both reversed.
	 */
	private final float[] texCoordsBack = {
	1.0F, 1.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F
	};
	/**
	 * Differs from the back set only in s = (1 + y) / 2, which shows the same image mirrored top
	 * to bottom on screen.
	 */
	private final float[] texCoordsFront = {
	0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F
	};
	/**
	 * Points at one of the two arrays above. Only the reference changes; its contents are copied
	 * into texCoordBuffer on the GL thread.
	 */
	private volatile float[] currentTexCoords;
	private volatile boolean isFrontCamera;
	private volatile boolean updateTexCoordBuffer;
	
	public TiltShiftRenderer(Context context, Function1 onSurfaceTextureAvailable, Function0 onFrameAvailable) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(onSurfaceTextureAvailable, "onSurfaceTextureAvailable");
		Intrinsics.checkNotNullParameter(onFrameAvailable, "onFrameAvailable");
		this.context = context;
		this.onSurfaceTextureAvailable = onSurfaceTextureAvailable;
		this.onFrameAvailable = onFrameAvailable;
		this.currentTexCoords = this.texCoordsBack;
	}
	
	public final BlurParameters getBlurParameters() {
		return this.blurParameters;
	}
	
	public final void setBlurParameters(BlurParameters blurParameters) {
		Intrinsics.checkNotNullParameter(blurParameters, "<set-?>");
		this.blurParameters = blurParameters;
	}
	
	/**
	 * Same effect as setBlurParameters. The volatile reference write lets the next frame see the
	 * whole new parameters object.
	 */
	public final void updateParameters(BlurParameters params) {
		Intrinsics.checkNotNullParameter(params, "params");
		this.blurParameters = params;
	}
	
	/**
	 * Returns early for an unchanged size, so repeated calls do not force a quad rebuild.
	 */
	public final void setCameraResolution(int width, int height) {
		if (this.cameraWidth == width && this.cameraHeight == height) {
			return;
		}
		this.cameraWidth = width;
		this.cameraHeight = height;
		this.vertexBufferDirty = true;
	}
	
	/**
	 * Only swaps the array reference and flags it. The buffer itself is rewritten in onDrawFrame,
	 * where GL reads it.
	 */
	public final void setFrontCamera(boolean isFront) {
		if (this.isFrontCamera == isFront) {
			return;
		}
		this.isFrontCamera = isFront;
		this.currentTexCoords = isFront ? this.texCoordsFront : this.texCoordsBack;
		this.updateTexCoordBuffer = true;
	}
	
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
		TiltShiftShader shader = new TiltShiftShader(this.context);
		this.shader = shader;
		shader.initialize();
		// Two floats per corner, a full-screen strip in the same corner order as the texture
		// coordinates.
		float[] vertices = {
		-1.0F, -1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F
		};
		// glVertexAttribPointer reads client memory, so the buffers are direct and in native byte
		// order, 4 bytes per float.
		ByteBuffer allocateDirect = ByteBuffer.allocateDirect(vertices.length * Float.BYTES);
		ByteOrder byteOrder = ByteOrder.nativeOrder();
		FloatBuffer vertexBuffer2 = allocateDirect.order(byteOrder).asFloatBuffer();
		this.vertexBuffer = vertexBuffer2;
		if (vertexBuffer2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("vertexBuffer");
			throw null;
		}
		vertexBuffer2.put(vertices);
		FloatBuffer vertexBuffer3 = this.vertexBuffer;
		if (vertexBuffer3 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("vertexBuffer");
			throw null;
		}
		vertexBuffer3.position(0);
		// Filled from whichever lens set is current at this point, so a lens chosen before the
		// surface exists is already reflected.
		ByteBuffer allocateDirect2 = ByteBuffer.allocateDirect(this.currentTexCoords.length * Float.BYTES);
		ByteOrder byteOrder2 = ByteOrder.nativeOrder();
		FloatBuffer floatBuffer = allocateDirect2.order(byteOrder2).asFloatBuffer();
		float[] fArr = this.currentTexCoords;
		FloatBuffer put = floatBuffer.put(fArr, 0, fArr.length);
		this.texCoordBuffer = put;
		if (put == null) {
			Intrinsics.throwUninitializedPropertyAccessException("texCoordBuffer");
			throw null;
		}
		put.position(0);
		int[] textureIds = new int[1];
		GLES20.glGenTextures(1, textureIds, 0);
		this.cameraTextureId = textureIds[0];
		// Camera frames from a SurfaceTexture are sampled through the external OES target. Such
		// textures allow no mipmaps, so both filters are plain linear and edges are clamped.
		GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, this.cameraTextureId);
		GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
		SurfaceTexture surfaceTexture = new SurfaceTexture(this.cameraTextureId);
		// The listener ignores its texture argument. SurfaceTexture may call it off the GL thread,
		// which is why latching the frame with updateTexImage is left to onDrawFrame.
		surfaceTexture.setOnFrameAvailableListener(texture -> notifyFrameAvailable(this, texture));
		// The field is assigned only after the callback; onDrawFrame skips updateTexImage while it
		// is still null.
		this.onSurfaceTextureAvailable.invoke(surfaceTexture);
		this.surfaceTexture = surfaceTexture;
	}
	
	private static final void notifyFrameAvailable(TiltShiftRenderer renderer, SurfaceTexture texture) {
		renderer.onFrameAvailable.invoke();
	}
	
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		GLES20.glViewport(0, 0, width, height);
		this.surfaceWidth = width;
		this.surfaceHeight = height;
		// A new surface size changes the aspect ratio, so the quad scale must be recomputed.
		this.vertexBufferDirty = true;
	}
	
	/**
	 * Scales the quad so the camera image fills the viewport and the overflow is cropped. Camera
	 * 1920x1080 gives an aspect of 1080/1920 = 0.5625, and surface 1080x2340 gives 0.4615. The
	 * first is larger, so scaleX = 1.219, and the quad spans x from -1.219 to 1.219 while y stays
	 * at ±1.
	 */
	private final void recomputeVertices() {
		float scaleX = 1.0F;
		float scaleY = 1.0F;
		// If any size is still 0, the quad stays at ±1 and the image is stretched to the viewport.
		if (this.cameraWidth > 0 && this.cameraHeight > 0 && this.surfaceWidth > 0 && this.surfaceHeight > 0) {
			float cameraAspect = (float) this.cameraHeight / this.cameraWidth;
			float viewAspect = (float) this.surfaceWidth / this.surfaceHeight;
			// Whichever branch runs, its scale is at least 1, so the quad never leaves part of the
			// viewport uncovered.
			if (cameraAspect > viewAspect) {
				scaleX = cameraAspect / viewAspect;
			} else {
				scaleY = viewAspect / cameraAspect;
			}
		}
		FloatBuffer buffer = this.vertexBuffer;
		if (buffer == null) {
			Intrinsics.throwUninitializedPropertyAccessException("vertexBuffer");
			throw null;
		}
		buffer.clear();
		FloatBuffer floatBuffer = this.vertexBuffer;
		if (floatBuffer == null) {
			Intrinsics.throwUninitializedPropertyAccessException("vertexBuffer");
			throw null;
		}
		floatBuffer.put(new float[]{
		-scaleX, -scaleY, scaleX, -scaleY, -scaleX, scaleY, scaleX, scaleY
		});
		FloatBuffer floatBuffer2 = this.vertexBuffer;
		if (floatBuffer2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("vertexBuffer");
			throw null;
		}
		floatBuffer2.position(0);
	}
	
	@Override
	public void onDrawFrame(GL10 gl) {
		SurfaceTexture surfaceTexture = this.surfaceTexture;
		if (surfaceTexture != null) {
			// Latches the newest camera frame into cameraTextureId. It needs the GL context, which
			// this thread holds during onDrawFrame.
			surfaceTexture.updateTexImage();
		}
		// Each flag is cleared before its rebuild, so a size or lens set meanwhile flags it again.
		if (this.vertexBufferDirty) {
			this.vertexBufferDirty = false;
			recomputeVertices();
		}
		if (this.updateTexCoordBuffer) {
			this.updateTexCoordBuffer = false;
			FloatBuffer floatBuffer = this.texCoordBuffer;
			if (floatBuffer == null) {
				Intrinsics.throwUninitializedPropertyAccessException("texCoordBuffer");
				throw null;
			}
			floatBuffer.clear();
			FloatBuffer floatBuffer2 = this.texCoordBuffer;
			if (floatBuffer2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("texCoordBuffer");
				throw null;
			}
			floatBuffer2.put(this.currentTexCoords);
			FloatBuffer floatBuffer3 = this.texCoordBuffer;
			if (floatBuffer3 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("texCoordBuffer");
				throw null;
			}
			floatBuffer3.position(0);
		}
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		TiltShiftShader it = this.shader;
		// Throws if a frame is drawn before onSurfaceCreated has built the shader.
		if (it == null) {
			Intrinsics.throwUninitializedPropertyAccessException("shader");
			throw null;
		}
		// The texture, blur parameters, surface size and lens are passed to the shader before the
		// attributes are bound.
		it.use(this.cameraTextureId, this.blurParameters, this.surfaceWidth, this.surfaceHeight, this.isFrontCamera);
		TiltShiftShader it2 = this.shader;
		if (it2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("shader");
			throw null;
		}
		GLES20.glEnableVertexAttribArray(it2.getAPositionLocation());
		TiltShiftShader it3 = this.shader;
		if (it3 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("shader");
			throw null;
		}
		int aPositionLocation = it3.getAPositionLocation();
		FloatBuffer floatBuffer4 = this.vertexBuffer;
		if (floatBuffer4 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("vertexBuffer");
			throw null;
		}
		// Two floats per vertex; a stride of 0 means tightly packed.
		GLES20.glVertexAttribPointer(aPositionLocation, 2, GLES20.GL_FLOAT, false, 0, floatBuffer4);
		TiltShiftShader it4 = this.shader;
		if (it4 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("shader");
			throw null;
		}
		GLES20.glEnableVertexAttribArray(it4.getATexCoordLocation());
		TiltShiftShader it5 = this.shader;
		if (it5 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("shader");
			throw null;
		}
		int aTexCoordLocation = it5.getATexCoordLocation();
		FloatBuffer floatBuffer5 = this.texCoordBuffer;
		if (floatBuffer5 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("texCoordBuffer");
			throw null;
		}
		GLES20.glVertexAttribPointer(aTexCoordLocation, 2, GLES20.GL_FLOAT, false, 0, floatBuffer5);
		// Four corners in strip order form the two triangles of the quad.
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
		TiltShiftShader it6 = this.shader;
		if (it6 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("shader");
			throw null;
		}
		// The attribute arrays are enabled only for the length of this one draw call.
		GLES20.glDisableVertexAttribArray(it6.getAPositionLocation());
		TiltShiftShader it7 = this.shader;
		if (it7 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("shader");
			throw null;
		}
		GLES20.glDisableVertexAttribArray(it7.getATexCoordLocation());
	}
	
	public final void release() {
		TiltShiftShader shader = this.shader;
		if (shader == null) {
			Intrinsics.throwUninitializedPropertyAccessException("shader");
			throw null;
		}
		shader.release();
		SurfaceTexture surfaceTexture = this.surfaceTexture;
		if (surfaceTexture != null) {
			surfaceTexture.release();
		}
		this.surfaceTexture = null;
		int textureId = this.cameraTextureId;
		// An id of 0 means no texture, and resetting it to 0 keeps a second release from deleting
		// the same id again.
		if (textureId != 0) {
			GLES20.glDeleteTextures(1, new int[]{
			textureId
			}, 0);
			this.cameraTextureId = 0;
		}
	}
}
