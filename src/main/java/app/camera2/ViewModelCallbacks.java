/*
 * Single-argument callbacks on an EditorViewModel, chosen by kind. Kind 0 takes a gallery Uri and
 * may start a preview load. Kind 2 takes a Float zoom ratio for the camera and vibrates with a
 * click. Kind 1 and every other kind pass new BlurParameters to setBlurParameters in the same way.
 * Every branch returns Unit.
 */
package app.camera2;

import android.net.Uri;
import android.os.VibrationEffect;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import no.obmevel.tiltshift.effect.BlurParameters;

public final class ViewModelCallbacks implements Function1<Object, Object> {
    public final int kind;
    public final EditorViewModel viewModel;

    public ViewModelCallbacks(EditorViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Uri uri = (Uri) obj;
                // A null Uri does nothing.
                if (uri != null) {
                    EditorViewModel editorViewModel = this.viewModel;
                    // A preview load starts only when processing is false and no preview exists yet,
                    // so repeated Uris do not reload an image already shown.
                    if (!editorViewModel.processing.getValue() && editorViewModel.galleryBitmap.getValue() == null) {
                        // The load runs in the view model's coroutine scope and receives this Uri
                        // directly.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(editorViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPreviewBitmap(editorViewModel, uri));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                BlurParameters blurParameters = (BlurParameters) obj;
                Intrinsics.checkNotNullParameter(blurParameters, "newParams");
                this.viewModel.setBlurParameters(blurParameters);
                return Unit.INSTANCE;
            case 2:
                float zoom = ((Float) obj).floatValue();
                EditorViewModel editorViewModel2 = this.viewModel;
                // The ratio goes to the controller unclamped, unlike the pinch path in
                // ZoomChangeCallback. Each call vibrates, so a run of values gives one click per
                // value.
                editorViewModel2.cameraController.setZoomRatio(zoom);
                editorViewModel2.vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK));
                return Unit.INSTANCE;
            default:
                // Identical to kind 1.
                BlurParameters blurParameters2 = (BlurParameters) obj;
                Intrinsics.checkNotNullParameter(blurParameters2, "newParams");
                this.viewModel.setBlurParameters(blurParameters2);
                return Unit.INSTANCE;
        }
    }
}
