/*
 * A kind-switched Function1 shared by sliders and buttons. Kinds 2 to 6 turn a Float into display
 * text (percent, ratio or degrees). Kind 0, kind 1 and all kinds above 6 write Compose semantics
 * and return Unit. Kind 0 and the default branch both set the role property, with roleOf(1) and
 * roleOf(0) respectively, and kind 1 sets a fixed cancel description.
 */
package app.camera2;

import androidx.compose.ui.semantics.RoleAdapter;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class SliderFormatter implements Function1 {
    /**
     * Picks the branch; the argument must be a Float for kinds 2 to 6 and a
     * SemanticsPropertyReceiver otherwise.
     */
    public final int kind;

    public SliderFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int whole;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                SemanticsPropertyKey roleKey = SemanticsProperties.INSTANCE.getRole();
                semantics.set(roleKey, RoleAdapter.roleOf(1));
                return unit;
            }
            case 1: {
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semantics, "Cancel gallery import");
                return unit;
            }
            case 2:
                // The cast to int truncates toward zero: 0.756 becomes 75.6 and then "75%", and
                // -0.009 becomes "0%". Kinds 3 and 4 repeat this exactly.
                whole = (int) (((Float) obj).floatValue() * 100);
                StringBuilder sb = new StringBuilder();
                sb.append(whole);
                sb.append("%");
                return sb.toString();
            case 3:
                whole = (int) (((Float) obj).floatValue() * 100);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(whole);
                sb2.append("%");
                return sb2.toString();
            case 4:
                whole = (int) (((Float) obj).floatValue() * 100);
                StringBuilder sb22 = new StringBuilder();
                sb22.append(whole);
                sb22.append("%");
                return sb22.toString();
            case 5:
                // Formats with one decimal place in the default locale, so 1.5 gives "1.5:1", but
                // some locales use a comma separator. The Object array copy only builds the
                // varargs.
                return String.format("%.1f:1", Arrays.copyOf(new Object[]{(Float) obj}, 1));
            case 6:
                // Radians to whole degrees
                whole = (int) ((((Float) obj).floatValue() * 180.0f) / (float) Math.PI);
                StringBuilder sb222 = new StringBuilder();
                sb222.append(whole);
                sb222.append("°");
                return sb222.toString();
            default: {
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                SemanticsPropertyKey roleKey = SemanticsProperties.INSTANCE.getRole();
                semantics.set(roleKey, RoleAdapter.roleOf(0));

                return unit;
            }
        }
    }
}
