package no.obmevel.tiltshift.effect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TiltShiftRendererTest.RecordingGles20.class)
public class TiltShiftRendererTest {
	/** Robolectric's GLES20 fake, plus a record of what the renderer hands to GL. */
	@Implements(GLES20.class)
	public static class RecordingGles20 extends ShadowGLES20 {
		static final List<String> sources = new ArrayList<>();
		static final Map<String, Integer> locations = new HashMap<>();
		static final Map<Integer, Float> uniforms = new HashMap<>();
		static final Map<Integer, float[]> attributes = new HashMap<>();
		static String linkLog;

		@Implementation
		protected static void glShaderSource(int shader, String source) { sources.add(source); }

		@Implementation
		protected static int glGetAttribLocation(int program, String name) { return glGetUniformLocation(program, name); }

		@Implementation
		protected static int glGetUniformLocation(int program, String name) {
			// Attributes and uniforms share one map, so each name gets its own location, numbered
			// from 1 in lookup order.
			return locations.computeIfAbsent(name, n -> locations.size() + 1);
		}

		@Implementation
		protected static void glUniform1i(int location, int value) { uniforms.put(location, (float) value); }

		@Implementation
		protected static void glUniform1f(int location, float value) { uniforms.put(location, value); }

		@Implementation
		protected static void glVertexAttribPointer(int index, int size, int type, boolean normalized, int stride, Buffer buffer) {
			// The duplicate reads the floats without moving the renderer's buffer position.
			FloatBuffer floats = ((FloatBuffer) buffer).duplicate();
			float[] copy = new float[floats.remaining()];
			floats.get(copy);
			attributes.put(index, copy);
		}

		@Implementation
		protected static void glGetProgramiv(int program, int pname, int[] params, int offset) {
			// Any query reports success (1) unless a link log is set.
			params[offset] = linkLog == null ? 1 : 0;
		}

		@Implementation
		protected static String glGetProgramInfoLog(int program) { return linkLog; }
	}

	private final List<SurfaceTexture> textures = new ArrayList<>();
	private TiltShiftRenderer renderer;

	@Before
	public void setUp() {
		// The records are static, so each test starts them empty.
		RecordingGles20.sources.clear();
		RecordingGles20.locations.clear();
		RecordingGles20.uniforms.clear();
		RecordingGles20.attributes.clear();
		RecordingGles20.linkLog = null;
		renderer = new TiltShiftRenderer(RuntimeEnvironment.getApplication(),
				texture -> { textures.add((SurfaceTexture) texture); return Unit.INSTANCE; }, () -> Unit.INSTANCE);
	}

	private static float uniform(String name) {
		return RecordingGles20.uniforms.get(RecordingGles20.locations.get(name));
	}

	private static float[] attribute(String name) {
		return RecordingGles20.attributes.get(RecordingGles20.locations.get(name));
	}

	@Test
	public void surfaceCreatedLoadsBothShadersDeclaringWhatTheShaderLooksUp() {
		renderer.onSurfaceCreated(null, null);
		// Creating the surface hands out exactly one SurfaceTexture.
		assertEquals(1, textures.size());
		assertNotNull(textures.get(0));
		assertEquals(2, RecordingGles20.sources.size());
		Map<String, String> declared = new TreeMap<>();
		// Collects each name declared as an attribute or uniform, with its type, across both
		// shaders.
		Matcher m = Pattern.compile("(attribute|uniform)\\s+(\\w+)\\s+(\\w+)\\s*;")
				.matcher(String.join("\n", RecordingGles20.sources));
		while (m.find()) {
			declared.put(m.group(3), m.group(2));
		}
		assertEquals("{aPosition=vec4, aTexCoord=vec2, uAngle=float, uAspectRatio=float, uBlurAmount=float,"
				+ " uCosAngle=float, uFalloff=float, uIsFrontCamera=int, uMode=int, uPositionX=float,"
				+ " uPositionY=float, uResolution=vec2, uSinAngle=float, uSize=float, uTexture=samplerExternalOES}",
				declared.toString());
		// Every declared name is looked up and nothing undeclared is, since looking up a missing
		// name would add a key.
		assertEquals(declared.keySet(), new TreeMap<>(RecordingGles20.locations).keySet());
	}

	@Test
	public void linkFailureThrowsWithTheLog() {
		RecordingGles20.linkLog = "varying vTexCoord not written";
		RuntimeException e = assertThrows(RuntimeException.class, () -> renderer.onSurfaceCreated(null, null));
		assertTrue(e.getMessage(), e.getMessage().contains("varying vTexCoord not written"));
	}

	@Test
	public void drawSetsModeAndTurnedAngleAndMirrorsTheFrontCameraOnTheNextFrame() {
		float angle = 0.3f;
		// Parameters set before the surface exists still reach the first frame.
		renderer.updateParameters(BlurParameters.Companion.getDEFAULT().copy(BlurMode.RADIAL, angle, 0.5f, 0.5f, 0.3f, 0.8f, 0.5f, 1f));
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, 1080, 2400);
		renderer.onDrawFrame(null);
		assertEquals(1f, uniform("uMode"), 0f);
		assertEquals(0f, uniform("uIsFrontCamera"), 0f);
		// For the back camera the angle is turned by π/2: 0.3 becomes 0.3 + π/2.
		assertEquals(Math.cos(angle + Math.PI / 2), uniform("uCosAngle"), 1e-6);
		assertEquals(Math.sin(angle + Math.PI / 2), uniform("uSinAngle"), 1e-6);
		// Back-camera texture coordinates, four corners as (u, v).
		assertArrayEquals(new float[] {1, 1, 1, 0, 0, 1, 0, 0}, attribute("aTexCoord"), 0f);

		renderer.setFrontCamera(true);
		// setFrontCamera shows on the next drawn frame.
		renderer.onDrawFrame(null);
		assertEquals(1f, uniform("uIsFrontCamera"), 0f);
		// The front camera negates the turned angle and mirrors u, giving 1 - u at each corner.
		assertEquals(Math.cos(-angle - Math.PI / 2), uniform("uCosAngle"), 1e-6);
		assertEquals(Math.sin(-angle - Math.PI / 2), uniform("uSinAngle"), 1e-6);
		assertArrayEquals(new float[] {0, 1, 0, 0, 1, 1, 1, 0}, attribute("aTexCoord"), 0f);
	}

	@Test
	public void cameraResolutionScalesTheQuadToFillTheView() {
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, 1080, 2400);
		renderer.setCameraResolution(1920, 1080);
		renderer.onDrawFrame(null);
		// The camera frame is taken as portrait, 1080 x 1920 (aspect 0.5625), against a 1080 x
		// 2400 view (0.45); filling the view widens the quad by 0.5625 / 0.45 = 1.25 and keeps y
		// at ±1.
		assertArrayEquals(new float[] {-1.25f, -1, 1.25f, -1, -1.25f, 1, 1.25f, 1}, attribute("aPosition"), 1e-6f);
	}
}
