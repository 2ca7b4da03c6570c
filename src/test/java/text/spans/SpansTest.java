package text.spans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint.FontMetricsInt;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import androidx.compose.ui.text.android.style.IndentationFixSpanKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics give real font metrics, line breaks and canvas matrices, which the assertions
 * below read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpansTest {
	private static TextPaint paint() {
		TextPaint paint = new TextPaint();
		paint.setTextSize(20f);
		return paint;
	}

	private static FontMetricsInt metrics(int ascent, int descent) {
		FontMetricsInt fm = new FontMetricsInt();
		fm.ascent = ascent;
		fm.descent = descent;
		return fm;
	}

	@Test
	public void characterStylesReplaceShadowAndWriteBothDecorationFlags() {
		TextPaint paint = paint();
		paint.setShadowLayer(5f, 1f, 1f, Color.RED);
		paint.setUnderlineText(true);
		// Both spans write every value they carry, so the earlier red shadow and underline are
		// overwritten, not merged.
		new ShadowSpan(2f, 3f, 4f, Color.BLUE).updateDrawState(paint);
		new UnderlineStrikeSpan(false, true).updateDrawState(paint);
		assertEquals(4f, paint.getShadowLayerRadius(), 0f);
		assertEquals(2f, paint.getShadowLayerDx(), 0f);
		assertEquals(3f, paint.getShadowLayerDy(), 0f);
		assertEquals(Color.BLUE, paint.getShadowLayerColor());
		assertFalse(paint.isUnderlineText());
		assertTrue(paint.isStrikeThruText());
	}

	@Test
	public void metricScaleShiftsBaselineByScaledAscentOrAddsSkew() {
		TextPaint draw = paint();
		TextPaint measure = paint();
		draw.baselineShift = 3;
		measure.baselineShift = 3;
		MetricScaleSpan shift = new MetricScaleSpan(0.5f, 0);
		shift.updateDrawState(draw);
		shift.updateMeasureState(measure);
		// The scaled ascent is added to the shift already there; e.g. an ascent of -18.6 gives
		// ceil(-9.3) = -9, so -6.
		int expected = (int) Math.ceil(draw.ascent() * 0.5f) + 3;
		assertTrue(expected < 0);
		assertEquals(expected, draw.baselineShift);
		assertEquals(expected, measure.baselineShift);

		// Kind 1 adds 0.5 to the skew already set: -0.25 becomes 0.25, and measure's 0 becomes
		// 0.5; the baseline stays.
		draw.setTextSkewX(-0.25f);
		new MetricScaleSpan(0.5f, 1).updateDrawState(draw);
		new MetricScaleSpan(0.5f, 1).updateMeasureState(measure);
		assertEquals(0.25f, draw.getTextSkewX(), 1e-6f);
		assertEquals(0.5f, measure.getTextSkewX(), 1e-6f);
		assertEquals(expected, draw.baselineShift);
	}

	@Test
	public void ratioLineHeightSpreadsExtraHeightAndKeepsFontEdgesWhereAsked() {
		// lineHeight 30 over ascent -16 / descent 4, ratio -1 (0.8 from the ascent): descent 6, ascent -24.
		RatioLineHeightSpan keep = new RatioLineHeightSpan(30f, 10, true, true, -1f);
		FontMetricsInt whole = metrics(-16, 4);
		// A line running 0 to 10 is both first and last, so both font edges stay.
		keep.chooseHeight("", 0, 10, 0, 0, whole);
		assertEquals(-16, whole.ascent);
		assertEquals(4, whole.descent);
		FontMetricsInt first = metrics(-16, 4);
		// Only the first line keeps its top edge and only the last its bottom; the other edge
		// takes the extra.
		keep.chooseHeight("", 0, 5, 0, 0, first);
		assertEquals(-16, first.ascent);
		assertEquals(6, first.descent);
		FontMetricsInt last = metrics(-16, 4);
		keep.chooseHeight("", 5, 10, 0, 0, last);
		assertEquals(-24, last.ascent);
		assertEquals(4, last.descent);

		// Shrinking: extra -10 at ratio 0.5 moves the descent by ceil(-5).
		FontMetricsInt shrunk = metrics(-16, 4);
		new RatioLineHeightSpan(10f, 10, false, false, 0.5f).chooseHeight("", 0, 10, 0, 0, shrunk);
		// The ascent takes the other -5, from -16 to -11.
		assertEquals(-11, shrunk.ascent);
		assertEquals(-1, shrunk.descent);

		// A ratio above 1 is refused when the span is built.
		assertThrows(IllegalStateException.class, () -> new RatioLineHeightSpan(30f, 10, false, false, 1.5f));
	}

	@Test
	public void placeholderTakesTheFontsLineMetricsOnceLaidOut() {
		PlaceholderSpan span = new PlaceholderSpan();
		assertThrows(IllegalStateException.class, span::getHeight);
		TextPaint paint = paint();
		FontMetricsInt font = paint.getFontMetricsInt();
		// The preset zero metrics and leading 7 are all replaced from the paint's own.
		FontMetricsInt fm = metrics(0, 0);
		fm.leading = 7;
		assertEquals(0, span.getSize(paint, "x", 0, 1, fm));
		assertEquals(font.ascent, fm.ascent);
		assertEquals(font.descent, fm.descent);
		assertEquals(font.leading, fm.leading);
		assertEquals(Math.min(font.top, font.ascent), fm.top);
		assertEquals(Math.max(font.bottom, font.descent), fm.bottom);
		assertEquals(0, span.getHeight());
	}

	/**
	 * The span's translation stays in the canvas matrix, which this reads back; each call gets a
	 * fresh canvas.
	 */
	private static float shiftOf(Layout layout, int line) {
		Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
		new EllipsisIndentSpan().drawLeadingMargin(canvas, layout.getPaint(), 0, 1, 0, 0, 0, layout.getText(),
				layout.getLineStart(line), layout.getLineEnd(line), true, layout);
		float[] values = new float[9];
		canvas.getMatrix().getValues(values);
		return values[Matrix.MTRANS_X];
	}

	/**
	 * Width 12 with at most two lines forces the second line to be ellipsized.
	 */
	private static StaticLayout ellipsized(String text) {
		return StaticLayout.Builder.obtain(text, 0, text.length(), paint(), 12).setAlignment(Layout.Alignment.ALIGN_CENTER)
				.setEllipsize(TextUtils.TruncateAt.END).setMaxLines(2).build();
	}

	@Test
	public void ellipsisIndentShiftsOnlyAnEllipsizedLastLineByItsPadding() {
		// Right-to-left text centred in a narrow layout leaves the ellipsized last line a padding.
		StaticLayout rtl = ellipsized("\u05d0\u05d1\u05d2 \u05d3\u05d4\u05d5 \u05d6\u05d7\u05d8 \u05d9\u05da\u05db");
		assertTrue(rtl.getEllipsisCount(1) > 0);
		float padding = IndentationFixSpanKt.getEllipsizedLeftPadding(rtl, 1, rtl.getPaint())
				+ IndentationFixSpanKt.getEllipsizedRightPadding(rtl, 1, rtl.getPaint());
		assertNotEquals(0f, padding, 0f);
		assertEquals(padding, shiftOf(rtl, 1), 0f);
		// The first line is not ellipsized, so it is not shifted.
		assertEquals(0f, shiftOf(rtl, 0), 0f);
		// Left-to-right: ellipsized, but no padding, so the canvas stays.
		StaticLayout ltr = ellipsized("the quick brown fox jumps over the lazy dog");
		assertTrue(ltr.getEllipsisCount(1) > 0);
		assertEquals(0f, shiftOf(ltr, 1), 0f);
	}
}
