/*
 * Once a SurfaceTexture is present in Compose state, wires it and the lifecycle owner into the
 * view model's camera controller and starts the shared camera provider setup. The provider's
 * initialization future is created at most once and reused across runs. That future is transformed
 * asynchronously on the camera executor, and the resulting future gets a CaptureRunnable listener
 * that runs on the application's main executor. While the texture state is null the run does
 * nothing.
 */
package app.camera2;


import androidx.concurrent.futures.CallbackToFutureAdapter;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;


import kotlin.Unit;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableState;

import android.app.Application;
import android.graphics.SurfaceTexture;

import androidx.lifecycle.LifecycleOwner;

import app.camera.ChainingFuture;
import app.camera.Futures;
import app.camera.tiltshift.CameraController;

import app.capture.CaptureRunnable;

import app.compose.SwitchAction;

import app.location.FileSaver;

import kotlin.jvm.internal.Intrinsics;

import app.task.InitializeCallable;
import app.task.MappingFunction;

import app.provider.ApplicationProvider;

import app.concurrent.ExecutorHolder;

import com.google.common.util.concurrent.ListenableFuture;

import provider.CameraProvider;

import app.camera.core.CameraInitializer;
import app.camera.core.Executors;

import java.lang.ref.WeakReference;

public final class SurfaceSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read at run time and may still be null until the texture has been created.
     */
    public final MutableState surfaceTextureState;
    public final EditorViewModel viewModel;
    public final LifecycleOwner lifecycleOwner;

    public SurfaceSetupCoroutine(MutableState surfaceTextureState, EditorViewModel viewModel, LifecycleOwner lifecycleOwner, Continuation continuation) {
        super(2, continuation);
        this.surfaceTextureState = surfaceTextureState;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EditorViewModel editorViewModel = viewModel;
        LifecycleOwner lifecycleOwner2 = lifecycleOwner;
        return new SurfaceSetupCoroutine(surfaceTextureState, editorViewModel, lifecycleOwner2, continuation);
    }

    @Override
    public final Object invoke(Object object, Object obj) {
        SurfaceSetupCoroutine coroutine = (SurfaceSetupCoroutine) create(object, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SurfaceTexture surfaceTextureValue = (SurfaceTexture) surfaceTextureState.getValue();
        // With no texture yet, the controller is left unchanged and no future is created or
        // chained.
        if (surfaceTextureValue != null) {
            EditorViewModel editorViewModel = viewModel;
            LifecycleOwner lifecycleOwnerVal = lifecycleOwner;
            MutableState mutableState = surfaceTextureState;
            CameraController cameraController = editorViewModel.cameraController;
            // The SwitchAction receives the state object itself, not the texture value read above.
            SwitchAction switchAction = new SwitchAction(4, mutableState);
            cameraController.surfaceTextureSupplier = switchAction;
            // Holding the owner weakly lets it be garbage-collected even while the controller
            // still exists.
            cameraController.ownerReference = new WeakReference<>(lifecycleOwnerVal);
            CameraProvider sharedProvider = CameraProvider.instance;
            Application application = cameraController.application;
            // Throws if the controller's application is null, before the lock is taken.
            Intrinsics.checkNotNullParameter(application, "context");
            CameraProvider provider = CameraProvider.instance;
            ListenableFuture initFuture;
            // The camera initialization future is created once and shared under the provider's lock.
            synchronized (provider.lock) {
                initFuture = provider.initializeFuture;
                // The check and the store sit under the same lock, so two runs cannot both create
                // a future; later runs reuse the stored one.
                if (initFuture == null) {
                    CameraInitializer cameraInitializer = new CameraInitializer(application);
                    initFuture = CallbackToFutureAdapter.getFuture(new InitializeCallable(provider, 2, cameraInitializer));
                    provider.initializeFuture = initFuture;
                }
            }
            ApplicationProvider applicationProvider = new ApplicationProvider(3, application);
            MappingFunction mappingFunction = new MappingFunction(4, applicationProvider);
            ExecutorHolder executorHolder = Executors.cameraExecutor();
            // The initialization future is chained through FileSaver, MappingFunction and
            // ApplicationProvider, all built around the same application, and the chained work
            // runs on the camera executor.
            ChainingFuture providerFuture = Futures.transformAsync(initFuture, new FileSaver(3, mappingFunction), executorHolder);
            CaptureRunnable captureRunnable = new CaptureRunnable(cameraController, providerFuture, lifecycleOwnerVal, 4);
            // addListener runs the CaptureRunnable once providerFuture completes, whether it
            // succeeded or failed, and runs it on the main executor rather than the camera
            // executor.
            providerFuture.addListener(captureRunnable, cameraController.application.getMainExecutor());
        }
        return Unit.INSTANCE;
    }
}
