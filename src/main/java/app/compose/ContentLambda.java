/*
 * A stateless composable body, shared through INSTANCE, that draws Screens.content.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import screens.Screens;

public final class ContentLambda implements Function2 {
    public static final ContentLambda INSTANCE = new ContentLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips only when the changed value's low two bits equal 2 and the composer reports it may
        // skip; otherwise it composes.
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
            Screens.content(composer, 0);

        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
