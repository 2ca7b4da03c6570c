package app.camera2;

/**
 * Re-invokes the blur overlay composable with its three captured values, change callback and
 * modifier on recomposition.
 */
public final class BlurOverlayContent implements B2.e_2 {
    public final float firstValue;
    public final float secondValue;
    public final float thirdValue;
    public final B2.c_2 onChange;
    public final r0.l_2 modifier;
    public final int flags;

    public BlurOverlayContent(float f, float f2, float f3, B2.c_2 function1, r0.l_2 modifier, int i) {
        this.firstValue = f;
        this.secondValue = f2;
        this.thirdValue = f3;
        this.onChange = function1;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        f0.p_2 composer = (f0.p_2) obj;
        ((Integer) obj2).getClass();
        // The low bit of the captured flags is forced on before the call.
        int changedFlags = f0.d_2.R(this.flags | 1);
        B2.c_2 function1 = this.onChange;
        r0.l_2 modifier = this.modifier;
        J2.j_2.h(this.firstValue, this.secondValue, this.thirdValue, function1, modifier, composer, changedFlags);
        return o2.n_2.a;
    }
}
