/*
 * Coroutine body that asks for a single permission if it is not yet granted. It has no suspension
 * points, so invokeSuspend finishes in one pass and always returns Unit.
 */
package app.compose;

import androidx.activity.result.ActivityResultLauncher;
import com.google.accompanist.permissions.MutablePermissionState;
import com.google.accompanist.permissions.PermissionsUtilKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LauncherCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutablePermissionState permissionState;

    public LauncherCoroutine(MutablePermissionState request, Continuation continuation) {
        super(2, continuation);
        this.permissionState = request;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LauncherCoroutine(this.permissionState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh copy bound to the given continuation and runs its body at
        // once; the body's result is discarded and Unit is returned.
        LauncherCoroutine coroutine = (LauncherCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the coroutine was resumed with a failed result.
        ResultKt.throwOnFailure(result);
        MutablePermissionState request = this.permissionState;
        Object launched = null;
        // An already granted permission does nothing. Otherwise a missing launcher is reported
        // with IllegalStateException instead of being skipped.
        if (!PermissionsUtilKt.isGranted(request.getStatus())) {
            ActivityResultLauncher launcher = request.getLauncher$permissions_release();
            if (launcher != null) {
                launcher.launch(request.getPermission());

                launched = Unit.INSTANCE;
            }
            if (launched == null) {
                throw new IllegalStateException("ActivityResultLauncher cannot be null");
            }
        }
        return Unit.INSTANCE;
    }
}
