/*
 * Emits a layout node directly through the composer for one of two overlays. One is an error row
 * holding a close icon, a spacer and the message text. The other is a circular backdrop holding an
 * indeterminate spinner. Both branches follow the same order: build the measure policy and
 * modifier, start a reusable node, create or reuse it, set the policy, composition locals, key
 * hash and modifier, emit the children, then end the node. The state is read inside the body, so a
 * new value recomposes the overlay.
 */
package app.camera2;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.ModifierAdapter;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingAdapter;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeModifierAdapter;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.shape.ShapeAdapter;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.ProgressIndicatorAdapter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorAdapter;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import keys.KeyHashes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import material.IconViews;
import runtime.NodeUpdates;
import app.theme.OverlayColors;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SpacerKt;

import widgets.TextWidget;

/**
 * Content of two AnimatedVisibility blocks; kind 0 draws the error banner, any other kind draws
 * the progress indicator, where state holds a Boolean.
 */
public final class ErrorAnimationContent implements Function3 {
    public final int kind;
    /**
     * For kind 0 this holds a String that may be null; the casts in invoke depend on matching it
     * to kind.
     */
    public final MutableState state;

    public ErrorAnimationContent(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, final Object composer, Object intVal) {
        switch (this.kind) {
            case 0: {
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) obj;
                Composer c = (Composer) composer;
                Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                Alignment.Vertical start = Alignment.Companion.getCenterVertically();
                // Order matters: clip rounds the corners to 16, background fills the clipped shape
                // with the error color, and padding of 24 comes after the background, so the space
                // sits inside the colored area.
                Modifier fillMax = PaddingAdapter.padding(ModifierAdapter.background(
                        ClipKt.clip(Modifier.Companion, ShapeAdapter.roundedCornerShape(16)), OverlayColors.errorBackground, RectangleShapeKt.getRectangleShape()), 24);
                // Children are placed from the start edge and centered vertically, so the 32-unit
                // icon and the 14sp text share one midline.
                MeasurePolicy row = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), start, c, 48);
                // The key hash and composition locals are captured before the node is started so
                // they can be written into it below.
                int hash = c.getCompoundKeyHash();
                CompositionLocalMap localMap = c.getCurrentCompositionLocalMap();
                // Materializing resolves any composed modifiers against this composer before the
                // result is set on the node.
                Modifier modifiers = ComposedModifierKt.materializeModifier(c, fillMax);
                ComposeUiNode.Companion.getClass();
                Function0 factory = ComposeUiNode.Companion.getConstructor();
                // Opens a reusable node. When the composer is inserting, a new node is built with
                // the factory; otherwise the existing node is reused and only changed properties
                // are updated.
                c.startReusableNode();
                if (c.getInserting()) {
                    c.createNode(factory);
                } else {
                    c.useNode();
                }
                NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), c, row);
                NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), c, localMap);
                Function2 kProperty2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written only on first insertion or when it differs from the
                // remembered value, so an unchanged hash is not rewritten on each recomposition.
                if (c.getInserting() || !Intrinsics.areEqual(c.rememberedValue(), hash)) {
                    KeyHashes.apply(hash, c, hash, kProperty2);
                }
                NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), c, modifiers);
                ImageVector imageVector = CloseKt.getClose(Icons.Filled.INSTANCE);
                long white = ColorAdapter.White;
                IconViews.draw(imageVector, null, SizeModifierAdapter.size(Modifier.Companion, 32), white, c, 3504, 0);
                SpacerKt.Spacer(SizeModifierAdapter.width(Modifier.Companion, 8), c, 6);
                String message = (String) this.state.getValue();
                // A null message falls back to the word Error, so the banner never shows empty
                // text.
                if (message == null) {
                    message = "Error";
                }
                TextWidget.text(message, null, white, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 3, 0, null, null, c, 3456, 3072, 122866);
                // Closes the node opened by startReusableNode; it must pair with every started row or
                // box.
                c.endNode();
                return Unit.INSTANCE;
            }
            default: {
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) obj;
                Composer c = (Composer) composer;
                Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                // The spinner is emitted only when the state is false. When it is true, no node is
                // emitted and the animation runs over empty content.
                if (!((Boolean) this.state.getValue()).booleanValue()) {
                    // An 80-unit square, clipped to a circle and filled with the indicator
                    // background. The center box policy places the 36-unit spinner in its middle.
                    Modifier fillMax = ModifierAdapter.background(ClipKt.clip(
                            SizeModifierAdapter.size(Modifier.Companion, 80), RoundedCornerShapeKt.getCircleShape()),
                            OverlayColors.indicatorBackground, RectangleShapeKt.getRectangleShape());
                    MeasurePolicy box = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getCenter(), false, c, 6);
                    int hash = c.getCompoundKeyHash();
                    CompositionLocalMap localMap = c.getCurrentCompositionLocalMap();
                    Modifier modifiers = ComposedModifierKt.materializeModifier(c, fillMax);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    c.startReusableNode();
                    if (c.getInserting()) {
                        c.createNode(factory);
                    } else {
                        c.useNode();
                    }
                    NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), c, box);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), c, localMap);
                    Function2 kProperty2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (c.getInserting() || !Intrinsics.areEqual(c.rememberedValue(), hash)) {
                        KeyHashes.apply(hash, c, hash, kProperty2);
                    }
                    NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), c, modifiers);
                    long white = OverlayColors.indicatorColor;
                    ProgressIndicatorAdapter.indeterminateCircularProgressIndicator(SizeModifierAdapter.size(Modifier.Companion, 36), white, 3, 0L, 0, c, 390);
                    c.endNode();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
