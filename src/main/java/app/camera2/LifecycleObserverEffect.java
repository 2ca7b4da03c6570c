/*
 * Body of a DisposableEffect. Each time the effect runs, it builds a kind-2
 * DisposableEffectObserver over the paused and GL-view states and registers it on the owner's
 * Lifecycle. It then returns a CleanupCallback as the effect's result, holding the owner, that
 * same observer and the GL-view and renderer states. Because the exact observer object goes into
 * the CleanupCallback, each registration is paired with its own result.
 */
package app.camera2;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import app.observers.DisposableEffectObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LifecycleObserverEffect implements Function1 {
    public final LifecycleOwner lifecycleOwner;
    public final MutableState pausedState;
    public final MutableState glViewState;
    public final MutableState rendererState;

    public LifecycleObserverEffect(LifecycleOwner owner, MutableState pausedState, MutableState glViewState, MutableState rendererState) {
        this.lifecycleOwner = owner;
        this.pausedState = pausedState;
        this.glViewState = glViewState;
        this.rendererState = rendererState;
    }

    @Override
    public final Object invoke(Object obj) {
        CleanupCallback disposableEffectResult;
        // The DisposableEffect scope is only null-checked; nothing else is read from it.
        Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
        MutableState observedState = this.glViewState;
        DisposableEffectObserver disposableEffectObserver = new DisposableEffectObserver(this.pausedState, 2, observedState);
        LifecycleOwner owner = this.lifecycleOwner;
        owner.getLifecycle().addObserver(disposableEffectObserver);
        disposableEffectResult = new CleanupCallback(owner, disposableEffectObserver, observedState, this.rendererState);
        return disposableEffectResult;
    }
}
