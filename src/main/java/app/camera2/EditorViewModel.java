/*
 * Holds the screen's state as MutableStateFlows, most paired with a read-only StateFlow view made
 * by asStateFlow for observers. handleEvent turns a capture result into a vibration plus either a
 * new thumbnail, saved Uri and restarted notice job, or an error message through showMessage. Each
 * background coroutine is kept in a Job field so the next call can cancel the running one before
 * launching its replacement. onCleared recycles every bitmap held in the flows and fields, so none
 * may be drawn after the ViewModel is cleared.
 */
package app.camera2;

import android.content.Context;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.VibrationEffect;

import provider.CameraProvider;
import app.camera.tiltshift.CameraController;
import app.camera.tiltshift.ImageCaptureHandler;
import app.capture.DeviceHelper;
import kotlin.jvm.internal.Intrinsics;
import no.obmevel.tiltshift.effect.BlurParameters;
import result.ImageResult;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.location.FileSaver;
import kotlinx.coroutines.Job;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class EditorViewModel extends AndroidViewModel {
    /**
     * Private preferences file "tiltshift_prefs"; the constructor reads the geotag flag from it.
     */
    public final SharedPreferences prefs;
    public final CameraController cameraController;
    public final ImageCaptureHandler captureHandler;
    /**
     * vibrator, locationClient and the helper inside captureHandler are all DeviceHelper instances
     * that differ only in the integer given at construction (22, 23 and 20).
     */
    public final DeviceHelper vibrator;
    public final FileSaver orientationSource;
    public final DeviceHelper locationClient;
    /**
     * orientation starts at 0 and location at null; these two, like galleryBitmap and
     * galleryImageUri, get no read-only view.
     */
    public final MutableStateFlow<Integer> orientation;
    public final MutableStateFlow<Location> location;
    public final MutableStateFlow<Boolean> geotagEnabled;
    public final StateFlow<Boolean> geotagEnabledFlow;
    public final MutableStateFlow<BlurParameters> blurParams;
    public final StateFlow<BlurParameters> blurParamsFlow;
    public final MutableStateFlow<String> message;
    public final StateFlow<String> messageFlow;
    public final MutableStateFlow<Bitmap> blurredPreview;
    public final StateFlow<Bitmap> blurredPreviewFlow;
    public final MutableStateFlow<Bitmap> thumbnail;
    public final StateFlow<Bitmap> thumbnailFlow;
    public final MutableStateFlow<Bitmap> galleryBitmap;
    public final MutableStateFlow<Uri> galleryImageUri;
    public final MutableStateFlow<Boolean> processing;
    public final StateFlow<Boolean> processingFlow;
    public final MutableStateFlow<Boolean> controlsVisible;
    public final StateFlow<Boolean> controlsVisibleFlow;
    public final MutableStateFlow<Uri> savedUri;
    public final StateFlow<Uri> savedUriFlow;
    public final MutableStateFlow<Boolean> loading;
    public final StateFlow<Boolean> loadingFlow;
    public final MutableStateFlow<Boolean> savedNoticeVisible;
    public final StateFlow<Boolean> savedNoticeVisibleFlow;
    /**
     * Each Job field holds the latest coroutine of its kind so a later call can cancel it first;
     * previewJob is also set to null when closeGalleryImage takes it.
     */
    public Job previewJob;
    public Job messageJob;
    public Job savedNoticeJob;
    /**
     * volatile, so a write from one thread is visible to reads on others; onCleared recycles it if
     * non-null.
     */
    public volatile Bitmap previewSource;
    /**
     * previousThumbnail holds the bitmap displaced from thumbnail by handleEvent until the next
     * success result recycles it; onCleared recycles both previous fields.
     */
    public Bitmap previousThumbnail;
    public Bitmap previousBlurredPreview;

    /**
     * Builds the camera controller, capture handler and device helpers from the application, then
     * seeds the flows: flags false, optional values null, blur parameters at their default.
     */
    public EditorViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        prefs = application.getSharedPreferences("tiltshift_prefs", Context.MODE_PRIVATE);
        cameraController = new CameraController(application);
        captureHandler = new ImageCaptureHandler(application, new DeviceHelper(application, 20));
        vibrator = new DeviceHelper(application, 22);
        orientationSource = new FileSaver(application);
        locationClient = new DeviceHelper(application, 23);
        blurParams = StateFlowKt.MutableStateFlow(BlurParameters.Companion.getDEFAULT());
        blurParamsFlow = FlowKt.asStateFlow(blurParams);
        Boolean bool = false;
        processing = StateFlowKt.MutableStateFlow(bool);
        processingFlow = FlowKt.asStateFlow(processing);
        savedNoticeVisible = StateFlowKt.MutableStateFlow(bool);
        savedNoticeVisibleFlow = FlowKt.asStateFlow(savedNoticeVisible);
        message = StateFlowKt.MutableStateFlow(null);
        messageFlow = FlowKt.asStateFlow(message);
        controlsVisible = StateFlowKt.MutableStateFlow(bool);
        controlsVisibleFlow = FlowKt.asStateFlow(controlsVisible);
        savedUri = StateFlowKt.MutableStateFlow(null);
        savedUriFlow = FlowKt.asStateFlow(savedUri);
        thumbnail = StateFlowKt.MutableStateFlow(null);
        thumbnailFlow = FlowKt.asStateFlow(thumbnail);
        galleryBitmap = StateFlowKt.MutableStateFlow(null);
        galleryImageUri = StateFlowKt.MutableStateFlow(null);
        blurredPreview = StateFlowKt.MutableStateFlow(null);
        blurredPreviewFlow = FlowKt.asStateFlow(blurredPreview);
        // Geotagging defaults to on when "geotag_enabled" has never been written.
        geotagEnabled = StateFlowKt.MutableStateFlow(prefs.getBoolean("geotag_enabled", true));
        geotagEnabledFlow = FlowKt.asStateFlow(geotagEnabled);
        orientation = StateFlowKt.MutableStateFlow(0);
        location = StateFlowKt.MutableStateFlow(null);
        loading = StateFlowKt.MutableStateFlow(bool);
        loadingFlow = FlowKt.asStateFlow(loading);
    }

    /**
     * Teardown when the ViewModel is cleared: after unbinding and shutting down, the controller's
     * camera, preview, capture and surface-supplier references are nulled, then each owned bitmap
     * is recycled if non-null.
     */
    @Override
    public final void onCleared() {
        // Release the camera binding and its executor before dropping the references
        CameraController controller = cameraController;
        CameraProvider binding = controller.cameraProvider;
        // cameraProvider is null-checked before unbindAll, whereas the executor is shut down
        // unconditionally.
        if (binding != null) {
            binding.unbindAll();
        }
        controller.executor.shutdown();
        controller.camera = null;
        controller.preview = null;
        controller.imageCapture = null;
        controller.surfaceTextureSupplier = null;
        // Recycling frees pixel memory; an observer still holding one of these bitmaps must not
        // draw it afterwards.
        Bitmap bitmap = thumbnail.getValue();
        if (bitmap != null) {
            bitmap.recycle();
        }
        Bitmap previousThumbnail = this.previousThumbnail;
        if (previousThumbnail != null) {
            previousThumbnail.recycle();
        }
        Bitmap bitmap2 = galleryBitmap.getValue();
        if (bitmap2 != null) {
            bitmap2.recycle();
        }
        Bitmap bitmap3 = blurredPreview.getValue();
        if (bitmap3 != null) {
            bitmap3.recycle();
        }
        Bitmap previousBlurredPreview = this.previousBlurredPreview;
        if (previousBlurredPreview != null) {
            previousBlurredPreview.recycle();
        }
        Bitmap bitmap1 = previewSource;
        if (bitmap1 != null) {
            bitmap1.recycle();
        }
    }

    /**
     * A success result vibrates, swaps in the new output bitmap, records the saved Uri and
     * restarts the save job; an error result vibrates with the error pattern and passes its
     * message to showMessage. Any other result type throws NoWhenBranch.
     */
    public static final void handleEvent(EditorViewModel viewModel, ImageResult event) {
        if (event instanceof ImageResult.Success) {
            DeviceHelper vibrator = viewModel.vibrator;
            vibrator.getClass();
            // Timings {0, 30, 50, 30} ms pair with amplitudes {0, 100, 0, 200}: no delay, a 30 ms
            // pulse at 100, a 50 ms pause, then a 30 ms pulse at 200, 110 ms in all; repeat -1
            // plays it once.
            VibrationEffect waveform = VibrationEffect.createWaveform(new long[]{0, 30, 50, 30}, new int[]{0, 100, 0, 200}, -1);
            Intrinsics.checkNotNullExpressionValue(waveform, "createWaveform(...)");
            vibrator.vibrate(waveform);
            // Order matters: recycle the bitmap from two results ago, then move the one still
            // shown into previousThumbnail, and only then publish the new one, so the displayed
            // bitmap is not recycled in this step.
            Bitmap previousThumbnail = viewModel.previousThumbnail;
            if (previousThumbnail != null) {
                previousThumbnail.recycle();
            }
            // The shown bitmap is kept so it can be recycled on the next result
            MutableStateFlow<Bitmap> thumbnail = viewModel.thumbnail;
            viewModel.previousThumbnail = thumbnail.getValue();
            thumbnail.setValue(((ImageResult.Success) event).thumbnailBitmap);
            Uri uri = ((ImageResult.Success) event).uri;
            MutableStateFlow<Uri> savedUri = viewModel.savedUri;
            savedUri.getClass();
            savedUri.setValue(uri);
            // Cancelling first means a second save in quick succession restarts the notice
            // coroutine instead of running two at once.
            Job savedNoticeJob = viewModel.savedNoticeJob;
            if (savedNoticeJob != null) {
                savedNoticeJob.cancel(null);
            }
            viewModel.savedNoticeJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PulseSavedNotice(viewModel));
            return;
        } else if (event instanceof ImageResult.Error) {
            DeviceHelper vibrator2 = viewModel.vibrator;
            vibrator2.vibrateError();
            viewModel.showMessage(((ImageResult.Error) event).message);
            return;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The field is cleared before the old job is cancelled, so a repeat call finds null; the old
     * job, possibly null, is then handed to a fresh RecycleBitmaps coroutine in the view-model
     * scope.
     */
    public final void closeGalleryImage() {
        Job previewJob = this.previewJob;
        this.previewJob = null;
        if (previewJob != null) {
            previewJob.cancel(null);
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecycleBitmaps(previewJob, this));
    }

    public final CameraController getCameraController() {
        return cameraController;
    }

    /**
     * A pending messageJob is cancelled before the new text is set, so only the job launched here
     * follows the current message.
     */
    public final void showMessage(String str) {
        Job job = messageJob;
        if (job != null) {
            job.cancel(null);
        }
        message.setValue(str);
        messageJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearMessageAfterDelay(this));
    }

    /**
     * Null is rejected under the name "params"; since MutableStateFlow conflates by equals,
     * parameters equal to the current ones emit nothing.
     */
    public final void setBlurParameters(BlurParameters blurParameters) {
        Intrinsics.checkNotNullParameter(blurParameters, "params");
        MutableStateFlow<BlurParameters> blurParams = this.blurParams;
        blurParams.getClass();
        blurParams.setValue(blurParameters);
    }
}
