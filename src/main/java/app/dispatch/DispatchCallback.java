/*
 * Packs many small one-argument callbacks into one class: the constructor stores an owner, a kind
 * and an argument, and invoke switches on kind to pick what to do with its single input.
 * Cancellation handlers remove a pending runnable, frame callback, request, awaiter or waiter.
 * DisposableEffect setups register something and return a disposal handle. Other branches draw a
 * path over content, route permission results, finish or apply drags, resolve and cache typefaces,
 * shut down recomposer state, record writes and set semantics properties. Owner and argument must
 * match the types the chosen branch casts to, or invoke throws ClassCastException.
 */
package app.dispatch;

import internals.animation.AnimateToFrameLoop;
import internals.animation.AnimateToOnDispose;
import internals.animation.InfiniteTransitionState;
import internals.animation.TransitionState;
import internals.coroutines.HandlerContext;
import internals.foundation.RequestQueue;
import internals.layout.WindowInsetsHolder;
import internals.permissions.LauncherOnDispose;
import internals.text.TypefaceRequestCache;
import internals.ui.AndroidUiDispatcher;
import internals.ui.UnregisterOnDispose;
import internals.ui.VelocityTrackerHelpers;
import internals.ui.WrappedComposition;
import internals.ui.WrappedCompositionContent;
import internals.unit.VelocityAdapter;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Choreographer;
import android.view.View;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.collection.LruCache;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.collection.IdentityArraySet;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.OffsetAdapter;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScopeAdapter;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidUiFrameClock;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.font.DefaultFontFamily;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.GenericFontFamily;
import androidx.compose.ui.unit.VelocityKt;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;

import app.util.ComposableLambda;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.SendChannel;

/**
 * Single-argument function whose meaning is picked by kind; owner and argument must match the
 * types cast in that branch. Every branch that breaks returns Unit.INSTANCE.
 */
