@file:JvmName("TiltShiftPanelKt")

package app.panel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.net.Uri
import android.opengl.GLSurfaceView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ExplicitGroupsComposable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.camera2.BlurAnimationContent
import app.camera2.BlurSetter
import app.camera2.BlurUpdateCoroutine
import app.camera2.CameraResolutionCoroutine
import app.camera2.EditorComposables
import app.camera2.EditorViewModel
import app.camera2.ErrorAnimationContent
import app.camera2.FrontCameraUpdateCoroutine
import app.camera2.GlSurfaceFactory
import app.camera2.LifecycleObserverEffect
import app.camera2.LifecycleResumeCoroutine
import app.camera2.LocationAndTuneIconContent
import app.camera2.OpenLastPhotoAction
import app.camera2.ShowCameraErrorCoroutine
import app.camera2.SliderFormatter
import app.camera2.SurfaceSetupCoroutine
import app.camera2.SurfaceTextureCallback
import app.camera2.TargetAction
import app.camera2.TiltShiftPanelContent
import app.camera2.ViewModelAction
import app.camera2.ViewModelCallbacks
import app.camera2.ZoomChangeCallback
import controls.BlurModeToggle
import controls.CaptureButton
import controls.LastPhotoThumbnail
import controls.TiltShiftOverlay
import controls.ZoomReadout
import controls.ZoomSelector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import no.obmevel.tiltshift.effect.BlurParameters
import no.obmevel.tiltshift.effect.TiltShiftRenderer

// Each public composable here is only a restart group (no compiler groups) around a private,
// non-restartable body; the Java restart lambda given to updateScope runs it again when a
// state read in the body changes.

/** A view-model flow as state the Java pieces can read (they take MutableState). */
@Suppress("UNCHECKED_CAST")
@Composable
private fun <T> stateOf(flow: StateFlow<*>): MutableState<T> {
    // This is the latest flow value at this composition.
    val value = flow.collectAsState().value as T
    // One remembered MutableState per call site, overwritten on every composition. Lambdas holding
    // it keep seeing current values. Writing an equal value does nothing, because mutableStateOf
    // compares structurally by default.
    return remember { mutableStateOf(value) }.apply { this.value = value }
}

/**
 * The Java lambda classes are raw Function types. These unchecked casts give them the types the
 * Compose APIs expect, so a wrong block type fails only when it is invoked.
 */
@Suppress("UNCHECKED_CAST")
private fun effect(block: Any) = block as suspend CoroutineScope.() -> Unit

@Suppress("UNCHECKED_CAST")
private fun semantics(block: Any) = block as SemanticsPropertyReceiver.() -> Unit

/**
 * The camera screen: the GL preview (or a picked gallery image) under the tilt-shift overlay, the
 * top bar (geotag, blur mode, blur controls, camera flip), the blur panel, zoom, shutter, last
 * photo and gallery buttons, and the saved notice, busy indicator and error banner.
 */
@Suppress("UNCHECKED_CAST")
@Composable
@NonRestartableComposable
@ExplicitGroupsComposable
fun TiltShiftPanel(modifier: Modifier?, viewModel: EditorViewModel) {
    // This group is the only one; the body adds none of its own. endRestartGroup returns null when
    // the body read no state, and then no restart lambda is registered.
    val composer = currentComposer.startRestartGroup(-1388834297)
    cameraScreen(modifier, viewModel)
    // The restart lambda captures these same arguments, so a state change reruns the body with the
    // last call's values.
    composer.endRestartGroup()?.updateScope(TiltShiftPanelContent(modifier, viewModel, 0) as (Composer, Int) -> Unit)
}

