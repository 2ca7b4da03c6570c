/*
 * Performs one of seven UI side effects chosen by id, each casting the stored target to the type
 * that case needs. The effects are launching one or several permission requests, opening the app's
 * settings page, requesting a render, reading a SurfaceTexture, getting the default vibrator, or
 * disabling an orientation listener. A target of the wrong type for its id fails with
 * ClassCastException. Most cases return Unit; cases 4 and 5 return the value they look up.
 */
package app.compose;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.VibratorManager;
import android.provider.Settings;
import androidx.compose.runtime.MutableState;
import androidx.activity.result.ActivityResultLauncher;
import app.capture.DeviceHelper;
import com.google.accompanist.permissions.MutableMultiplePermissionsState;
import com.google.accompanist.permissions.MutablePermissionState;
import android.view.OrientationEventListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchAction implements Function0<Object> {
    public final int id;
    public final Object target;

    public SwitchAction(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object launched;
        VibratorManager vibratorManager;
        int action = this.id;
        Unit unit = Unit.INSTANCE;
        switch (action) {
            case 0:
                MutablePermissionState request = (MutablePermissionState) this.target;
                ActivityResultLauncher launcher = request.getLauncher$permissions_release();
                if (launcher != null) {
                    launcher.launch(request.getPermission());
                    launched = unit;
                } else {
                    launched = null;
                }
                // A null launcher is reported with IllegalStateException rather than ignored.
                if (launched == null) {
                    throw new IllegalStateException("ActivityResultLauncher cannot be null");
                }
                break;
            case 1:
                ((MutableMultiplePermissionsState) this.target).launchMultiplePermissionRequest();
                break;
            case 2:
                Context context = (Context) this.target;
                // Builds a package: URI from the context's own package name so the details
                // settings screen opens for this app.
                Uri fromParts = Uri.fromParts("package", context.getPackageName(), null);
                context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, fromParts));
                break;
            case 3:
                ((GLSurfaceView) this.target).requestRender();
                break;
            case 4:
                // Returns whatever the state holds cast to SurfaceTexture, so a null state value
                // returns null.
                return (SurfaceTexture) ((MutableState) this.target).getValue();
            case 5:
                Object systemService = ((Application) ((DeviceHelper) this.target).primary).getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
                // A missing or different service yields null instead of a cast failure.
                if (systemService instanceof VibratorManager) {
                    vibratorManager = (VibratorManager) systemService;
                } else {
                    vibratorManager = null;
                }
                VibratorManager vibratorManager2 = vibratorManager;
                if (vibratorManager2 != null) {
                    return vibratorManager2.getDefaultVibrator();
                }
                return null;
            // Every id other than 0 to 5 reaches this branch and disables the listener.
            default:
                ((OrientationEventListener) this.target).disable();

                break;
        }
        return unit;
    }
}
