/*
 * Stores one call to Screens.dualActions, with its two callbacks, the camera and location grant
 * states and the settings flag, so it can be replayed when Compose recomposes it.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import screens.Screens;

public final class DualActionLambda implements Function2 {
    public final Function0 first;
    public final int changed;
    public final boolean cameraGranted;
    public final boolean locationGranted;
    public final boolean showSettings;
    public final Function0 second;

    public DualActionLambda(Function0 first, Function0 second, boolean cameraGranted, boolean locationGranted, boolean showSettings, int changed) {
        this.first = first;
        this.second = second;
        this.cameraGranted = cameraGranted;
        this.locationGranted = locationGranted;
        this.showSettings = showSettings;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The composer comes from the call, but the incoming changed argument is ignored; the
        // stored flags, with the low bit set, go through updateChangedFlags.
        Screens.dualActions(this.first, this.second, this.cameraGranted, this.locationGranted, this.showSettings, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
