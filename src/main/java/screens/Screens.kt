@file:JvmName("Screens")
// The permission states are accompanist's public classes, marked internal for Kotlin callers.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(ExperimentalPermissionsApi::class)

package screens

import android.Manifest
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ExplicitGroupsComposable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.camera2.EditorViewModel
import app.camera2.LocationCollector
import app.camera2.OrientationCollector
import app.compose.ComposableLambdas
import app.compose.ConfigLambda
import app.compose.DualActionLambda
import app.compose.FlagsLambda
import app.compose.LauncherCoroutine
import app.compose.StateCoroutine
import app.compose.SwitchAction
import app.panel.TiltShiftPanel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MutableMultiplePermissionsState
import com.google.accompanist.permissions.MutablePermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.CoroutineScope

// Each public composable here is only a restart group (no compiler groups) around a private,
// non-restartable body; the Java restart lambda given to updateScope runs it again when a
// state read in the body changes.

/**
 * The app's root: asks for the camera (and, optionally, location) once, then shows the camera
 * screen when the camera is granted and the permission gate until then.
 */
@Suppress("UNCHECKED_CAST")
@Composable
@NonRestartableComposable
@ExplicitGroupsComposable
fun content() {
    val composer = currentComposer.startRestartGroup(-1215134615)
    root()
    composer.endRestartGroup()?.updateScope(FlagsLambda(0) as (Composer, Int) -> Unit)
}

@Suppress("UNCHECKED_CAST")
@Composable
@NonRestartableComposable
private fun root() {
    // These states are remembered, so grant results survive recomposition.
    val camera = rememberPermissionState(Manifest.permission.CAMERA) as MutablePermissionState
    val location = rememberMultiplePermissionsState(
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    ) as MutableMultiplePermissionsState
    // With the key Unit, each request starts once while root stays composed; recomposition does
    // not repeat it.
    LaunchedEffect(Unit, block = LauncherCoroutine(camera, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(Unit, block = StateCoroutine(location, null) as suspend CoroutineScope.() -> Unit)
    // If the camera is revoked, this branch leaves composition and its effects are cancelled.
    if (camera.status.isGranted) {
        // viewModel() returns the same instance from the nearest ViewModelStoreOwner, so the state
        // survives leaving this branch.
        val viewModel = viewModel<EditorViewModel>()
        // Location fixes (restarted whenever a location permission is granted or revoked) and
        // device orientation stream into the view model while the camera screen is shown.
        LaunchedEffect(location.permissions.count { it.status.isGranted }) { LocationCollector(viewModel).collect() }
        // Keyed on Unit, this runs for as long as the branch is shown.
        LaunchedEffect(Unit) { OrientationCollector(viewModel).collect() }
        TiltShiftPanel(Modifier.fillMaxSize(), viewModel)
    } else {
        // cameraGranted is always false here, since this branch runs only without the camera.
        // Location needs both permissions, so coarse access alone still shows Grant.
        dualActions(SwitchAction(0, camera) as () -> Unit, SwitchAction(1, location) as () -> Unit, false, location.allPermissionsGranted, true)
    }
}

/**
 * One permission: what it is and why, and while it is not granted a "Grant" button (onGrant) and,
 * with showSettings, an "Open Settings" button for this app's system settings page.
 */
@Suppress("UNCHECKED_CAST")
@Composable
@NonRestartableComposable
@ExplicitGroupsComposable
fun configItem(modifier: Modifier? = Modifier, title: String, subtitle: String, granted: Boolean, showSettings: Boolean, onGrant: () -> Unit) {
    val composer = currentComposer.startRestartGroup(151702327)
    permissionRow(modifier, title, subtitle, granted, showSettings, onGrant)
    composer.endRestartGroup()?.updateScope(ConfigLambda(modifier, title, subtitle, granted, showSettings, onGrant, 0, 0) as (Composer, Int) -> Unit)
}

@Suppress("UNCHECKED_CAST")
@Composable
@NonRestartableComposable
private fun permissionRow(modifier: Modifier?, title: String, subtitle: String, granted: Boolean, showSettings: Boolean, onGrant: () -> Unit) {
    // Read here so the settings button can open this app's page.
    val context = LocalContext.current
    Column((modifier ?: Modifier).fillMaxWidth().padding(vertical = 12.dp)) {
        Text(title, color = Color.White, fontSize = 18.sp)
        Text(subtitle, color = Color.LightGray, fontSize = 14.sp)
        // A granted permission shows only its title and subtitle.
        if (!granted) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onGrant) { ComposableLambdas.grantButtonLambda.invoke(this, currentComposer, 0) }
                if (showSettings) {
                    Button(SwitchAction(2, context) as () -> Unit) { ComposableLambdas.openSettingsButtonLambda.invoke(this, currentComposer, 0) }
                }
            }
        }
    }
}

/** The permission gate: the camera (first) and the optional location (second) permissions. */
@Suppress("UNCHECKED_CAST")
@Composable
@NonRestartableComposable
@ExplicitGroupsComposable
fun dualActions(first: () -> Unit, second: () -> Unit, cameraGranted: Boolean, locationGranted: Boolean, showSettings: Boolean) {
    val composer = currentComposer.startRestartGroup(1322231801)
    permissionGate(first, second, cameraGranted, locationGranted, showSettings)
    composer.endRestartGroup()?.updateScope(DualActionLambda(first, second, cameraGranted, locationGranted, showSettings, 0) as (Composer, Int) -> Unit)
}

@Composable
@NonRestartableComposable
private fun permissionGate(first: () -> Unit, second: () -> Unit, cameraGranted: Boolean, locationGranted: Boolean, showSettings: Boolean) {
    Column(Modifier.fillMaxSize().background(Color.Black).padding(24.dp), verticalArrangement = Arrangement.Center) {
        configItem(title = "Camera", subtitle = "Needed for the live preview and to take photos.", granted = cameraGranted, showSettings = showSettings, onGrant = first)
        // The location row never offers Open Settings, whatever showSettings the gate receives.
        configItem(title = "Location (optional)", subtitle = "Adds GPS geotags to saved photos.", granted = locationGranted, showSettings = false, onGrant = second)
    }
}
