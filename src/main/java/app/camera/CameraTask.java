package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.DirectExecutor;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.activity.OnBackPressedDispatcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Looper;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.Size;
import android.view.Surface;

import androidx.lifecycle.LifecycleOwner;
import androidx.profileinstaller.ProfileInstallerInitializer;

import camera2.CameraImpl;
import camera2.FocusControl;
import camera2.MeteringSurface;
import camera2.PendingResultListener;
import camera2.RequestResolver;
import camera2.ResultListener;
import camera2.SessionCallback;
import camera2.SessionTask;

import app.camera.tiltshift.CaptureCallback;
import app.camera.tiltshift.FailedResult;
import app.camera.tiltshift.ImageCaptureHandler;
import app.camera.tiltshift.LoadedBitmaps;

import androidx.core.util.Preconditions;

import camera.CaptureException;

import core.FrameRequest;
import core.ImageProxy;
import core.ListenerTask;
import core.OutputConsumer;
import core.SurfaceObserver;
import core.SurfaceSupplier;
import core.Transform;

import kotlinx.coroutines.CancellableContinuation;

import dual.DualProcessor;
import dual.DualRenderer;
import dual.DualSurfaceReleaser;

import result.ImageResult;

import executor.SerialExecutor;

import androidx.core.util.Consumer;

import gl.GlChecks;

import impl.AttachInfo;
import impl.CameraState;
import impl.LoadGalleryImageJob;
import impl.ObservableSource;
import impl.StateCallback;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import no.obmevel.tiltshift.effect.BlurParameters;

import app.observers.DisposableEffectObserver;

import processing.FrameProcessor;
import processing.GlRenderer;
import processing.OutputSurface;
import processing.SnapshotRequest;
import processing.SurfaceReleaser;
import processing.TransformationListener;

import androidx.core.os.HandlerCompat;
import profile.ProfileTask;

import state.StreamObserver;

import surface.OutputCloser;

import takepicture.BitmapDelivery;
import takepicture.CaptureManager;
import takepicture.CaptureRequestCallback;
import takepicture.PendingCapture;
import takepicture.TakeRequest;

import androidx.core.content.res.ResourcesCompat.FontCallback;

import threads.CoroutineIntrinsics;

import translation.TranslationHost;
import translation.TranslationResponses;

/**
 * Runnable that dispatches on caseId; target and arg carry the case-specific objects and are cast
 * to the types each case expects, so a mismatched pair fails with ClassCastException when run.
 */
public final class CameraTask implements Runnable {
	public final Object target;
	public final Object arg;
	public final int caseId;

	public CameraTask(Object target, int caseId, Object arg) {
		this.caseId = caseId;
		this.target = target;
		this.arg = arg;
	}

	/**
	 * Same fields with the argument order swapped; here target is always the completer.
	 */
	public CameraTask(Object arg, Completer completer, int i) {
		this.caseId = i;
		this.arg = arg;
		this.target = completer;
	}

