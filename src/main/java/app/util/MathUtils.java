package app.util;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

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

	/** A future completed through the completer the resolver is handed (CallbackToFutureAdapter#getFuture). */
	public static ListenableFuture getFuture(CallbackToFutureAdapter.Resolver resolver) {
		return CallbackToFutureAdapter.getFuture(resolver);
	}
}
