package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import screens.Screens;

/**
 * Restart callback for dualActions; captures every argument so the call can be replayed unchanged.
 */
public final class DualActionLambda implements Function2 {
    public final Function0 first;
    public final int flags;
    public final boolean flagsA;
    public final boolean flagsB;
    public final boolean flagsC;
    public final Function0 second;

    public DualActionLambda(Function0 first, Function0 second, boolean flagA, boolean flagB, boolean flagC, int flags) {
        this.first = first;
        this.second = second;
        this.flagsA = flagA;
        this.flagsB = flagB;
        this.flagsC = flagC;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR with 1 marks the restarted call as forced so the composer re-executes it.
        Screens.dualActions(this.first, this.second, this.flagsA, this.flagsB, this.flagsC, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
