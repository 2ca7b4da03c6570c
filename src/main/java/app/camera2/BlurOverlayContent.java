package app.camera2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes the blur overlay composable with its three captured values, change callback and
 * modifier on recomposition.
 */
public final class BlurOverlayContent implements Function2 {
    public final float firstValue;
    public final float secondValue;
    public final float thirdValue;
    public final Function1 onChange;
    public final Modifier modifier;
    public final int flags;

    public BlurOverlayContent(float f, float f2, float f3, Function1 function1, Modifier modifier, int i) {
        this.firstValue = f;
        this.secondValue = f2;
        this.thirdValue = f3;
        this.onChange = function1;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit of the captured flags is forced on before the call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Function1 function1 = this.onChange;
        Modifier modifier = this.modifier;
        J2.j_2.h(this.firstValue, this.secondValue, this.thirdValue, function1, modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
