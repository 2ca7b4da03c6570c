package app.camera2;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.VibrationEffect;

import provider.CameraProvider;
import app.camera.tiltshift.CameraController;
import app.camera.tiltshift.ImageCaptureHandler;
import device.DeviceHelper;
import intrinsics.Checks;
import no.obmevel.tiltshift.effect.BlurParameters;
import result.BlurResult;
import result.BlurSuccess;
import result.ErrorEvent;
import state.MutableValueFlow;
import state.ReadOnlyValueFlow;
import state.ValueFlows;
import app.location.FileSaver;
import tasks.LaunchedTask;
import tasks.NoWhenBranch;
import tasks.Task;
import tasks.TaskLauncher;

/**
 * Holds the editor's state as value flows; each mutable flow that the UI reads is exposed through
 * a read-only wrapper, and the view model owns every bitmap it holds, recycling them in onCleared.
 */
public final class EditorViewModel extends AndroidViewModel {
    public final SharedPreferences prefs;
    public final CameraController processor;
    public final ImageCaptureHandler exporter;
    public final DeviceHelper vibrator;
    public final FileSaver fileSaver;
    public final DeviceHelper permissions;
    public final MutableValueFlow rotation;
    public final MutableValueFlow cropRect;
    public final MutableValueFlow geotagEnabled;
    public final ReadOnlyValueFlow geotagEnabledFlow;
    public final MutableValueFlow blurParams;
    public final ReadOnlyValueFlow blurParamsFlow;
    public final MutableValueFlow imagePath;
    public final ReadOnlyValueFlow imagePathFlow;
    public final MutableValueFlow inputBitmap;
    public final ReadOnlyValueFlow inputBitmapFlow;
    public final MutableValueFlow outputBitmap;
    public final ReadOnlyValueFlow outputBitmapFlow;
    public final MutableValueFlow previewBitmap;
    public final MutableValueFlow errorMessage;
    public final MutableValueFlow showGrid;
    public final ReadOnlyValueFlow showGridFlow;
    public final MutableValueFlow busy;
    public final ReadOnlyValueFlow busyFlow;
    public final MutableValueFlow savedUri;
    public final ReadOnlyValueFlow savedUriFlow;
    public final MutableValueFlow flash;
    public final ReadOnlyValueFlow flashFlow;
    public final MutableValueFlow autoSave;
    public final ReadOnlyValueFlow autoSaveFlow;
    public LaunchedTask loadJob;
    public LaunchedTask pathJob;
    public LaunchedTask saveJob;
    public volatile Bitmap cachedBitmap;
    public Bitmap lastBitmap;
    public Bitmap tempBitmap;

    public EditorViewModel(Application application) {
        super(application);
        Checks.checkParameter(application, "application");
        // Mode 0 opens the preferences file private to this app.
        prefs = application.getSharedPreferences("tiltshift_prefs", 0);
        processor = new CameraController(application);
        exporter = new ImageCaptureHandler(application, new DeviceHelper(application, 20));
        vibrator = new DeviceHelper(application, 22);
        fileSaver = new FileSaver(application);
        permissions = new DeviceHelper(application, 23);
        blurParams = ValueFlows.create(BlurParameters.Companion.getDEFAULT());
        blurParamsFlow = new ReadOnlyValueFlow(blurParams);
        // One boxed false is shared as the start value of every boolean flow.
        Boolean bool = false;
        showGrid = ValueFlows.create(bool);
        showGridFlow = new ReadOnlyValueFlow(showGrid);
        autoSave = ValueFlows.create(bool);
        autoSaveFlow = new ReadOnlyValueFlow(autoSave);
        imagePath = ValueFlows.create(null);
        imagePathFlow = new ReadOnlyValueFlow(imagePath);
        busy = ValueFlows.create(bool);
        busyFlow = new ReadOnlyValueFlow(busy);
        savedUri = ValueFlows.create(null);
        savedUriFlow = new ReadOnlyValueFlow(savedUri);
        outputBitmap = ValueFlows.create(null);
        outputBitmapFlow = new ReadOnlyValueFlow(outputBitmap);
        previewBitmap = ValueFlows.create(null);
        errorMessage = ValueFlows.create(null);
        inputBitmap = ValueFlows.create(null);
        inputBitmapFlow = new ReadOnlyValueFlow(inputBitmap);
        // Geotagging defaults to on when the preference has never been written.
        geotagEnabled = ValueFlows.create(prefs.getBoolean("geotag_enabled", true));
        geotagEnabledFlow = new ReadOnlyValueFlow(geotagEnabled);
        rotation = ValueFlows.create(0);
        cropRect = ValueFlows.create(null);
        flash = ValueFlows.create(bool);
        flashFlow = new ReadOnlyValueFlow(flash);
    }

