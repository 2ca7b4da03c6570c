/*
 * Receives each Location handed to it as the coroutine argument and stores it in the view model's
 * location state, replacing the previous value.
 */
package app.camera2;


import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.location.Location;

public final class LocationUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Not final because create fills it from the first argument; it must be set before
     * invokeSuspend runs.
     */
    public Object location;
    public final EditorViewModel viewModel;

    public LocationUpdateCoroutine(EditorViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LocationUpdateCoroutine coroutine = new LocationUpdateCoroutine(viewModel, continuation);
        coroutine.location = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object object, Object obj) {
        // A non-Location argument fails here with ClassCastException before anything is stored,
        // while a null argument passes the cast.
        LocationUpdateCoroutine coroutine = (LocationUpdateCoroutine) create((Location) object, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Location location = (Location) this.location;
        // A null location is stored as is, clearing the previous value.
        this.viewModel.location.setValue(location);
        return Unit.INSTANCE;
    }
}