	@Override
	public final void run() {
		switch (this.caseId) {
			case 0:
				// The completer is completed with null before the pending future is cancelled, so
				// any listener on the completer sees a normal result rather than the cancellation.
				Completer completer = (Completer)this.target;
				completer.set(null);
				((ListenableFuture)this.arg).cancel(true);
				return;
			case 1:
				FrameProcessor processor = (FrameProcessor)this.target;
				processor.pendingRequests.add((SnapshotRequest)this.arg);
				return;
			case 2:
				FrameProcessor outputProcessor = (FrameProcessor)this.target;
				OutputSurface output = (OutputSurface)this.arg;
				// The closer is handed over together with the surface so the output can be
				// released later through this processor; the surface is then registered with the
				// renderer and remembered per output so it can be found again on close.
				Surface outputSurface = output.getSurface(outputProcessor.executor, new OutputCloser(outputProcessor, 1, output));
				outputProcessor.renderer.registerOutputSurface(outputSurface);
				outputProcessor.outputSurfaces.put(output, outputSurface);
				return;
			case 3:
				FrameProcessor inputProcessor = (FrameProcessor)this.target;
				FrameRequest request = (FrameRequest)this.arg;
				// Counts inputs before the GL checks, so the count also rises for a request that
				// then fails those checks.
				inputProcessor.inputCount++;
				GlRenderer renderer = inputProcessor.renderer;
				// The renderer must be initialized and this must run on its GL thread, because the
				// texture name used below belongs to that GL context.
				GlChecks.checkFlag((AtomicBoolean)renderer.initialized, true);
				GlChecks.checkThread((Thread)renderer.glThread);
				SurfaceTexture surfaceTexture = new SurfaceTexture(renderer.textureName);
				surfaceTexture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
				Surface surface = new Surface(surfaceTexture);
				SerialExecutor executor = inputProcessor.executor;
				TransformationListener listener = new TransformationListener(inputProcessor, 0, request);
				Transform transform;
				// Listener and executor are published under the request lock while any transform
				// already present is read, so a transform set concurrently is delivered either
				// here or through the stored listener.
				synchronized (request.lock) {
					request.transformationListener = listener;
					request.listenerExecutor = executor;
					transform = request.transformationInfo;
				}
				// A null transform means none has arrived yet; it will reach the listener when the
				// request receives one.
				if (transform != null) {
					executor.execute(new ListenerTask(listener, transform, 1));
				}
				request.provideSurface(surface, inputProcessor.executor, new SurfaceReleaser(inputProcessor, request, surfaceTexture, surface));
				// The frame listener is attached only after the surface is provided, and it runs
				// on the processor handler.
				surfaceTexture.setOnFrameAvailableListener(inputProcessor, inputProcessor.handler);
				return;
			case 4:
				OutputSurface consumedOutput = (OutputSurface)this.target;
				consumedOutput.getClass();
				((Consumer)((AtomicReference)this.arg).get()).accept(new OutputConsumer(consumedOutput));
				return;
			case 5:
				DualProcessor dualProcessor = (DualProcessor)this.target;
				dualProcessor.inputCount++;
				FrameRequest dualRequest = (FrameRequest)this.arg;
				DualRenderer dualRenderer = dualProcessor.renderer;
				GlChecks.checkFlag((AtomicBoolean)dualRenderer.initialized, true);
				GlChecks.checkThread((Thread)dualRenderer.glThread);
				boolean primary = dualRequest.isPrimary;
				// Primary and secondary requests each bind to their own texture name on the same
				// renderer.
				SurfaceTexture dualTexture = new SurfaceTexture(primary ? dualRenderer.primaryTextureName : dualRenderer.secondaryTextureName);
				Size size = dualRequest.resolution;
				dualTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
				Surface dualSurface = new Surface(dualTexture);
				DualSurfaceReleaser releaser = new DualSurfaceReleaser(dualProcessor, dualTexture, dualSurface);
				dualRequest.provideSurface(dualSurface, dualProcessor.executor, releaser);
				// Only the secondary texture gets a frame listener; the primary one is just
				// stored, so frame callbacks are driven by secondary frames.
				if (primary) {
					dualProcessor.primaryTexture = dualTexture;
					return;
				} else {
					dualProcessor.secondaryTexture = dualTexture;
					dualTexture.setOnFrameAvailableListener(dualProcessor, dualProcessor.handler);
					return;
				}
			case 6:
				DualProcessor dualOutputProcessor = (DualProcessor)this.target;
				OutputSurface dualOutput = (OutputSurface)this.arg;
				Surface dualOutputSurface = dualOutput.getSurface(dualOutputProcessor.executor, new OutputCloser(dualOutputProcessor, 2, dualOutput));
				dualOutputProcessor.renderer.registerOutputSurface(dualOutputSurface);
				dualOutputProcessor.outputSurfaces.put(dualOutput, dualOutputSurface);
				return;
			case 7:
				((ProfileInstallerInitializer)this.target).getClass();
				// Delay is 5000 ms plus 0 to 999 ms, since Math.max(1000, 1) is 1000 and
				// nextInt(1000) returns 0 to 999.
				HandlerCompat.createAsync(Looper.getMainLooper()).postDelayed(new ProfileTask((Context)this.arg, 0), new Random().nextInt(Math.max(1000, 1)) + 5000);
				return;
			case 8:
				LifecycleOwner mainActivity = (LifecycleOwner)this.target;
				OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher)this.arg;
				mainActivity.getLifecycle().addObserver(new DisposableEffectObserver(dispatcher, 3, mainActivity));
				return;
			case 9:
				((FontCallback)this.target).onFontRetrieved((Typeface)this.arg);
				return;
			case 10:
				FocusControl focusControl = (FocusControl)this.arg;
				long requestId = focusControl.nextRequestId();
				// A fresh request id is taken for every run, and because the first argument is
				// true, cancelling the completer also cancels the bound future.
				Futures.bindCompleter(true, CallbackToFutureAdapter.getFuture(new RequestResolver(focusControl, requestId)), (Completer)this.target, DirectExecutor.INSTANCE);
				return;
			case 11:
				SessionCallback sessionCallback = (SessionCallback)this.target;
				sessionCallback.getClass();
				// Listeners that report done are gathered first and removed after the loop,
				// because removing from the set while iterating it would throw
				// ConcurrentModificationException.
				HashSet finished = new HashSet();
				HashSet listeners = (HashSet)sessionCallback.listeners;
				for (ResultListener resultListener : (HashSet<ResultListener>)listeners) {
					if (resultListener.onCaptureResult((TotalCaptureResult)this.arg)) {
						finished.add(resultListener);
					}
				}
				if (!finished.isEmpty()) {
					listeners.removeAll(finished);
					return;
				}
				return;
			case 12:
				CameraState cameraState = (CameraState)this.arg;
				((StateCallback)this.target).onStateChanged(cameraState);
				return;
			case 13:
				((Surface)this.target).release();
				((SurfaceTexture)this.arg).release();
				return;
			case 14:
				CameraImpl camera = (CameraImpl)this.arg;
				MeteringSurface metering = camera.meteringRepeating;
				Completer attachCompleter = (Completer)this.target;
				// With no metering surface the answer is false, so no attach-state lookup is made.
				if (metering == null) {
					attachCompleter.set(Boolean.FALSE);
					return;
				} else {
					String meteringId = CameraImpl.getSurfaceId(metering);
					attachCompleter.set(camera.attachState.isUseCaseAttached(meteringId));
					return;
				}
			case 15:
				CameraImpl inactiveCamera = (CameraImpl)this.target;
				inactiveCamera.getClass();
				String useCaseId = (String)this.arg;
				inactiveCamera.debugLog("Use case " + useCaseId + " INACTIVE", null);
				LinkedHashMap attachInfos = (LinkedHashMap)inactiveCamera.attachState.attachInfos;
				// Marking an entry inactive drops it only when it is also detached; an entry that
				// is still attached stays in the map with active set to false.
				if (attachInfos.containsKey(useCaseId)) {
					AttachInfo attachInfo = (AttachInfo)attachInfos.get(useCaseId);
					attachInfo.active = false;
					if (!attachInfo.attached) {
						attachInfos.remove(useCaseId);
					}
				}
				// The session config is rebuilt even when the id was not present in the map.
				inactiveCamera.updateSessionConfig();
				return;
			case 16:
				PendingResultListener pendingListener = (PendingResultListener)this.arg;
				((HashSet)((FocusControl)this.target).sessionCallback.listeners).remove(pendingListener);
				return;
			case 17:
				((SessionTask)this.arg).onCompleterReady((Completer)this.target);
				return;
			case 18:
				TranslationResponses.apply((TranslationHost)this.target, (LongSparseArray)this.arg);
				return;
			case 19:
				StreamObserver streamObserver = (StreamObserver)this.target;
				streamObserver.getClass();
				((ObservableSource)this.arg).removeObserver(streamObserver);
				return;
			case 20:
				SurfaceObserver surfaceObserver = (SurfaceObserver)this.target;
				surfaceObserver.getClass();
				((ObservableSource)this.arg).removeObserver(surfaceObserver);
				return;
			case 21:
				SurfaceSupplier supplier = (SurfaceSupplier)this.target;
				supplier.onRequest((FrameRequest)this.arg);
				return;
			case 22:
				CaptureRequestCallback requestCallback = (CaptureRequestCallback)this.target;
				PendingCapture capture = requestCallback.request;
				CoroutineIntrinsics.checkMainThread();
				// After an abort the image is still closed so its buffer is returned, and nothing
				// is delivered.
				boolean aborted = capture.aborted;
				ImageProxy imageProxy = (ImageProxy)this.arg;
				if (aborted) {
					imageProxy.close();
					return;
				}
				// The capture result future must already be done before the image is marked
				// captured, so a wrong ordering fails here instead of completing out of order.
				Preconditions.checkState(capture.captureResult.future.isDone(), "onImageCaptured() must be called before onFinalResult()");
				capture.markCaptured();
				TakeRequest takeRequest = capture.takeRequest;
				// Delivery moves to the request's own executor through case 27.
				CameraTask task = new CameraTask(takeRequest, 27, imageProxy);
				takeRequest.executor.execute(task);
				return;
			case 23:
				CaptureRequestCallback bitmapCallback = (CaptureRequestCallback)this.target;
				PendingCapture bitmapCapture = bitmapCallback.request;
				CoroutineIntrinsics.checkMainThread();
				if (bitmapCapture.aborted) {
					return;
				}
				TakeRequest bitmapRequest = bitmapCapture.takeRequest;
				Bitmap bitmap = (Bitmap)this.arg;
				BitmapDelivery delivery = new BitmapDelivery(bitmapRequest, bitmap);
				bitmapRequest.executor.execute(delivery);
				return;
			case 24:
				CaptureRequestCallback errorCallback = (CaptureRequestCallback)this.target;
				PendingCapture errorCapture = errorCallback.request;
				CoroutineIntrinsics.checkMainThread();
				if (errorCapture.aborted) {
					return;
				}
				Preconditions.checkState(errorCapture.captureResult.future.isDone(), "onImageCaptured() must be called before onFinalResult()");
				errorCapture.markCaptured();
				CaptureException captureError = (CaptureException)this.arg;
				// A repeated main-thread check before the error is handed off through case 26.
				CoroutineIntrinsics.checkMainThread();
				TakeRequest errorRequest = errorCapture.takeRequest;
				CameraTask errorTask = new CameraTask(errorRequest, 26, captureError);
				errorRequest.executor.execute(errorTask);
				return;
			case 25:
				CaptureManager manager = (CaptureManager)this.target;
				PendingCapture finishedCapture = (PendingCapture)this.arg;
				manager.pendingRequests.remove(finishedCapture);
				return;
			case 26:
				TakeRequest failedRequest = (TakeRequest)this.target;
				CaptureCallback captureCallback = failedRequest.callback;
				if (captureCallback == null) {
					// A missing callback is reported with this fixed message.
					throw new IllegalStateException("One and only one callback is allowed.");
				}
				captureCallback.onCaptureError((CaptureException)this.arg);
				return;
			case 27:
				TakeRequest imageRequest = (TakeRequest)this.target;
				CaptureCallback imageCallback = imageRequest.callback;
				Objects.requireNonNull(imageCallback);
				ImageProxy image = (ImageProxy)this.arg;
				Objects.requireNonNull(image);
				// The callback's fields are used as the continuation and the handler; every path
				// resumes that continuation exactly once.
				CancellableContinuation continuation = (CancellableContinuation)imageCallback.lock;
				ImageCaptureHandler handler = (ImageCaptureHandler)imageCallback.callback;
				// The bitmap that gets recycled when a later processing step fails
				Bitmap current = null;
				try {
					try {
						int rotation = image.getImageInfo().getRotationDegrees();
						Bitmap converted = ImageCaptureHandler.imageProxyToBitmap(handler, image);
						if (converted == null) {
							continuation.resumeWith(new FailedResult(new ImageResult.Error("Failed to convert image")));
							return;
						}
						current = converted;
						Bitmap rotated = ImageCaptureHandler.rotateAndMirror(handler, converted, rotation, imageCallback.enabled);
						current = rotated;
						Bitmap blurred = ImageCaptureHandler.blurBitmap(handler, rotated, (BlurParameters)imageCallback.parameters);
						// Cleared before resuming, so a failure in resumeWith does not reach the
						// catch block with a bitmap the result now holds.
						current = null;
						continuation.resumeWith(new LoadedBitmaps(rotated, blurred));
						return;
					} catch (Exception error) {
						Log.e("ImageCaptureHandler", "Image processing failed", error);
						if (current != null) {
							current.recycle();
						}
						continuation.resumeWith(new FailedResult(new ImageResult.Error("Failed to process image. Please try again.", error)));
						return;
					}
				} finally {
					// The image is closed on every path, including conversion failure and early
					// returns.
					image.close();
				}
			default:
				LoadGalleryImageJob job = (LoadGalleryImageJob)this.target;
				String stackTrace = (String)this.arg;
				job.getClass();
				try {
					// Waits for termination; a normal end lowers the active count, and any failure
					// is logged with the creation stack trace and then rethrown with closed state
					// and use count read under the job lock.
					job.terminationFuture.get();
					job.logCounts(LoadGalleryImageJob.activeCount.decrementAndGet(), LoadGalleryImageJob.totalCount.get(), "Surface terminated");
					return;
				} catch (Exception failure) {
					CoroutineIntrinsics.logError("DeferrableSurface", "Unexpected surface termination for " + job + "\nStack Trace:\n" + stackTrace);
					synchronized (job.lock) {
						throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", job, job.closed, Integer.valueOf(job.useCount)), failure);
					}
				}
		}
	}
}
