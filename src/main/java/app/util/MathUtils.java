package app.util;

import kotlin.ResultKt;

/**
 * Static helpers that the minified code calls under one merged name; each hands on to the library
 * function it stands for.
 */
public final class MathUtils {
	private MathUtils() {
	}

	/** Rethrows the failure of a coroutine's resumed result (kotlin.ResultKt#throwOnFailure). */
	public static void throwOnFailure(Object result) {
		ResultKt.throwOnFailure(result);
	}
}
