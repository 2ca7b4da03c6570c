/*
 * Runs as a one-shot coroutine body that produces a new bitmap from the captured source, either
 * shrunk to at most 1024 pixels on its longer side or copied at its current size; the result is
 * what the coroutine returns.
 */
package app.camera2;


import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;


import kotlin.Unit;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.graphics.Bitmap;

public final class BitmapDownscaleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;

    public BitmapDownscaleCoroutine(Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each new run rebinds the same captured bitmap to the given continuation, so every run
        // reads the bitmap fixed at construction.
        return new BitmapDownscaleCoroutine(bitmap, continuation);
    }

    @Override
    public final Object invoke(Object object, Object obj) {
        BitmapDownscaleCoroutine coroutine = (BitmapDownscaleCoroutine) create(object, (Continuation) obj);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    // Scales the bitmap so its longer side is at most 1024 pixels, otherwise returns a copy.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before the bitmap is
        // touched.
        ResultKt.throwOnFailure(obj);
        Bitmap bitmap = this.bitmap;
        int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (max > 1024) {
            // For a 4000x3000 bitmap, f is 0.256 and the result is 1024x768; the int casts
            // truncate any fractional pixel.
            float f = 1024.0f / max;
            return Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * f), (int) (bitmap.getHeight() * f), true);
        }
        // getConfig can return null, so ARGB_8888 is used for the copy; false makes the copy
        // immutable.
        Bitmap.Config config = bitmap.getConfig();
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        return bitmap.copy(config, false);
    }
}
