/*
 * Captures the arguments of one Screens.configItem call so Compose can run it again on
 * recomposition. invoke ignores its second argument and replays the stored modifier, texts, flags,
 * callback and defaults with the composer it receives.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import screens.Screens;

public final class ConfigLambda implements Function2 {
    public final Modifier modifier;
    public final String subtitle;
    public final String title;
    public final boolean granted;
    public final Function0 onGrant;
    public final int defaults;
    public final boolean showSettings;
    public final int changed;

    public ConfigLambda(Modifier modifier, String title, String subtitle, boolean granted, boolean showSettings, Function0 onGrant, int changed, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.granted = granted;
        this.showSettings = showSettings;
        this.onGrant = onGrant;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Sets the low bit of the saved changed flags and passes them through updateChangedFlags
        // before the call, while the defaults mask is passed unchanged.
        Screens.configItem(this.modifier, this.title, this.subtitle, this.granted, this.showSettings, this.onGrant, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
