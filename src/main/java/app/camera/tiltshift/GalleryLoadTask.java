/*
 * Coroutine body that loads a bitmap from a gallery Uri through ImageCaptureHandler and prepares
 * it for preview, returning null when nothing loads or on error. create copies the handler and Uri
 * into a fresh instance, and invoke starts it with Unit.
 */
package app.camera.tiltshift;

import kotlin.ResultKt;


import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;


public final class GalleryLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Uri uri;
    public final ImageCaptureHandler handler;

    public GalleryLoadTask(ImageCaptureHandler imageCaptureHandler, Uri uri, Continuation completion) {
        super(2, completion);
        this.handler = imageCaptureHandler;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new GalleryLoadTask(this.handler, this.uri, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GalleryLoadTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Uri uri = this.uri;
        Bitmap bitmap = null;
        try {
            Bitmap loadedBitmap = ImageCaptureHandler.loadBitmap(this.handler, uri);
            // A null load returns null without calling prepareBitmap.
            if (loadedBitmap == null) {
                return null;
            }
            bitmap = ImageCaptureHandler.prepareBitmap(this.handler, uri, loadedBitmap);
            return bitmap;
        } catch (Exception e) {
            Log.e("ImageCaptureHandler", "Failed to load gallery image for preview", e);
            return bitmap;
        }
    }
}
