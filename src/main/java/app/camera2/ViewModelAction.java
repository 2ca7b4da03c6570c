/*
 * Zero-argument actions on an EditorViewModel, one per kind: toggle geotagging, flip the camera,
 * toggle control visibility, close the gallery image, apply the effect to the gallery image,
 * capture a photo, and, for any other kind, reset the blur parameters. Kinds 0, 1 and 2 always
 * vibrate; kinds 4 and 5 vibrate only when they start work; kind 3 and the default do not. Kinds 4
 * and 5 share the processing flag as a guard, so neither starts while it is true. Both launch
 * their job in the view model's coroutine scope.
 */
package app.camera2;

import android.net.Uri;
import android.os.VibrationEffect;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

import java.lang.ref.Reference;

import app.camera.tiltshift.CameraController;
import camera.ImageCapturer;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import no.obmevel.tiltshift.effect.BlurParameters;

public final class ViewModelAction implements Function0<Object> {
    public final int kind;
    public final EditorViewModel viewModel;

    public ViewModelAction(EditorViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                EditorViewModel editorViewModel = this.viewModel;
                MutableStateFlow<Boolean> geotagEnabled = editorViewModel.geotagEnabled;
                // The flow is updated before the preference write. apply() persists under
                // geotag_enabled asynchronously, so the in-memory value is what the UI sees first.
                boolean enabled = !geotagEnabled.getValue();
                geotagEnabled.setValue(Boolean.valueOf(enabled));
                editorViewModel.prefs.edit().putBoolean("geotag_enabled", enabled).apply();
                editorViewModel.vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
                return unit;
            case 1:
                EditorViewModel editorViewModel2 = this.viewModel;
                CameraController cameraController = editorViewModel2.cameraController;
                MutableStateFlow<Boolean> useFrontCamera = cameraController.useFrontCameraState;
                // Flips the lens choice. The zoom reset below happens whether or not rebinding
                // does.
                useFrontCamera.setValue(Boolean.valueOf(!useFrontCamera.getValue()));
                // Linear zoom is reset to 1 whenever the camera flips.
                MutableStateFlow<Float> linearZoom = cameraController.linearZoomState;
                linearZoom.setValue(Float.valueOf(1.0f));
                // Rebind the camera if the lifecycle owner is still alive
                Reference lifecycleRef = cameraController.ownerReference;
                // With no reference, or one that has been cleared, the front-camera and zoom flags
                // still change but no rebind happens in this call.
                if (lifecycleRef != null) {
                    LifecycleOwner owner = (LifecycleOwner) lifecycleRef.get();
                    if (owner != null) {
                        cameraController.bindCameraUseCases(owner);
                    }
                }
                editorViewModel2.vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK));
                return unit;
            case 2:
                EditorViewModel editorViewModel3 = this.viewModel;
                MutableStateFlow<Boolean> controlsVisible = editorViewModel3.controlsVisible;
                controlsVisible.setValue(Boolean.valueOf(!controlsVisible.getValue()));
                editorViewModel3.vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
                return unit;
            case 3:
                // Delegates entirely to the view model, with no haptic feedback here.
                this.viewModel.closeGalleryImage();
                return unit;
            case 4:
                EditorViewModel editorViewModel4 = this.viewModel;
                Uri uri = editorViewModel4.galleryImageUri.getValue();
                // With no gallery image this kind does nothing, not even vibrate.
                if (uri != null) {
                    MutableStateFlow<Boolean> processingState = editorViewModel4.processing;
                    // processing acts as a guard here: the effect starts only when it is false and
                    // is set true first, so repeated taps cannot start a second job.
                    if (!processingState.getValue()) {
                        Boolean bool = Boolean.TRUE;
                        processingState.setValue(bool);
                        editorViewModel4.loading.setValue(bool);
                        editorViewModel4.vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK));
                        // The Uri read above goes to ApplyBlurEffect, so the job keeps working on
                        // that image even if galleryImageUri changes later.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(editorViewModel4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyBlurEffect(editorViewModel4, uri));
                    }
                }
                return unit;
            case 5:
                EditorViewModel editorViewModel5 = this.viewModel;
                MutableStateFlow<Boolean> processingState = editorViewModel5.processing;
                // Same guard as kind 4, plus a check that image capture has been set up; if either
                // check fails, the tap does nothing.
                if (!processingState.getValue()) {
                    ImageCapturer imageCapture = editorViewModel5.cameraController.imageCapture;
                    if (imageCapture != null) {
                        Boolean bool2 = Boolean.TRUE;
                        processingState.setValue(bool2);
                        editorViewModel5.loading.setValue(bool2);
                        editorViewModel5.vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK));
                        BuildersKt.launch(ViewModelKt.getViewModelScope(editorViewModel5), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessImage(editorViewModel5, imageCapture));
                    }
                }
                return unit;
            default:
                EditorViewModel editorViewModel6 = this.viewModel;
                // Any kind outside 0 to 5 lands here and replaces the parameters with
                // BlurParameters.DEFAULT, without vibration.
                BlurParameters defaultParameters = BlurParameters.Companion.getDEFAULT();
                editorViewModel6.blurParams.setValue(defaultParameters);
                return unit;
        }
    }
}
