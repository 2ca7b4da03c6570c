/*
 * Draws the saved-photo notice as AnimatedVisibility content: an 80 dp circle filled with
 * OverlayColors.noticeBackground that centers a 48 dp white check mark. The box is emitted
 * straight through the Composer: remember a center-aligned measure policy, start a reusable node,
 * set its policy, composition locals, key hash and modifier, draw the icon as its child, then end
 * the node.
 */
package app.camera2;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.ModifierAdapter;
import androidx.compose.foundation.layout.SizeModifierAdapter;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorAdapter;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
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


public final class SavedNoticeContent implements Function3 {
    /**
     * Stateless, so one shared instance serves every use.
     */
    public static final SavedNoticeContent INSTANCE = new SavedNoticeContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        Modifier.Companion modifier = Modifier.Companion;
        // Modifiers apply in order: size 80, then clip to a circle, then background; because the
        // clip comes first, a rectangle background fills only the circle.
        Modifier noticeModifier = ModifierAdapter.background(ClipKt.clip(SizeModifierAdapter.size(modifier, 80), RoundedCornerShapeKt.getCircleShape()), OverlayColors.noticeBackground, RectangleShapeKt.getRectangleShape());
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getCenter(), false, composer, 6);
        int keyHash = composer.getCompoundKeyHash();
        CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, noticeModifier);
        ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // Emit the box node, reusing it when not inserting
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
        NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, compositionLocalMap);
        Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only on first insertion or when it differs from the remembered
        // value, sparing a node update on recomposition.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            KeyHashes.apply(keyHash, composer, keyHash, keyHashSetter);
        }
        NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materializedModifier);
        ImageVector checkIcon = CheckKt.getCheck(Icons.Filled.INSTANCE);
        long tint = ColorAdapter.White;
        // A 48 dp icon centered in the 80 dp box leaves 16 dp of background on each side; the
        // string is the icon's accessibility description.
        IconViews.draw(checkIcon, "Photo saved successfully", SizeModifierAdapter.size(modifier, 48), tint, composer, 3504, 0);
        // Closes the node opened by startReusableNode, making the icon drawn above its child; the
        // two calls must stay paired.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
