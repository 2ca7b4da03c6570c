/*
 * Binds a camera preview and an image-capture use case to a lifecycle owner and publishes camera
 * state to observers. Each piece of state is a mutable flow paired with a read-only view: error
 * text, current zoom ratio, zoom limits, front-camera choice and preview size. cameraProvider must
 * be set before bindCameraUseCases, which picks the lens, binds, and copies zoom values from the
 * bound camera. setZoomRatio then clamps requests to those limits and applies them through the
 * bound camera's zoom control, updating the zoom flow once the camera confirms.
 */
package app.camera.tiltshift;

import kotlin.ranges.RangesKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import android.app.Application;
import android.util.Log;
import android.util.Size;

import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

import callbacks.SurfaceCallback;

import camera.ImageCapturer;
import camera.LensSelector;
import camera.PreviewUseCase;
import camera.ZoomInfo;

import config.CameraDetails;
import config.CameraInfoHolder;
import config.CaptureConfig;
import config.MutableOptions;
import config.Options;
import config.OutputConfig;
import config.PreviewConfig;
import config.ZoomController;

import com.google.common.util.concurrent.ListenableFuture;

import lists.IndexedList;

import provider.BoundCamera;
import provider.CameraProvider;

import resolution.RatioStrategy;
import resolution.ResolutionSelection;

import session.CameraSession;

import usecase.CameraControls;
import usecase.UseCaseBuilder;

public final class CameraController {

    public final Application application;
    /**
     * Lenses with a current index; with the front camera off, binding uses items.get(index), or
     * the default back camera if the list is empty.
     */
    public final IndexedList lenses;
    /**
     * Latest user-facing error message, null at start; bindCameraUseCases sets it on failure
     * instead of throwing.
     */
    public final MutableStateFlow errorState;
    public final StateFlow<String> error;
    /**
     * Current zoom ratio, 1.0 at start; set from the camera on bind and after each confirmed zoom
     * request.
     */
    public final MutableStateFlow linearZoomState;
    public final StateFlow<Float> linearZoom;
    /**
     * Minimum and maximum both start at 1.0, so before a bind with zoom info every setZoomRatio
     * request is clamped to 1.0.
     */
    public final MutableStateFlow minZoomState;
    public final StateFlow<Float> minZoom;
    public final MutableStateFlow maxZoomState;
    public final StateFlow<Float> maxZoom;
    public final MutableStateFlow useFrontCameraState;
    public final StateFlow<Boolean> useFrontCamera;
    public final MutableStateFlow previewSizeState;
    public final StateFlow<Size> previewSize;
    public final ExecutorService executor;
    public Size targetResolution;
    /**
     * Must be set before bindCameraUseCases; while null, binding logs a warning and does nothing
     * else.
     */
    public CameraProvider cameraProvider;
    /**
     * Set by a successful bind; while null, setZoomRatio only updates the zoom flow.
     */
    public BoundCamera camera;
    public ImageCapturer imageCapture;
    public CameraSession session;
    public PreviewUseCase preview;
    public WeakReference ownerReference;
    /** Gives the preview's current SurfaceTexture, or null; set by SurfaceSetupCoroutine. */
    public Function0 surfaceTextureSupplier;

    public CameraController(Application application) {
        // Fails at once on a null application, reported under the parameter name context.
        Intrinsics.checkNotNullParameter(application, "context");
        this.application = application;
        this.lenses = new IndexedList(3);
        MutableStateFlow errorFlow = StateFlowKt.MutableStateFlow(null);
        this.errorState = errorFlow;
        this.error = FlowKt.asStateFlow(errorFlow);
        MutableStateFlow zoomFlow = StateFlowKt.MutableStateFlow(Float.valueOf(1.0f));
        this.linearZoomState = zoomFlow;
        this.linearZoom = FlowKt.asStateFlow(zoomFlow);
        MutableStateFlow minZoomFlow = StateFlowKt.MutableStateFlow(Float.valueOf(1.0f));
        this.minZoomState = minZoomFlow;
        this.minZoom = FlowKt.asStateFlow(minZoomFlow);
        MutableStateFlow maxZoomFlow = StateFlowKt.MutableStateFlow(Float.valueOf(1.0f));
        this.maxZoomState = maxZoomFlow;
        this.maxZoom = FlowKt.asStateFlow(maxZoomFlow);
        MutableStateFlow frontCameraFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.useFrontCameraState = frontCameraFlow;
        this.useFrontCamera = FlowKt.asStateFlow(frontCameraFlow);
        MutableStateFlow sizeFlow = StateFlowKt.MutableStateFlow(new Size(0, 0));
        this.previewSizeState = sizeFlow;
        this.previewSize = FlowKt.asStateFlow(sizeFlow);
        this.executor = Executors.newSingleThreadExecutor();
        this.targetResolution = new Size(1920, 1080);
    }

