/*
 * Coroutine body that passes a pending camera error to the view model's message display and then
 * clears the controller's error state. It never suspends, so invoke runs it to completion at once
 * and returns Unit.
 */
package app.camera2;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class ShowCameraErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState cameraError;
    public final EditorViewModel viewModel;

    public ShowCameraErrorCoroutine(MutableState state, EditorViewModel model, Continuation completion) {
        super(2, completion);
        this.cameraError = state;
        this.viewModel = model;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each launch gets a fresh instance bound to the given continuation, sharing the same
        // state holder and view model.
        return new ShowCameraErrorCoroutine(this.cameraError, this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowCameraErrorCoroutine action = (ShowCameraErrorCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine is resumed with a failure result, instead of running the body.
        ResultKt.throwOnFailure(result);
        String error = (String) this.cameraError.getValue();
        // A null error means nothing is pending, so no message is shown and the error state is
        // left as it is.
        if (error != null) {
            EditorViewModel model = this.viewModel;
            model.showMessage(error);
            // Clear the message once it has been shown
            model.cameraController.errorState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