public final class DispatchCallback extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke: 0 through 26 each have their own case, and any other value
     * falls to the default semantics-value branch.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on, such as a lock-holding clock, a composition wrapper or a
     * drag node; its required type depends on kind.
     */
    public final Object owner;
    public final Object argument;

    /**
     * Arity 1 is passed to Lambda to match the single-argument Function1 contract that invoke
     * implements.
     */
    public DispatchCallback(Object owner, int kind, Object argument) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            // Cancellation handler: drops the posted Runnable from the handler's queue so it does
            // not run after the waiting coroutine is cancelled.
            case 0: {
                Throwable cause = (Throwable) arg;
                ((HandlerContext) this.owner).handler.removeCallbacks((Runnable) this.argument);
                break;
            }
            case 1: {
                DisposableEffectScope scope = (DisposableEffectScope) arg;
                Context context = (Context) this.owner;
                // Registers on the application context so callbacks outlive a single activity; the
                // returned UnregisterOnDispose carries context and callbacks so they can be
                // unregistered later.
                Context applicationContext = context.getApplicationContext();
                ComponentCallbacks2 callbacks = (ComponentCallbacks2) this.argument;
                applicationContext.registerComponentCallbacks(callbacks);
                return new UnregisterOnDispose(context, 0, callbacks);
            }
            // Same registration as kind 1; only the tag passed to UnregisterOnDispose differs (1
            // instead of 0).
            case 2: {
                DisposableEffectScope scope = (DisposableEffectScope) arg;
                Context context = (Context) this.owner;
                Context applicationContext = context.getApplicationContext();
                ComponentCallbacks2 callbacks = (ComponentCallbacks2) this.argument;
                applicationContext.registerComponentCallbacks(callbacks);
                return new UnregisterOnDispose(context, 1, callbacks);
            }
            // Cancellation handler that drops a frame callback queued on the dispatcher, so it
            // does not run on a later frame.
            case 3: {
                Throwable cause = (Throwable) arg;
                AndroidUiDispatcher source = (AndroidUiDispatcher) this.owner;
                Choreographer.FrameCallback callback = (Choreographer.FrameCallback) this.argument;
                // Removal happens under source.lock, the same lock guarding toRunOnFrame, to avoid
                // racing concurrent adds.
                synchronized (source.lock) {
                    source.toRunOnFrame.remove(callback);
                }
                break;
            }
            case 4: {
                Throwable cause = (Throwable) arg;
                ((Choreographer) ((AndroidUiFrameClock) this.owner).getChoreographer()).removeFrameCallback((Choreographer.FrameCallback) this.argument);
                break;
            }
            case 5: {
                // Receives the view tree owners and always stores the newest content first. On the
                // first call the wrapper is only added as a lifecycle observer. On later calls the
                // content is composed at once if the lifecycle is at least CREATED: a STARTED or
                // RESUMED lifecycle composes, while INITIALIZED or DESTROYED rank below CREATED
                // and only update lastContent.
                internals.ui.ViewTreeOwners viewTree = (internals.ui.ViewTreeOwners) arg;
                WrappedComposition wrapper = (WrappedComposition) this.owner;
                // Once wrapper.disposed is set, further content is ignored.
                if (!wrapper.disposed) {
                    Lifecycle lifecycle = viewTree.lifecycleOwner.getLifecycle();
                    ComposableLambda content = (ComposableLambda) this.argument;
                    wrapper.lastContent = content;
                    if (wrapper.addedToLifecycle == null) {
                        wrapper.addedToLifecycle = lifecycle;
                        lifecycle.addObserver(wrapper);
                    } else if (lifecycle.getCurrentState().compareTo(Lifecycle.State.CREATED) >= 0) {
                        WrappedCompositionContent block = new WrappedCompositionContent(wrapper, content, 1);
                        ComposableLambda composable = new ComposableLambda(-2000640158, block, true);
                        internals.runtime.CompositionImpl composition = wrapper.composition;
                        // Composing into a disposed composition is reported as a runtime error
                        // here, before composeInitial is reached.
                        if (composition.disposed) {
                            ComposerKt.composeRuntimeError("The composition is disposed");
                            throw null;
                        }
                        // The initial composition goes through the composition's parent, passing
                        // the wrapped content block.
                        composition.parent.composeInitial(composition, composable);
                    }
                }
                break;
            }
            case 6: {
                DisposableEffectScope scope = (DisposableEffectScope) arg;
                InfiniteTransitionState state = (InfiniteTransitionState) this.owner;
                MutableVector listeners = state.animations;
                InfiniteTransition.TransitionAnimationState listener = (InfiniteTransition.TransitionAnimationState) this.argument;
                // Adds the listener and flags state.isRunning true; the returned UnregisterOnDispose
                // keeps the listener so it can be removed when disposed.
                listeners.add(listener);
                state.isRunning.setValue(Boolean.TRUE);
                return new UnregisterOnDispose(state, 2, listener);
            }
            // CoroutineStart.UNDISPATCHED runs the task on the current thread until its first
            // suspension, so it starts before launch returns.
            case 7: {
                DisposableEffectScope scope = (DisposableEffectScope) arg;
                TransitionState target = (TransitionState) this.argument;
                AnimateToFrameLoop task = new AnimateToFrameLoop(target, null);
                // Starts the task in the owner's scope; the returned AnimateToOnDispose is the disposal
                // handle.
                BuildersKt.launch((CoroutineScope) this.owner, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, task);
                return new AnimateToOnDispose();
            }
            // Adds the child transition to the parent's snapshot list and returns a handle tagged
            // 3 that carries both parent and child.
            case 8: {
                DisposableEffectScope scope = (DisposableEffectScope) arg;
                TransitionState parent = (TransitionState) this.owner;
                SnapshotStateList children = parent.transitions;
                TransitionState child = (TransitionState) this.argument;
                children.add(child);
                return new UnregisterOnDispose(parent, 3, child);
            }
            // Registers nothing itself; it only builds a handle tagged 4 that carries the parent
            // and the deferred animation.
            case 9: {
                DisposableEffectScope scope = (DisposableEffectScope) arg;
                TransitionState parent = (TransitionState) this.owner;
                Transition.DeferredAnimation entry = (Transition.DeferredAnimation) this.argument;
                return new UnregisterOnDispose(parent, 4, entry);
            }
            // Content is drawn before the outline's path, so the brush paints on top of the
            // content.
            case 10: {
                ContentDrawScope drawScope = (ContentDrawScope) arg;
                drawScope.drawContent();
                DrawScopeAdapter.drawPath(drawScope, ((Outline.Generic) this.owner).getPath(), (Brush) this.argument, 0.0f, null, 60);
                break;
            }
            // Same as kind 10 but takes the Path directly as owner instead of reading it from an
            // Outline.Generic.
            case 11: {
                ContentDrawScope drawScope = (ContentDrawScope) arg;
                drawScope.drawContent();
                DrawScopeAdapter.drawPath(drawScope, (Path) this.owner, (Brush) this.argument, 0.0f, null, 60);
                break;
            }
            // Cancellation handler that takes the request out of the queue.
            case 12: {
                Throwable cause = (Throwable) arg;
                internals.foundation.QueuedRequest handle = (internals.foundation.QueuedRequest) this.argument;
                ((RequestQueue) this.owner).remove(handle);
                break;
            }
            // Stores the launcher in the permission state so later requests use it, and returns a
            // LauncherOnDispose tagged 2 that carries that state.
            case 13: {
                Intrinsics.checkNotNullParameter((DisposableEffectScope) arg, "$this$DisposableEffect");
                internals.permissions.MutableMultiplePermissionsState permissions = (internals.permissions.MutableMultiplePermissionsState) this.owner;
                permissions.launcher = (ManagedActivityResultLauncher) this.argument;
                return new LauncherOnDispose(2, permissions);
            }
            // For each permission key in the result map, searches mutablePermissions linearly for
            // the state whose permission string matches. A match with a non-null result gets its
            // status refreshed, and unknown keys are skipped. The whole map is then forwarded to
            // the argument callback. Example: results {a=true, b=false} where only a is tracked
            // refresh a alone, then pass both entries on.
            case 14: {
                Map map = (Map) arg;
                Intrinsics.checkNotNullParameter(map, "permissionsResult");
                internals.permissions.MutableMultiplePermissionsState permissions = (internals.permissions.MutableMultiplePermissionsState) this.owner;
                for (String permission : (Set<String>) map.keySet()) {
                    Iterator it = permissions.mutablePermissions.iterator();
                    Object match;
                    // Leaves match null once the iterator runs out, so a permission with no
                    // tracked state yields null.
                    do {
                        if (!it.hasNext()) {
                            match = null;
                            break;
                        }
                        match = it.next();
                    } while (!Intrinsics.areEqual(((internals.permissions.MutablePermissionState) match).permission, permission));
                    internals.permissions.MutablePermissionState permissionState = (internals.permissions.MutablePermissionState) match;
                    if (permissionState != null && (Boolean) map.get(permission) != null) {
                        permissionState.refreshPermissionStatus();
                    }
                }
                ((Function1) this.argument).invoke(map);
                break;
            }
            // Single-permission result: status is refreshed before the callback sees the grant
            // flag.
            case 15: {
                Boolean granted = (Boolean) arg;
                granted.booleanValue();
                ((internals.permissions.MutablePermissionState) this.owner).refreshPermissionStatus();
                ((Function1) this.argument).invoke(granted);
                break;
            }
            // Ends a drag. The last pointer change is added to the tracker, and the maximum fling
            // velocity is read from the node's view configuration to build an equal limit on both
            // axes, e.g. 8000 becomes (8000, 8000). Each axis velocity is computed against that
            // limit, the samples are cleared, and a DragStopped is offered to the node's channel.
            case 16: {
                PointerInputChange event = (PointerInputChange) arg;
                internals.ui.VelocityTracker tracker = (internals.ui.VelocityTracker) this.owner;
                VelocityTrackerHelpers.addPointerInputChange(tracker, event);
                ProvidableCompositionLocal configurationLocal = CompositionLocalsKt.getLocalViewConfiguration();
                internals.foundation.DraggableNode node = (internals.foundation.DraggableNode) this.argument;
                float maximumVelocity = ((ViewConfiguration) CompositionLocalConsumerModifierNodeKt.currentValueOf(node, configurationLocal)).getMaximumFlingVelocity();
                long limit = VelocityKt.Velocity(maximumVelocity, maximumVelocity);
                // A limit of zero or less on either axis is rejected with an
                // IllegalArgumentException before any velocity is computed.
                if (!(VelocityAdapter.getX(limit) > 0.0f && VelocityAdapter.getY(limit) > 0.0f)) {
                    VelocityTrackerHelpers.throwIllegalArgumentException("maximumVelocity should be a positive value. You specified=" + VelocityAdapter.toString(limit));
                    throw null;
                }
                internals.ui.VelocityTracker1D trackerX = (internals.ui.VelocityTracker1D) tracker.xVelocityTracker;
                float velocityX = trackerX.calculateVelocity(VelocityAdapter.getX(limit));
                internals.ui.VelocityTracker1D trackerY = (internals.ui.VelocityTracker1D) tracker.yVelocityTracker;
                long velocity = VelocityKt.Velocity(velocityX, trackerY.calculateVelocity(VelocityAdapter.getY(limit)));
                // Clearing samples and indices, and zeroing the last move timestamp, starts the
                // next gesture with an empty history instead of mixing in this gesture's points.
                Arrays.fill(trackerX.samples, 0, trackerX.samples.length, null);
                trackerX.index = 0;
                Arrays.fill(trackerY.samples, 0, trackerY.samples.length, null);
                trackerY.index = 0;
                tracker.lastMoveEventTimeStamp = 0L;
                // With no channel, the stop event is dropped. offer does not suspend, and it
                // returns false when the channel cannot take the element.
                SendChannel channel = node.channel;
                if (channel != null) {
                    // A NaN component, which can come out of the velocity calculation, is sent as
                    // 0 so the receiver always gets finite numbers.
                    channel.offer(new internals.foundation.DragStopped(VelocityKt.Velocity(Float.isNaN(VelocityAdapter.getX(velocity)) ? 0.0f : VelocityAdapter.getX(velocity), Float.isNaN(VelocityAdapter.getY(velocity)) ? 0.0f : VelocityAdapter.getY(velocity))));
                    break;
                }
                break;
            }
            // Turns a 2D drag delta into a 1D amount. reverseDirection flips the sign, and
            // orientation picks the axis. Example: delta (3, -5), reversed and Vertical, scales to
            // (-3, 5), so dragBy receives 5.
            case 17: {
                long delta = ((internals.foundation.DragDelta) arg).delta;
                float sign = ((internals.foundation.DraggableNode) this.argument).reverseDirection ? -1.0f : 1.0f;
                long scaled = OffsetAdapter.times(sign, delta);
                Orientation orientation = ((internals.foundation.DraggableNode) this.argument).orientation;
                float amount = orientation == Orientation.Vertical ? OffsetAdapter.getY(scaled) : OffsetAdapter.getX(scaled);
                ((internals.foundation.DragLogic) this.owner).dragScope.dragBy(amount);
                break;
            }
            case 18: {
                DisposableEffectScope scope = (DisposableEffectScope) arg;
                WindowInsetsHolder insets = (WindowInsetsHolder) this.owner;
                int count = insets.accessCounter;
                View view = (View) this.argument;
                // Only the first user installs the listeners on the view
                if (count == 0) {
                    internals.layout.InsetsListener listener = insets.insetsListener;
                    ViewCompat.setOnApplyWindowInsetsListener(view, listener);
                    if (view.isAttachedToWindow()) {
                        view.requestApplyInsets();
                    }
                    view.addOnAttachStateChangeListener(listener);
                    ViewCompat.setWindowInsetsAnimationCallback(view, listener);
                }
                // Every call increments the counter, including ones that skip installation, so it
                // counts active users of the holder. The returned handle tagged 5 keeps the view.
                insets.accessCounter++;
                return new UnregisterOnDispose(insets, 5, view);
            }
            case 19: {
                Function1 callback = (Function1) arg;
                internals.text.FontFamilyResolverImpl resolver = (internals.text.FontFamilyResolverImpl) this.owner;
                // The getClass calls act as null checks: they throw NullPointerException if the
                // loader or cache is null.
                resolver.platformFontLoader.getClass();
                internals.text.TypefaceRequest request = (internals.text.TypefaceRequest) this.argument;
                resolver.typefaceRequestCache.getClass();
                FontFamily family = request.fontFamily;
                // A missing family or a DefaultFontFamily uses the platform default typeface; a
                // GenericFontFamily uses sans-serif; anything else leaves result null and throws.
                boolean useDefault = family == null ? true : family instanceof DefaultFontFamily;
                int style = request.fontStyle;
                FontWeight weight = request.fontWeight;
                Object result = null;
                // Leaving the labeled block through break skips building a result, which triggers
                // the exception below.
                fontLoad: {
                    Typeface typeface;
                    if (useDefault) {
                        typeface = internals.text.PlatformTypefaces.createAndroidTypeface(null, weight, style);
                    } else {
                        if (!(family instanceof GenericFontFamily)) {
                            break fontLoad;
                        }
                        ((GenericFontFamily) family).getClass();
                        typeface = internals.text.PlatformTypefaces.createAndroidTypeface("sans-serif", weight, style);
                    }
                    // Results built here are always flagged cacheable (true), so kind 20 stores
                    // them.
                    result = new internals.text.ImmutableTypefaceResult(typeface, true);
                }
                if (result == null) {
                    throw new IllegalStateException("Could not load font");
                }
                return result;
            }
            // Completion of a typeface load. The owner cache and the request being resolved come
            // in as owner and argument.
            case 20: {
                internals.text.ImmutableTypefaceResult loaded = (internals.text.ImmutableTypefaceResult) arg;
                TypefaceRequestCache cache = (TypefaceRequestCache) this.owner;
                Object lock = cache.lock;
                internals.text.TypefaceRequest request = (internals.text.TypefaceRequest) this.argument;
                // Cache writes run under the shared lock; a load flagged cacheable is stored, any
                // other removes the request entry.
                synchronized (((internals.text.PlatformTypefaces) lock)) {
                    if (loaded.cacheable) {
                        ((LruCache) cache.resultCache).put(request, loaded);
                    } else {
                        ((LruCache) cache.resultCache).remove(request);
                    }
                }
                break;
            }
            // Cancellation handler for a frame awaiter. Removing the last awaiter also resets
            // awaiterCount to 0 inside the same lock, so the count and the list agree.
            case 21: {
                Throwable cause = (Throwable) arg;
                internals.runtime.BroadcastFrameClock clock = (internals.runtime.BroadcastFrameClock) this.owner;
                Object lock = clock.lock;
                internals.runtime.FrameAwaiter awaiter = (internals.runtime.FrameAwaiter) this.argument;
                synchronized (lock) {
                    clock.awaiters.remove(awaiter);
                    if (clock.awaiters.isEmpty()) {
                        clock.awaiterCount.set(0);
                    }
                }
                break;
            }
            // Cancellation handler that removes the continuation from the latch's waiters under
            // the latch lock.
            case 22: {
                Throwable cause = (Throwable) arg;
                internals.runtime.Latch waiters = (internals.runtime.Latch) this.owner;
                Object lock = waiters.lock;
                CancellableContinuation waiter = (CancellableContinuation) this.argument;
                synchronized (lock) {
                    ((ArrayList) waiters.awaiters).remove(waiter);
                }
                break;
            }
            // Completes shutdown. A non-null completion cause is attached as suppressed to the
            // shutdown cause unless it is a CancellationException. Example: shutdown cause E with
            // a cancellation cause leaves closeCause E with nothing suppressed. A null shutdown
            // cause ignores the completion cause, so closeCause becomes null. The state then moves
            // to ShutDown inside the state lock.
            case 23: {
                Throwable cause = (Throwable) arg;
                internals.runtime.RecomposerState recomposer = (internals.runtime.RecomposerState) this.owner;
                Object lock = recomposer.stateLock;
                Throwable shutdownCause = (Throwable) this.argument;
                synchronized (lock) {
                    if (shutdownCause != null && cause != null) {
                        if (cause instanceof CancellationException) {
                            cause = null;
                        }
                        if (cause != null) {
                            ExceptionsKt.addSuppressed(shutdownCause, cause);
                        }
                    }
                    recomposer.closeCause = shutdownCause;
                    recomposer.state.setValue(Recomposer.State.ShutDown);
                }
                return Unit.INSTANCE;
            }
            // Write observer: every written object is recorded by the composition and, when an
            // extra set is supplied, also added to it.
            case 24: {
                ((internals.runtime.CompositionImpl) this.owner).recordWriteOf(arg);
                IdentityArraySet observer = (IdentityArraySet) this.argument;
                if (observer != null) {
                    observer.add(arg);
                }
                break;
            }
            // The incoming modifier stays first in the chain, with the argument modifier appended
            // after it, and the result replaces the node's modifier.
            case 25: {
                Modifier combined = ((Modifier) arg).then((Modifier) this.argument);
                ((LayoutNode) this.owner).setModifier(combined);
                break;
            }
            // Sets the action taken from the modifier under the semantics key held in owner.
            case 26: {
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) arg;
                Function1 action = ((internals.ui.SemanticsActionModifier) this.argument).action;
                semantics.set((SemanticsPropertyKey) this.owner, action);
                break;
            }
            // Handles every kind not matched above: sets the modifier's value under the semantics
            // key held in owner.
            default: {
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) arg;
                internals.ui.SemanticsValue value = ((internals.ui.SemanticsValueModifier) this.argument).value;
                semantics.set((SemanticsPropertyKey) this.owner, value);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
