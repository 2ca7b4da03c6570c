package app.camera2;

import java.util.Arrays;

/**
 * Each kind is a different formatter or semantics setter; kinds 2 to 6 take a Float and return
 * display text.
 */
public final class SliderFormatter implements B2.c_2 {
    public final int kind;

    public SliderFormatter(int i) {
        this.kind = i;
    }

    @Override
    public final Object i(Object obj) {
        int rad;
        o2.n_2 unit = o2.n_2.a;
        switch (this.kind) {
            case 0: {
                U0.h_2 semantics = (U0.h_2) obj;
                C2.i_2.e(semantics, "$this$semantics");
                U0.r_2 roleKey = U0.o_2.j;
                I2.c_2 roleProperty = U0.q_2.a[3];
                roleKey.a(semantics, new U0.d_2(1));
                return unit;
            }
            case 1: {
                U0.h_2 semantics = (U0.h_2) obj;
                C2.i_2.e(semantics, "$this$semantics");
                U0.q_2.c(semantics, "Cancel gallery import");
                return unit;
            }
            case 2:
                // The cast truncates toward zero, so 0.999 shows as 99% rather than 100%.
                rad = (int) (((Float) obj).floatValue() * 100);
                StringBuilder sb = new StringBuilder();
                sb.append(rad);
                sb.append("%");
                return sb.toString();
            case 3:
                rad = (int) (((Float) obj).floatValue() * 100);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(rad);
                sb2.append("%");
                return sb2.toString();
            case 4:
                rad = (int) (((Float) obj).floatValue() * 100);
                StringBuilder sb22 = new StringBuilder();
                sb22.append(rad);
                sb22.append("%");
                return sb22.toString();
            case 5:
                // Shows a ratio with one decimal, so 1.5 becomes 1.5:1.
                return String.format("%.1f:1", Arrays.copyOf(new Object[]{(Float) obj}, 1));
            case 6:
                // Radians to whole degrees
                rad = (int) ((((Float) obj).floatValue() * 180.0f) / 3.1415927f);
                StringBuilder sb222 = new StringBuilder();
                sb222.append(rad);
                sb222.append("°");
                return sb222.toString();
            default: {
                U0.h_2 semantics = (U0.h_2) obj;
                C2.i_2.e(semantics, "$this$semantics");
                U0.r_2 roleKey = U0.o_2.j;
                I2.c_2 roleProperty = U0.q_2.a[3];
                roleKey.a(semantics, new U0.d_2(0));
                return unit;
            }
        }
    }
}
