package app.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import internals.runtime.RecomposeScopeImpl;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A composable block under a fixed group key; compose-runtime's composableLambdaInstance does the
 * composing. A block swapped into block (see StateHelpers.updateState) is handed on at the next
 * call; scope and scopes are the recompose scopes that StateHelpers invalidates when it swaps the
 * block.
 */
public final class ComposableLambda implements Function2<Composer, Integer, Object>, Function3<Object, Composer, Integer, Object> {
	public Object block;
	public final boolean tracked;
	public RecomposeScopeImpl scope;
	public ArrayList scopes;
	private final ComposableLambdaImpl instance;
	private Object handedOn;
	
	public ComposableLambda(int key, Object block, boolean tracked) {
		this.block = block;
		this.tracked = tracked;
		this.handedOn = block;
		// handedOn starts equal to block, so the first call does no update.
		this.instance = (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
	}
	
	private ComposableLambdaImpl current() {
		// This is a reference comparison. A block is handed on once per swap, even if it equals
		// the previous one.
		if (this.handedOn != this.block) {
			this.handedOn = this.block;
			// The swap reaches the instance lazily, at the next call during composition, not when
			// block is assigned.
			this.instance.update(this.block);
		}
		return this.instance;
	}
	
	@Override
	public final Object invoke(Composer composer, Integer changed) {
		// changed is unboxed, so a null Integer throws NullPointerException.
		return current().invoke(composer, changed.intValue());
	}
	
	@Override
	public final Object invoke(Object p1, Composer composer, Integer changed) {
		return current().invoke(p1, composer, changed.intValue());
	}
}
