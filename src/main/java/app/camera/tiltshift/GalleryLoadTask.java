package app.camera.tiltshift;

import util.MathUtils;

import coroutines.CoroutineScope;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import core.Unit;

import async.Completion;

import continuations.SuspendLambda;

import functions.Function2;

import intrinsics.CoroutineSingletons;

/**
 * Coroutine body that loads a gallery image and prepares it for preview.
 */
public final class GalleryLoadTask extends SuspendLambda implements Function2 {
    public final Uri uri;
    public final ImageCaptureHandler handler;

    public GalleryLoadTask(ImageCaptureHandler imageCaptureHandler, Uri uri, Completion completion) {
        super(2, completion);
        this.handler = imageCaptureHandler;
        this.uri = uri;
    }

    @Override
    public final Completion create(Object obj, Completion completion) {
        // A new instance keeps the same uri and handler with the given completion.
        return new GalleryLoadTask(this.handler, this.uri, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GalleryLoadTask) create((CoroutineScope) obj, (Completion) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in on resume before loading.
        MathUtils.throwOnFailure(obj);
        Uri uri = this.uri;
        Bitmap bitmap = null;
        try {
            Bitmap loadedBitmap = ImageCaptureHandler.loadBitmap(this.handler, uri);
            if (loadedBitmap == null) {
                // A bitmap that could not be decoded gives null, and prepareBitmap is skipped.
                return null;
            }
            bitmap = ImageCaptureHandler.prepareBitmap(this.handler, uri, loadedBitmap);
            return bitmap;
        } catch (Exception e) {
            Log.e("ImageCaptureHandler", "Failed to load gallery image for preview", e);
            // bitmap is still null here unless prepareBitmap returned, so a failure gives null.
            return bitmap;
        }
    }
}
