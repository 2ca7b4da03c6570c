package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;

import screens.Screens;

public final class ContentLambda implements Function2 {
    public static final ContentLambda INSTANCE = new ContentLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bits 0-1 of the changed flags equal 2 means no parameter changed, so the group can be
        // skipped if the composer allows it.
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.isSkipping()) {
            Screens.content(0, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
