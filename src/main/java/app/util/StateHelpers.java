package app.util;

import androidx.compose.runtime.Composer;

import internals.runtime.CompositionImpl;
import internals.runtime.RecomposeScopeImpl;

import java.util.ArrayList;

import kotlin.Function;
import kotlin.jvm.internal.Intrinsics;

public abstract class StateHelpers {
	public static final LongObjectSparseArray EMPTY = new LongObjectSparseArray(0, new long[0], new Object[0]);
	
	/**
	 * The shift is taken mod 10 and scaled to 3*i+1 bits, so shift 2 moves level left by 7 bits.
	 */
	public static final int shiftForLevel(int level, int shift) {
		int i = shift % 10;
		return level << i * 3 + 1;
	}
	
	/**
	 * Reuses the stored remembered value or creates and stores one on first use. When the block
	 * changes and the value is tracked, every recorded scope is handed to its owner and the
	 * records are cleared.
	 */
	public static final ComposableLambda updateState(int key, Function newBlock, Composer c) {
		ComposableLambda result;
		Object value = c.rememberedValue();
		Object k = Composer.Companion.getEmpty();
		if (value == k) {
			result = new ComposableLambda(key, newBlock, true);
			c.updateRememberedValue(result);
		} else {
			result = (ComposableLambda) value;
		}
		if (!Intrinsics.areEqual(result.block, newBlock)) {
			Object oldBlock = result.block;
			int index = 0;
			// i is 0 only when there was a previous block, so the first assignment never notifies
			// scopes.
			int i = oldBlock != null ? 0 : 1;
			result.block = newBlock;
			if (i == 0 && result.tracked) {
				RecomposeScopeImpl recomposeScope = result.scope;
				if (recomposeScope != null) {
					CompositionImpl recomposeScopeOwner = recomposeScope.owner;
					if (recomposeScopeOwner != null) {
						recomposeScopeOwner.invalidate(recomposeScope, null);
					}
					result.scope = null;
				}
				ArrayList arrayList = result.scopes;
				if (arrayList != null) {
					int size = arrayList.size();
					while (index < size) {
						Object obj = arrayList.get(index);
						index++;
						RecomposeScopeImpl recomposeScope2 = (RecomposeScopeImpl) obj;
						CompositionImpl recomposeScopeOwner2 = recomposeScope2.owner;
						if (recomposeScopeOwner2 != null) {
							recomposeScopeOwner2.invalidate(recomposeScope2, null);
						}
					}
					arrayList.clear();
				}
			}
		}
		return result;
	}
	
	/**
	 * A null composition always allows reuse; a non-null one blocks reuse only when isValid() is true
	 * and it differs from scope both by equals and by field anchor.
	 */
	public static final boolean canReuse(RecomposeScopeImpl composition, RecomposeScopeImpl scope) {
		boolean z;
		if (composition != null && !(composition instanceof RecomposeScopeImpl)) {
			z = false;
		} else {
			if (composition != null) {
				if (composition.isValid() && !composition.equals(scope) && !Intrinsics.areEqual(composition.anchor, scope.anchor)) {
					z = false;
				} else {
					z = true;
				}
			} else {
				z = true;
			}
		}
		return z;
	}
}
