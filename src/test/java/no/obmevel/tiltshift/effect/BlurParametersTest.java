package no.obmevel.tiltshift.effect;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BlurParametersTest {
	private static final BlurParameters BASE = BlurParameters.Companion.getDEFAULT();

	@Test
	public void withSettersClampToTheirBounds() {
		// Clamped ranges: position 0 to 1, size 0.1 to 0.8, blur at most 1, falloff at least 0.1,
		// aspect at most 3; an aspect of 0.5 is kept.
		BlurParameters p = BASE.withPosition(1.4f, -0.2f);
		assertEquals(1.0f, p.getPositionX(), 0f);
		assertEquals(0.0f, p.getPositionY(), 0f);
		assertEquals(0.1f, BASE.withSize(0.05f).getSize(), 0f);
		assertEquals(0.8f, BASE.withSize(2f).getSize(), 0f);
		assertEquals(1.0f, BASE.withBlurAmount(1.5f).getBlurAmount(), 0f);
		assertEquals(0.1f, BASE.withFalloff(0f).getFalloff(), 0f);
		assertEquals(3.0f, BASE.withAspectRatio(9f).getAspectRatio(), 0f);
		assertEquals(0.5f, BASE.withAspectRatio(0.5f).getAspectRatio(), 0f);
	}

	@Test
	public void angleAndConstructorTakeAnyValue() {
		assertEquals(12.5f, BASE.withAngle(12.5f).getAngle(), 0f);
		// The constructor and copy keep any value: size (fifth argument) stays 5, and aspect (last
		// argument) stays 10.
		BlurParameters raw = new BlurParameters(BlurMode.RADIAL, -7f, 2f, -1f, 5f, 3f, 0f, 10f);
		assertEquals(5f, raw.getSize(), 0f);
		assertEquals(10f, raw.copy(raw.getMode(), 0f, 2f, -1f, 5f, 3f, 0f, 10f).getAspectRatio(), 0f);
	}
}
