package app.camera2;

import androidx.lifecycle.t_2;
import app.observers.DisposableEffectObserver;

/**
 * Registers a lifecycle observer when the effect enters composition; the returned result holds
 * what is needed to undo it on disposal.
 */
public final class LifecycleObserverEffect implements B2.c_2 {
    public final t_2 lifecycleOwner;
    public final f0.U_2 firstState;
    public final f0.U_2 secondState;
    public final f0.U_2 thirdState;

    public LifecycleObserverEffect(t_2 owner, f0.U_2 mutableState, f0.U_2 mutableState2, f0.U_2 mutableState3) {
        this.lifecycleOwner = owner;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }

    @Override
    public final Object i(Object obj) {
        DisposableEffectResult disposableEffectResult;
        C2.i_2.e((f0.D_2) obj, "$this$DisposableEffect");
        f0.U_2 observedState = this.secondState;
        DisposableEffectObserver disposableEffectObserver = new DisposableEffectObserver(this.firstState, 2, observedState);
        t_2 owner = this.lifecycleOwner;
        // The observer is added to the owner's lifecycle before the result is built, so disposal
        // always has a registered observer to remove.
        owner.c().a(disposableEffectObserver);
        disposableEffectResult = new DisposableEffectResult(owner, disposableEffectObserver, observedState, this.thirdState);
        return disposableEffectResult;
    }
}
