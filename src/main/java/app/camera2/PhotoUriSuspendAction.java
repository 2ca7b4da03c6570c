package app.camera2;

import B2.Function2;
import L2.CoroutineScope;
import f0.MutableState;
import o2.Unit;
import s2.Continuation;
import t2.CoroutineSingletons;
import u2.SuspendLambda;

/**
 * One-shot coroutine that shows a pending error message, then clears it.
 */
public final class PhotoUriSuspendAction extends SuspendLambda implements Function2 {
    public final MutableState photoUri;
    public final TiltShiftViewModel viewModel;

    public PhotoUriSuspendAction(MutableState state, TiltShiftViewModel model, Continuation completion) {
        super(2, completion);
        this.photoUri = state;
        this.viewModel = model;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new PhotoUriSuspendAction(this.photoUri, this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is ignored and Unit is returned; the body never suspends.
        PhotoUriSuspendAction action = (PhotoUriSuspendAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        A.o_2.I(result);
        String uri = (String) this.photoUri.getValue();
        if (uri != null) {
            TiltShiftViewModel model = this.viewModel;
            model.showError(uri);
            // Clear the message once it has been shown
            model.controller.errorFlow.h(null);
        }
        return Unit.INSTANCE;
    }
}
