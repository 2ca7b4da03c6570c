package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import screens.Screens;

/**
 * Restart callback for configItem; flagsB carries the changed mask and flags the defaults mask,
 * passed in that order.
 */
public final class ConfigLambda implements Function2 {
    public final Modifier modifier;
    public final String subtitle;
    public final String title;
    public final boolean visible;
    public final Function0 enabled;
    public final int flags;
    public final boolean flagsA;
    public final int flagsB;

    public ConfigLambda(Modifier modifier, String title, String subtitle, boolean visible, boolean flagA, Function0 enabled, int changed, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.visible = visible;
        this.flagsA = flagA;
        this.enabled = enabled;
        this.flagsB = changed;
        this.flags = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the changed mask gets the forced bit; the defaults mask must pass through untouched
        // so defaulted parameters stay defaulted.
        Screens.configItem(this.modifier, this.title, this.subtitle, this.visible, this.flagsA, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.flagsB | 1), this.flags);
        return Unit.INSTANCE;
    }
}