    /**
     * Unbinds the camera before shutting its executor down, then recycles every bitmap still held;
     * a bitmap used after this point fails, so nothing may draw from these flows once the model is
     * cleared.
     */
    @Override
    public final void onCleared() {
        // Release the camera binding and its executor before dropping the references
        CameraController controller = processor;
        CameraProvider binding = controller.cameraProvider;
        if (binding != null) {
            binding.unbindAll();
        }
        controller.executor.shutdown();
        controller.camera = null;
        controller.preview = null;
        controller.imageCapture = null;
        controller.surfaceListener = null;
        Bitmap bitmap = (Bitmap) outputBitmap.getValue();
        if (bitmap != null) {
            bitmap.recycle();
        }
        Bitmap lastBitmap = this.lastBitmap;
        if (lastBitmap != null) {
            lastBitmap.recycle();
        }
        Bitmap bitmap2 = (Bitmap) previewBitmap.getValue();
        if (bitmap2 != null) {
            bitmap2.recycle();
        }
        Bitmap bitmap3 = (Bitmap) inputBitmap.getValue();
        if (bitmap3 != null) {
            bitmap3.recycle();
        }
        Bitmap tempBitmap = this.tempBitmap;
        if (tempBitmap != null) {
            tempBitmap.recycle();
        }
        Bitmap bitmap1 = (Bitmap) cachedBitmap;
        if (bitmap1 != null) {
            bitmap1.recycle();
        }
    }

    /**
     * A success result vibrates, swaps in the new output bitmap, records the saved Uri and
     * restarts the save job; an error result vibrates with the error pattern and passes its
     * message to loadImage. Any other result type throws NoWhenBranch.
     */
    public static final void handleEvent(EditorViewModel viewModel, BlurResult event) {
        if (event instanceof BlurSuccess) {
            DeviceHelper vibrator = ((EditorViewModel) viewModel).vibrator;
            vibrator.getClass();
            // Timings are 0, 30, 50 and 30 ms with amplitudes 0, 100, 0 and 200, so two pulses
            // with the second one stronger; a repeat index of -1 plays it once.
            VibrationEffect waveform = VibrationEffect.createWaveform(new long[]{0, 30, 50, 30}, new int[]{0, 100, 0, 200}, -1);
            Checks.checkValue(waveform, "createWaveform(...)");
            vibrator.vibrate(waveform);
            Bitmap lastBitmap = ((EditorViewModel) viewModel).lastBitmap;
            // The bitmap from two results ago is recycled here; the one shown until now is not,
            // since it may still be on screen.
            if (lastBitmap != null) {
                lastBitmap.recycle();
            }
            // The shown bitmap is kept so it can be recycled on the next result
            MutableValueFlow outputBitmap = ((EditorViewModel) viewModel).outputBitmap;
            ((EditorViewModel) viewModel).lastBitmap = (Bitmap) outputBitmap.getValue();
            outputBitmap.setValue(((BlurSuccess) event).bitmap);
            Uri uri = ((BlurSuccess) event).uri;
            MutableValueFlow savedUri = ((EditorViewModel) viewModel).savedUri;
            savedUri.getClass();
            savedUri.updateState(null, uri);
            Task saveJob = ((EditorViewModel) viewModel).saveJob;
            // Cancelling first keeps only one save job running, for the newest result.
            if (saveJob != null) {
                saveJob.cancel(null);
            }
            ((EditorViewModel) viewModel).saveJob = TaskLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new PulseLoadingFlag(viewModel, null), 3);
            return;
        } else if (event instanceof ErrorEvent) {
            DeviceHelper vibrator2 = ((EditorViewModel) viewModel).vibrator;
            vibrator2.vibrateError();
            ((EditorViewModel) viewModel).loadImage(((ErrorEvent) event).message);
            return;
        } else {
            throw new NoWhenBranch();
        }
    }

    /**
     * The old job is handed to the new task even after being cancelled, so the task can refer to
     * it; the field is cleared before the launch.
     */
    public final void reloadImage() {
        LaunchedTask loadJob = this.loadJob;
        this.loadJob = null;
        if (loadJob != null) {
            loadJob.cancel(null);
        }
        TaskLauncher.launch(ViewModelKt.getViewModelScope(this), null, 0, new RecycleBitmaps(loadJob, this, null), 3);
    }

    public final CameraController getProcessor() {
        return processor;
    }

    /**
     * Cancelling the previous path job keeps only one delayed task for the newest path running.
     */
    public final void loadImage(String str) {
        Task job = pathJob;
        if (job != null) {
            job.cancel(null);
        }
        imagePath.setValue(str);
        pathJob = TaskLauncher.launch(ViewModelKt.getViewModelScope(this), null, 0, new ClearMessageAfterDelay(this, null), 3);
    }

    public final void setBlurParameters(BlurParameters blurParameters) {
        Checks.checkParameter(blurParameters, "params");
        MutableValueFlow blurParams = this.blurParams;
        blurParams.getClass();
        blurParams.updateState(null, blurParameters);
    }
}
