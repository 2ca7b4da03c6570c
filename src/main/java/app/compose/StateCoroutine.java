/*
 * Coroutine body that launches a combined request for a group of permissions when not all of them
 * are granted yet. It runs without suspending and returns Unit.
 */
package app.compose;

import com.google.accompanist.permissions.MutableMultiplePermissionsState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableMultiplePermissionsState permissionsState;

    public StateCoroutine(MutableMultiplePermissionsState group, Continuation continuation) {
        super(2, continuation);
        this.permissionsState = group;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StateCoroutine(this.permissionsState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke creates a new instance for the given continuation and runs it immediately,
        // discarding the body's result.
        StateCoroutine stateCoroutine = (StateCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        stateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutableMultiplePermissionsState group = this.permissionsState;
        // When every permission is already granted nothing is launched, so repeated runs do not
        // prompt again.
        if (!((Boolean) group.getAllPermissionsGranted()).booleanValue()) {
            group.launchMultiplePermissionRequest();

        }
        return Unit.INSTANCE;
    }
}
