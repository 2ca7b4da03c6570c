package app.camera2;

import animation.VisibilityScope;
import box.BoxPolicies;
import graphics.BasicShapes;
import graphics.Colors;
import helpers.MathUtils;
import intrinsics.Checks;
import keys.KeyHashes;
import lambdas.Lambda3;
import lang.UnitValue;
import material.IconViews;
import measure.MeasureRule;
import modifier.Alignments;
import modifier.EmptyModifier;
import modifier.ModifierMaterializer;
import modifier.UiModifier;
import node.KeyHashSetter;
import node.NodeFactory;
import node.UiNode;
import node.UiNodeOps;
import runtime.GroupComposer;
import runtime.LocalValueMap;
import runtime.NodeUpdates;
import shape.RoundShapes;
import symbols.SymbolIcons;
import theme.OverlayColors;
import vector.VectorIcon;

/**
 * Draws the saved notice as a check mark centred in an 80-unit circle; the receiver must be
 * non-null and the third argument is read only as a number.
 */
public final class SavedNoticeContent implements Lambda3 {
    public static final SavedNoticeContent INSTANCE = new SavedNoticeContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        VisibilityScope animatedVisibilityScope = (VisibilityScope) obj;
        GroupComposer composer = (GroupComposer) obj2;
        ((Number) obj3).intValue();
        Checks.checkParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        // The clip to a circle comes before the background, so the background fills only the
        // circle.
        UiModifier blurEffect = androidx.compose.foundation.a.a(MathUtils.clip(androidx.compose.foundation.layout.c_2.f(modifier, 80), RoundShapes.circle), OverlayColors.noticeBackground, BasicShapes.rectangle);
        MeasureRule measurePolicy = BoxPolicies.forAlignment(Alignments.center, false);
        int keyHash = composer.compoundKeyHash;
        LocalValueMap compositionLocalMap = composer.currentLocalMap();
        UiModifier materializedModifier = ModifierMaterializer.materialize(composer, blurEffect);
        UiNode.companion.getClass();
        NodeFactory nodeFactory = UiNodeOps.create;
        // Emit the box node, reusing it when not inserting
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        NodeUpdates.set(UiNodeOps.setMeasurePolicy, composer, measurePolicy);
        NodeUpdates.set(UiNodeOps.setLocalMap, composer, compositionLocalMap);
        KeyHashSetter keyHashSetter = UiNodeOps.setKeyHash;
        // The key hash is rewritten only on insert or when the remembered value differs, which
        // avoids an update on each recomposition.
        if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
            KeyHashes.apply(keyHash, composer, keyHash, keyHashSetter);
        }
        NodeUpdates.set(UiNodeOps.setModifier, composer, materializedModifier);
        VectorIcon checkIcon = SymbolIcons.checkIcon();
        long tint = Colors.white;
        // The check mark is 48 units across inside the 80-unit circle, leaving a margin of 16 on
        // each side.
        IconViews.draw(checkIcon, "Photo saved successfully", androidx.compose.foundation.layout.c_2.f(modifier, 48), tint, composer, 3504, 0);
        composer.end(true);
        return UnitValue.INSTANCE;
    }
}