@Suppress("UNCHECKED_CAST")
@Composable
@NonRestartableComposable
private fun cameraScreen(modifier: Modifier?, viewModel: EditorViewModel) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    val camera = viewModel.cameraController
    val params = stateOf<BlurParameters>(viewModel.blurParams)
    val geotag = stateOf<Boolean>(viewModel.geotagEnabled)
    val controlsVisible = stateOf<Boolean>(viewModel.controlsVisible)
    val processing = stateOf<Boolean>(viewModel.processing)
    val loading = stateOf<Boolean>(viewModel.loading)
    val saved = stateOf<Boolean>(viewModel.savedNoticeVisible)
    val savedUri = stateOf<Uri?>(viewModel.savedUri)
    val thumbnail = stateOf<Bitmap?>(viewModel.thumbnail)
    val message = stateOf<String?>(viewModel.message)
    val galleryImage = stateOf<Bitmap?>(viewModel.blurredPreview)
    val zoom = stateOf<Float>(camera.linearZoomState)
    val minZoom = stateOf<Float>(camera.minZoomState)
    val maxZoom = stateOf<Float>(camera.maxZoomState)
    val front = stateOf<Boolean>(camera.useFrontCameraState)
    // This stays null until the surface callback has handed the camera a surface. The shutter's
    // enabled flag depends on it.
    val previewSize = stateOf<Any?>(camera.previewSizeState)
    val cameraError = stateOf<String?>(camera.errorState)
    // These stay null until set elsewhere. The effects below are keyed on their values and restart
    // when they change.
    val surfaceTexture = remember { mutableStateOf<SurfaceTexture?>(null) }
    val renderer = remember { mutableStateOf<TiltShiftRenderer?>(null) }
    val glView = remember { mutableStateOf<GLSurfaceView?>(null) }
    // The preview is paused while a gallery image is being edited.
    val paused = remember { mutableStateOf(false) }.apply { value = galleryImage.value != null }
    // The picked Uri goes to view model callback 0; a dismissed picker delivers null.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia(), ViewModelCallbacks(viewModel, 0) as (Uri?) -> Unit)

    // Each LaunchedEffect cancels and relaunches its coroutine when any key changes. A new
    // renderer therefore gets blur parameters, camera facing and preview size applied again.
    LaunchedEffect(surfaceTexture.value, block = effect(SurfaceSetupCoroutine(surfaceTexture, viewModel, owner, null)))
    LaunchedEffect(renderer.value, params.value, block = effect(BlurUpdateCoroutine(renderer, params, glView, null)))
    LaunchedEffect(renderer.value, front.value, block = effect(FrontCameraUpdateCoroutine(renderer, front, glView, null)))
    LaunchedEffect(renderer.value, previewSize.value, block = effect(CameraResolutionCoroutine(previewSize, renderer, glView, null)))
    // The flag is passed by value, so each coroutine sees a fixed paused value. Toggling it
    // relaunches the coroutine with the new one.
    LaunchedEffect(paused.value, owner, block = effect(LifecycleResumeCoroutine(paused.value, owner, glView, null)))
    LaunchedEffect(cameraError.value, block = effect(ShowCameraErrorCoroutine(cameraError, viewModel, null)))
    // Keyed on owner: a new lifecycle owner disposes the old registration and adds a fresh
    // observer.
    DisposableEffect(owner, effect = LifecycleObserverEffect(owner, paused, glView, renderer) as androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult)

    // A null modifier falls back to Modifier.
    Box((modifier ?: Modifier).background(Color.Black)) {
        // The GL view always stays composed. When a gallery image is shown it sits beneath and is
        // covered.
        AndroidView(GlSurfaceFactory(surfaceTexture, renderer, glView) as (Context) -> GLSurfaceView, Modifier.fillMaxSize())
        val picked = galleryImage.value
        if (picked != null) {
            // Fit letterboxes the image. The black background fills the bars and hides the preview
            // beneath.
            Image(picked.asImageBitmap(), null, Modifier.fillMaxSize().background(Color.Black), contentScale = ContentScale.Fit)
        }
        // Whether a gallery image is shown is fixed into the zoom callback. A new callback is
        // built on each composition.
        TiltShiftOverlay(params.value, ViewModelCallbacks(viewModel, 1) as (BlurParameters) -> Unit, ZoomChangeCallback(picked != null, viewModel, zoom, minZoom, maxZoom) as (Float) -> Unit, Modifier.fillMaxSize())
        Row(Modifier.align(Alignment.TopCenter).fillMaxWidth().padding(16.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            IconButton(ViewModelAction(viewModel, 0) as () -> Unit) { LocationAndTuneIconContent(geotag, 0).invoke(currentComposer, 0) }
            BlurModeToggle(params.value.mode, BlurSetter(viewModel, params), null)
            IconButton(ViewModelAction(viewModel, 2) as () -> Unit, Modifier.semantics(properties = semantics(SurfaceTextureCallback(controlsVisible, 0)))) {
                LocationAndTuneIconContent(controlsVisible, 1).invoke(currentComposer, 0)
            }
            IconButton(ViewModelAction(viewModel, 1) as () -> Unit) { EditorComposables.flipCameraContent.invoke(currentComposer, 0) }
        }
        Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(16.dp), Arrangement.spacedBy(12.dp), Alignment.CenterHorizontally) {
            AnimatedVisibility(controlsVisible.value) { BlurAnimationContent(viewModel, 0, params).invoke(this, currentComposer, 0) }
            // While a gallery image is shown, Cancel and Apply replace the zoom, shutter,
            // thumbnail and gallery controls.
            if (picked == null) {
                ZoomReadout(zoom.value, null)
                ZoomSelector(zoom.value, minZoom.value, maxZoom.value, ViewModelCallbacks(viewModel, 2) as (Float) -> Unit, Modifier.fillMaxWidth())
                Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                    LastPhotoThumbnail(thumbnail.value, OpenLastPhotoAction(savedUri, context, viewModel) as () -> Unit, Modifier.size(52.dp))
                    // The shutter stays disabled until a preview size has been published.
                    CaptureButton(processing.value, previewSize.value != null, ViewModelAction(viewModel, 5) as () -> Unit, null)
                    IconButton(TargetAction(picker, 0, processing) as () -> Unit) { EditorComposables.photoLibraryContent.invoke(currentComposer, 0) }
                }
            } else {
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    Button(ViewModelAction(viewModel, 3) as () -> Unit, Modifier.semantics(properties = semantics(SliderFormatter(1)))) { Text("Cancel") }
                    Button(ViewModelAction(viewModel, 4) as () -> Unit, Modifier.semantics(properties = semantics(SurfaceTextureCallback(processing, 2)))) { Text("Apply") }
                }
            }
        }
        AnimatedVisibility(saved.value, Modifier.align(Alignment.Center)) { EditorComposables.savedNoticeContent.invoke(this, currentComposer, 0) }
        AnimatedVisibility(loading.value, Modifier.align(Alignment.Center)) { ErrorAnimationContent(saved, 1).invoke(this, currentComposer, 0) }
        // The 80 dp top padding keeps the banner below the top bar row. The banner shows only
        // while a message is set.
        AnimatedVisibility(message.value != null, Modifier.align(Alignment.TopCenter).padding(top = 80.dp)) { ErrorAnimationContent(message, 0).invoke(this, currentComposer, 0) }
    }
}
