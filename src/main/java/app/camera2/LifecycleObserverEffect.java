package app.camera2;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import app.observers.DisposableEffectObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Registers a lifecycle observer when the effect enters composition; the returned result holds
 * what is needed to undo it on disposal.
 */
public final class LifecycleObserverEffect implements Function1 {
    public final LifecycleOwner lifecycleOwner;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    public LifecycleObserverEffect(LifecycleOwner owner, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.lifecycleOwner = owner;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj) {
        CleanupCallback disposableEffectResult;
        Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
        MutableState observedState = this.secondState;
        DisposableEffectObserver disposableEffectObserver = new DisposableEffectObserver(this.firstState, 2, observedState);
        LifecycleOwner owner = this.lifecycleOwner;
        // The observer is added to the owner's lifecycle before the result is built, so disposal
        // always has a registered observer to remove.
        owner.getLifecycle().addObserver(disposableEffectObserver);
        disposableEffectResult = new CleanupCallback(owner, disposableEffectObserver, observedState, this.thirdState);
        return disposableEffectResult;
    }
}
