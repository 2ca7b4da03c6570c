/*
 * Coroutine body that blurs one bitmap with given parameters by calling
 * ImageCaptureHandler.applyBlur and returning its result. create copies the held handler, bitmap
 * and parameters into a fresh instance tied to a new completion, and invoke builds that instance
 * and starts it with Unit.
 */
package app.camera.tiltshift;

import kotlin.ResultKt;


import android.graphics.Bitmap;

import no.obmevel.tiltshift.effect.BlurParameters;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;


public final class BlurTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final BlurParameters parameters;
    public final ImageCaptureHandler handler;

    public BlurTask(ImageCaptureHandler imageCaptureHandler, Bitmap bitmap, BlurParameters blurParameters, Continuation completion) {
        super(2, completion);
        this.handler = imageCaptureHandler;
        this.bitmap = bitmap;
        this.parameters = blurParameters;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        Bitmap bitmap = this.bitmap;
        return new BlurTask(this.handler, bitmap, this.parameters, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BlurTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, so a failed resume never reaches the
        // blur.
        ResultKt.throwOnFailure(obj);
        return ImageCaptureHandler.applyBlur(this.handler, this.bitmap, this.parameters);
    }
}
