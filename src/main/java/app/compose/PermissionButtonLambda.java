/*
 * Draws the label inside a permission button's row: id 0 shows "Open Settings", and every other id
 * shows "Grant". The two shared instances cover both ids, and each invocation either composes the
 * text or skips the group.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.RowScope;
import app.theme.OverlayColors;
import widgets.TextWidget;

public final class PermissionButtonLambda implements Function3 {
    public final int id;
    public static final PermissionButtonLambda openSettingsButton = new PermissionButtonLambda(0);
    public static final PermissionButtonLambda grantButton = new PermissionButtonLambda(1);

    public PermissionButtonLambda(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Both branches read the arguments the same way: row scope, then composer, then changed
        // flags as a Number. A null row scope fails checkNotNullParameter.
        switch (this.id) {
            case 0:
                RowScope rowScope = (RowScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                // Skips only when the changed value masked with 17 equals 16 and the composer
                // allows skipping; any other combination composes the label.
                if ((intValue & 17) != 16 || !composer2.getSkipping()) {
                    TextWidget.text("Open Settings", null, OverlayColors.labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 390, 0, 131066);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any id other than 0 falls through here, so a new instance with an unknown id would
            // also show "Grant".
            default:
                RowScope rowScope2 = (RowScope) scopeArg;

                Composer composer3 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(rowScope2, "$this$Button");
                if ((intValue2 & 17) != 16 || !composer3.getSkipping()) {
                    TextWidget.text("Grant", null, OverlayColors.labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 390, 0, 131066);
                    return Unit.INSTANCE;
                }
                composer3.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
