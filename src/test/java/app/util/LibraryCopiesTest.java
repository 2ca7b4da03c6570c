package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;

import androidx.compose.runtime.SnapshotStateKt;

import app.combine.CombineCollectorKt;
import app.combine.SelectState;
import app.concurrent.ReleaseRunnable;
import app.dispatch.IntLimits;

import internals.runtime.CompositionImpl;
import internals.runtime.RecomposeScopeImpl;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

import no.obmevel.tiltshift.effect.TiltShiftRenderer;

import org.junit.Test;

public class LibraryCopiesTest {
	@Test
	public void indexSequenceListsIndicesThenCountBitsThenUpperBits() {
		SelectState state = new SelectState(new int[] {3, 1}, 0b101L | Long.MIN_VALUE, 0b10L | Long.MIN_VALUE, 10);
		// Indices come first; each set bit b of the first word then gives 10 + b (bits 0, 2, 63
		// give 10, 12, 73), and each set bit of the second word gives 10 + 64 + b (bits 1, 63 give
		// 75, 137).
		assertEquals(Arrays.asList(3, 1, 10, 12, 73, 75, 137), SequencesKt.toList(CombineCollectorKt.indexSequence(state)));
		// With no indices and no bits set, the sequence is empty.
		assertEquals(Arrays.asList(), SequencesKt.toList(CombineCollectorKt.indexSequence(new SelectState(null, 0L, 0L, 4))));
	}

	@Test
	public void sparseArrayKeepsKeysSortedAndFindsThem() {
		LongObjectSparseArray one = StateHelpers.EMPTY.put(5L, "a");
		// put leaves EMPTY as it was and returns a new array.
		assertEquals(-1, StateHelpers.EMPTY.indexOfKey(5L));
		assertEquals(0, one.indexOfKey(5L));
		// A missing key gives -(insertion point) - 1: 3 would go at 0, so -1; 7 would go at 1, so
		// -2.
		assertEquals(-1, one.indexOfKey(3L));
		assertEquals(-2, one.indexOfKey(7L));
		LongObjectSparseArray three = one.put(9L, "c").put(2L, "b");
		assertArrayEquals(new long[] {2L, 5L, 9L}, three.keys);
		assertEquals(2, three.indexOfKey(9L));
		assertEquals(-3, three.indexOfKey(6L));
		assertEquals(-4, three.indexOfKey(10L));
		// Entries with null values are dropped by put, wherever the new key lands.
		assertArrayEquals(new long[] {3L, 4L}, new LongObjectSparseArray(2, new long[] {1L, 4L}, new Object[] {null, "x"}).put(3L, "y").keys);
		assertArrayEquals(new long[] {1L, 9L}, new LongObjectSparseArray(2, new long[] {1L, 4L}, new Object[] {"x", null}).put(9L, "y").keys);
	}

	@Test
	public void slotBitsAndScopeReuse() {
		assertEquals(128, StateHelpers.shiftForLevel(1, 2));
		assertEquals(128, StateHelpers.shiftForLevel(1, 12));
		assertEquals(6, StateHelpers.shiftForLevel(3, 0));
		assertEquals(Integer.MAX_VALUE >> 1, new IntLimits().maxValue());

		RecomposeScopeImpl valid = scope(new CompositionImpl(null), "anchor");
		// In these cases reuse is refused only when the first scope has an owner and the anchors
		// differ.
		assertTrue(StateHelpers.canReuse(null, valid));
		assertFalse(StateHelpers.canReuse(valid, scope(null, "other")));
		assertTrue(StateHelpers.canReuse(valid, scope(null, "anchor")));
		assertTrue(StateHelpers.canReuse(scope(null, "anchor"), scope(null, "other")));
	}

	@Test
	public void releaseSkipsARendererWhoseSurfaceWasNeverCreated() {
		TiltShiftRenderer renderer = new TiltShiftRenderer(new ContextWrapper(null), (Function1) texture -> Unit.INSTANCE, (Function0) () -> Unit.INSTANCE);
		// Passes if run returns without throwing; the renderer never got onSurfaceCreated.
		new ReleaseRunnable(10, SnapshotStateKt.mutableStateOf(renderer, SnapshotStateKt.structuralEqualityPolicy())).run();
	}

	private static RecomposeScopeImpl scope(CompositionImpl owner, Object anchor) {
		RecomposeScopeImpl scope = new RecomposeScopeImpl();
		scope.owner = owner;
		scope.anchor = anchor;
		return scope;
	}
}
