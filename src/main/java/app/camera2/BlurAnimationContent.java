/*
 * Provides the body of an AnimatedVisibility block in one of two forms, chosen by kind. Kind 0
 * reads blur parameters from a state holder and shows the control panel with two callbacks cached
 * per view model. Any other kind shows a small clickable thumbnail of a bitmap. The two untyped
 * fields change meaning with kind, so each constructor call must pair kind with matching objects
 * or the casts in invoke throw ClassCastException.
 */
package app.camera2;

import android.graphics.Bitmap;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.ImageAdapter;
import androidx.compose.foundation.ModifierAdapter;
import androidx.compose.foundation.layout.SizeModifierAdapter;
import androidx.compose.foundation.shape.ShapeAdapter;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ColorAdapter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.semantics.RoleAdapter;
import controls.CameraControls;
import graphics.SolidFill;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import no.obmevel.tiltshift.effect.BlurParameters;

public final class BlurAnimationContent implements Function3 {
    /**
     * Picks the branch in invoke: 0 for the control panel, any other value, e.g. 1, for the
     * thumbnail.
     */
    public final int kind;
    /**
     * An EditorViewModel when kind is 0, and a nullable Bitmap otherwise.
     */
    public final Object bitmapOrViewModel;
    /**
     * A MutableState of BlurParameters when kind is 0, and the thumbnail's click action otherwise.
     */
    public final Object paramsOrOnClick;

    public BlurAnimationContent(Object bitmapOrViewModel, int kind, Object paramsOrOnClick) {
        this.kind = kind;
        this.bitmapOrViewModel = bitmapOrViewModel;
        this.paramsOrOnClick = paramsOrOnClick;
    }

    @Override
    public final Object invoke(Object obj, final Object composer, Object intVal) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) obj;
                Composer c = (Composer) composer;
                Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                // Reading the state during composition subscribes this block, so a new
                // BlurParameters value recomposes the panel with it.
                BlurParameters params = (BlurParameters) ((MutableState) this.paramsOrOnClick).getValue();
                // Group keys let the remembered callbacks keep their slots across recompositions;
                // each startReplaceableGroup must be closed by endReplaceableGroup.
                c.startReplaceableGroup(-234167367);
                EditorViewModel viewModel = (EditorViewModel) this.bitmapOrViewModel;
                // changed reports whether the view model differs from the one stored in the slot.
                boolean hasKey = c.changed(viewModel);
                Object next = c.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // Recreate the remembered callback when the view model changed or nothing is cached yet
                if (hasKey || next == empty) {
                    next = new ViewModelCallbacks(viewModel, 3);
                    c.updateRememberedValue(next);
                }
                // This is the same cached instance on every recomposition while the view model is
                // unchanged, so the panel receives a stable callback.
                Function1 lambda = (Function1) next;
                c.endReplaceableGroup();
                // A second group with its own key caches the no-argument action the same way, so
                // the two cached values sit in separate slots.
                c.startReplaceableGroup(-234163650);
                boolean hasKey2 = c.changed(viewModel);
                Object next2 = c.rememberedValue();
                if (hasKey2 || next2 == empty) {
                    next2 = new ViewModelAction(viewModel, 6);
                    c.updateRememberedValue(next2);
                }
                Function0 lambda2 = (Function0) next2;
                c.endReplaceableGroup();
                CameraControls.ControlPanel(params, lambda, lambda2, null, c, 0);
                return unit;
            }
            default: {
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) obj;
                Composer c = (Composer) composer;
                Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                Bitmap bitmap = (Bitmap) this.bitmapOrViewModel;
                // A null bitmap emits nothing, and the visibility animation then runs over empty
                // content.
                if (bitmap != null) {
                    ImageBitmap bitmapPainter = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
                    ContentScale right = ContentScale.Companion.getCrop();
                    // The modifiers run in this order: size 52, clip with corner 10, then a 2-unit
                    // white border with the same corner radius, so the border follows the clipped
                    // edge.
                    Modifier size = ClipKt.clip(SizeModifierAdapter.size(Modifier.Companion, 52),
                            ShapeAdapter.roundedCornerShape(10.0f));
                    long color = ColorAdapter.White;
                    RoundedCornerShape shape = ShapeAdapter.roundedCornerShape(10.0f);
                    SolidFill brush = new SolidFill(color);
                    Modifier mod = ModifierAdapter.border(size, 2, brush, shape);
                    // Crop fills the square and trims the overflow. The description string is the
                    // accessibility label, and a tap runs the captured click action.
                    ImageAdapter.image(bitmapPainter, "Last captured photo. Tap to open in viewer.",
                            ModifierAdapter.clickable(mod, false, RoleAdapter.roleOf(0)
, (Function0) this.paramsOrOnClick, 3), right, c, 24624);
                }
                return unit;
            }
        }
    }
}