    /**
     * Rebuilds both use cases, rebinds them and refreshes the zoom flows; binding errors end in
     * errorState rather than propagating.
     */
    public final void bindCameraUseCases(LifecycleOwner owner) {
        Float minZoomRatio;
        LensSelector cameraSelector;
        IndexedList lensList = this.lenses;
        MutableStateFlow errorState = this.errorState;
        CameraProvider currentProvider = this.cameraProvider;
        if (currentProvider == null) {
            Log.w("CameraManager", "bindCameraUseCases called before camera provider initialized");
            return;
        }
        // Clears earlier bindings first so old use cases are not left attached alongside the new
        // ones.
        currentProvider.unbindAll();
        RatioStrategy ratioStrategy = RatioStrategy.DEFAULT;
        ResolutionSelection resolutionSelection = new ResolutionSelection(ratioStrategy, null, 0);
        UseCaseBuilder previewBuilder = new UseCaseBuilder(5);
        MutableOptions previewOptions = previewBuilder.options;
        // The resolution selection goes into the builder's options before they are frozen into the
        // config and validated.
        previewOptions.insert(OutputConfig.OPTION_RESOLUTION, resolutionSelection);
        PreviewConfig previewConfig = new PreviewConfig(Options.from(previewOptions));
        OutputConfig.validate(previewConfig);
        PreviewUseCase previewUseCase = new PreviewUseCase(previewConfig);
        previewUseCase.callbackExecutor = PreviewUseCase.DEFAULT_EXECUTOR;
        this.preview = previewUseCase;
        UseCaseBuilder captureBuilder = new UseCaseBuilder(4);
        captureBuilder.options.insert(CaptureConfig.OPTION_CAPTURE_MODE, 0);
        this.imageCapture = captureBuilder.build();
        // The front camera wins; otherwise the current lens's selector is used, and an empty list
        // or a null selector falls back to the default back camera.
        if (((Boolean) this.useFrontCameraState.getValue()).booleanValue()) {
            cameraSelector = LensSelector.DEFAULT_FRONT_CAMERA;
        } else {
            ArrayList lensItems = (ArrayList) lensList.items;
            CameraLens lens = !lensItems.isEmpty() ? (CameraLens) lensItems.get(lensList.index) : null;
            cameraSelector = (lens == null || (cameraSelector = lens.selector) == null) ? LensSelector.DEFAULT_BACK_CAMERA : cameraSelector;
        }
        Intrinsics.checkNotNull(cameraSelector);
        try {
            // If bind throws, a SecurityException gets a permission message and any other
            // exception a generic one; camera keeps its previous value although preview and
            // imageCapture are already replaced.
            BoundCamera boundCamera = currentProvider.bind(owner, cameraSelector, this.preview, this.imageCapture);
            this.camera = boundCamera;
            CameraInfoHolder infoHolder = boundCamera.internal.cameraInfo;
            // Zoom flows change only when camera info exists; each missing zoom state falls back
            // to 1.0, so an unknown camera gives limits 1.0 to 1.0.
            if (infoHolder != null) {
                CameraDetails details = infoHolder.details;
                MutableStateFlow minZoomFlow = this.minZoomState;
                ZoomInfo minZoomInfo = (ZoomInfo) details.zoomState().getValue();
                minZoomRatio = minZoomInfo != null ? minZoomInfo.minRatio() : 1.0f;
                minZoomFlow.setValue(minZoomRatio);
                MutableStateFlow maxZoomFlow = this.maxZoomState;
                ZoomInfo maxZoomInfo = (ZoomInfo) details.zoomState().getValue();
                Float maxZoomRatio = maxZoomInfo != null ? maxZoomInfo.maxRatio() : 1.0f;
                maxZoomFlow.setValue(maxZoomRatio);
                MutableStateFlow zoomFlow = this.linearZoomState;
                ZoomInfo zoomInfo = (ZoomInfo) details.zoomState().getValue();
                Float zoomRatio = zoomInfo != null ? zoomInfo.ratio() : 1.0f;
                zoomFlow.setValue(zoomRatio);
            }
            PreviewUseCase currentPreview = this.preview;
            // The surface callback is registered only after a bind that did not throw.
            if (currentPreview != null) {
                currentPreview.setSurfaceCallback(new SurfaceCallback(5, this));
            }
        } catch (SecurityException e) {
            Log.e("CameraManager", "Camera permission denied at runtime", e);
            errorState.setValue("Camera permission was revoked. Please grant it in Settings.");
        } catch (Exception e2) {
            Log.e("CameraManager", "Camera binding failed", e2);
            errorState.setValue("Camera could not start. Please try again or restart the app.");
        }
    }

    /**
     * Clamps into [minZoom, maxZoom] before forwarding; with limits 1.0 and 8.0, a request of 10.0
     * becomes 8.0 and 0.5 becomes 1.0.
     */
    public final void setZoomRatio(float ratio) {
        float clampedRatio = RangesKt.coerceIn(ratio, ((Number) this.minZoomState.getValue()).floatValue(), ((Number) this.maxZoomState.getValue()).floatValue());
        BoundCamera boundCamera = this.camera;
        ListenableFuture zoomFuture = null;
        CameraControls controls = boundCamera != null ? boundCamera.internal.cameraControl : null;
        if (controls != null) {
            zoomFuture = ((ZoomController) controls.zoomController).setZoomRatio(clampedRatio);
        }
        // With a future, the flow is updated on the main executor by ZoomResultTask only after the
        // camera confirms; with no camera or control the clamped value is stored at once.
        if (zoomFuture != null) {
            zoomFuture.addListener(new ZoomResultTask(zoomFuture, this, clampedRatio), this.application.getMainExecutor());
        } else {
            this.linearZoomState.setValue(Float.valueOf(clampedRatio));
        }
    }
}
