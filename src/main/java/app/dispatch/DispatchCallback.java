package app.dispatch;

import C.l_2;

import C2.j_2;

import L2.w_2;

import M2.d_2;

import N.B_2;

import N2.s_2;

import O0.H_2;
import O0.J_2;

import P0.I0_2;
import P0.P_2;
import P0.T_2;
import P0.U_2;
import P0.V_2;
import P0.Z_2;
import P0.a0;
import P0.b0_2;
import P0.d1_2;
import P0.e1_2;
import P0.l0_2;

import Q.C_2;
import Q.F_2;
import Q.Y_2;
import Q.c0_2;
import Q.d0_2;
import Q.e0_2;

import S.r_2;
import S.z_2;

import T.h_2;
import T.i_2;

import U.N_2;

import a1.k_2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Choreographer;
import android.view.View;

import androidx.lifecycle.o_2;
import androidx.lifecycle.v_2;

import c.f_2;

import f0.D_2;
import f0.N0_2;
import f0.k0_2;
import f0.q0_2;

import h1.m_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import o2.n_2;

import app.combine.q_2;

import x1.t_2;

import y0.g_2;
import y0.y_2;

/**
 * Single-argument function whose meaning is picked by kind; owner and argument must match the
 * types cast in that branch. Every branch that breaks returns n_2.a.
 */
public final class DispatchCallback extends j_2 implements B2.c_2 {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public DispatchCallback(Object owner, int kind, Object argument) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object i(Object arg) {
        switch (this.kind) {
            case 0: {
                Throwable cause = (Throwable) arg;
                ((d_2) this.owner).K.removeCallbacks((l_2) this.argument);
                break;
            }
            case 1: {
                D_2 scope = (D_2) arg;
                Context context = (Context) this.owner;
                // Registers on the application context so callbacks outlive a single activity; the
                // returned T_2 carries context and callbacks so they can be unregistered later.
                Context applicationContext = context.getApplicationContext();
                U_2 callbacks = (U_2) this.argument;
                applicationContext.registerComponentCallbacks(callbacks);
                return new T_2(context, 0, callbacks);
            }
            case 2: {
                D_2 scope = (D_2) arg;
                Context context = (Context) this.owner;
                Context applicationContext = context.getApplicationContext();
                V_2 callbacks = (V_2) this.argument;
                applicationContext.registerComponentCallbacks(callbacks);
                return new T_2(context, 1, callbacks);
            }
            case 3: {
                Throwable cause = (Throwable) arg;
                Z_2 source = (Z_2) this.owner;
                a0 callback = (a0) this.argument;
                // Removal happens under source.M, the same lock guarding O, to avoid racing
                // concurrent adds.
                synchronized (source.M) {
                    source.O.remove(callback);
                }
                break;
            }
            case 4: {
                Throwable cause = (Throwable) arg;
                ((Choreographer) ((b0_2) this.owner).J).removeFrameCallback((a0) this.argument);
                break;
            }
            case 5: {
                P0.l_2 viewTree = (P0.l_2) arg;
                e1_2 wrapper = (e1_2) this.owner;
                // Once wrapper.K is set, further content is ignored.
                if (!wrapper.K) {
                    v_2 lifecycle = viewTree.a.c();
                    n0.a content = (n0.a) this.argument;
                    wrapper.M = content;
                    // On first use the wrapper only subscribes to the lifecycle; content is
                    // applied later. Afterwards, content is applied immediately only once the
                    // lifecycle is at least CREATED.
                    if (wrapper.L == null) {
                        wrapper.L = lifecycle;
                        lifecycle.a(wrapper);
                    } else if (lifecycle.c.compareTo(o_2.CREATED) >= 0) {
                        d1_2 block = new d1_2(wrapper, content, 1);
                        n0.a composable = new n0.a(-2000640158, block, true);
                        f0.t_2 composition = wrapper.J;
                        // Setting content on a disposed composition fails here instead of being
                        // silently dropped.
                        if (composition.Z) {
                            f0.d_2.Q("The composition is disposed");
                            throw null;
                        }
                        composition.I.a(composition, composable);
                    }
                }
                break;
            }
            case 6: {
                D_2 scope = (D_2) arg;
                F_2 state = (F_2) this.owner;
                h0.d_2 listeners = state.a;
                C_2 listener = (C_2) this.argument;
                // Adds the listener and flags state.b true; the returned T_2 keeps the listener so
                // it can be removed when disposed.
                listeners.b(listener);
                state.b.setValue(Boolean.TRUE);
                return new T_2(state, 2, listener);
            }
            case 7: {
                D_2 scope = (D_2) arg;
                e0_2 target = (e0_2) this.argument;
                c0_2 task = new c0_2(target, null);
                // Starts the task in the owner's scope; the returned d0_2 is the disposal handle.
                w_2.n((Q2.d_2) this.owner, null, 4, task, 1);
                return new d0_2();
            }
            case 8: {
                D_2 scope = (D_2) arg;
                e0_2 parent = (e0_2) this.owner;
                q_2 children = parent.j;
                e0_2 child = (e0_2) this.argument;
                children.add(child);
                return new T_2(parent, 3, child);
            }
            case 9: {
                D_2 scope = (D_2) arg;
                e0_2 parent = (e0_2) this.owner;
                Y_2 entry = (Y_2) this.argument;
                return new T_2(parent, 4, entry);
            }
            case 10: {
                J_2 drawScope = (J_2) arg;
                drawScope.c();
                A0.e_2.f(drawScope, ((y_2) this.owner).a, (y0.J_2) this.argument, 0.0f, null, 60);
                break;
            }
            case 11: {
                J_2 drawScope = (J_2) arg;
                drawScope.c();
                A0.e_2.f(drawScope, (g_2) this.owner, (y0.J_2) this.argument, 0.0f, null, 60);
                break;
            }
            case 12: {
                Throwable cause = (Throwable) arg;
                h_2 handle = (h_2) this.argument;
                ((i_2) this.owner).b(handle);
                break;
            }
            case 13: {
                C2.i_2.e((D_2) arg, "$this$DisposableEffect");
                R1.c_2 permissions = (R1.c_2) this.owner;
                permissions.e = (f_2) this.argument;
                return new P_2(2, permissions);
            }
            case 14: {
                Map map = (Map) arg;
                C2.i_2.e(map, "permissionsResult");
                R1.c_2 permissions = (R1.c_2) this.owner;
                // Linear search over the known permission states for each result key; keys with no
                // matching state, or with a null result, are skipped.
                for (String permission : (Set<String>) map.keySet()) {
                    Iterator it = permissions.a.iterator();
                    Object match;
                    do {
                        if (!it.hasNext()) {
                            match = null;
                            break;
                        }
                        match = it.next();
                    } while (!C2.i_2.a(((R1.f_2) match).a, permission));
                    R1.f_2 permissionState = (R1.f_2) match;
                    if (permissionState != null && (Boolean) map.get(permission) != null) {
                        permissionState.c();
                    }
                }
                ((B2.c_2) this.argument).i(map);
                break;
            }
            case 15: {
                Boolean granted = (Boolean) arg;
                // The callback value is unboxed, so a null granted throws NullPointerException
                // before any refresh.
                granted.booleanValue();
                ((R1.f_2) this.owner).c();
                ((B2.c_2) this.argument).i(granted);
                break;
            }
            case 16: {
                I0.n_2 event = (I0.n_2) arg;
                J0.d_2 tracker = (J0.d_2) this.owner;
                B.h_2.o(tracker, event);
                N0_2 configurationLocal = l0_2.q;
                S.w_2 node = (S.w_2) this.argument;
                float maximumVelocity = ((I0_2) O0.f_2.h(node, configurationLocal)).b();
                long limit = J2.j_2.f(maximumVelocity, maximumVelocity);
                // Both axes of the limit must be positive, otherwise this fails. For example, a
                // maximum of 8000 yields the limit pair (8000, 8000).
                if (!(m_2.a(limit) > 0.0f && m_2.b(limit) > 0.0f)) {
                    B.h_2.S("maximumVelocity should be a positive value. You specified=" + m_2.f(limit));
                    throw null;
                }
                J0.c_2 trackerX = (J0.c_2) tracker.J;
                float velocityX = trackerX.b(m_2.a(limit));
                J0.c_2 trackerY = (J0.c_2) tracker.K;
                long velocity = J2.j_2.f(velocityX, trackerY.b(m_2.b(limit)));
                // Clears both axis sample buffers and the tracker time so the next gesture starts
                // from empty history.
                p2.j_2.F(trackerX.d, 0, trackerX.d.length);
                trackerX.e = 0;
                p2.j_2.F(trackerY.d, 0, trackerY.d.length);
                trackerY.e = 0;
                tracker.I = 0L;
                s_2 channel = node.b0;
                if (channel != null) {
                    r_2 config = S.s_2.a;
                    // A NaN velocity on either axis is sent as 0 so consumers never receive NaN.
                    channel.o(new S.d_2(J2.j_2.f(Float.isNaN(m_2.a(velocity)) ? 0.0f : m_2.a(velocity), Float.isNaN(m_2.b(velocity)) ? 0.0f : m_2.b(velocity))));
                    break;
                }
                break;
            }
            case 17: {
                long delta = ((S.b_2) arg).a;
                // A reversed node negates the delta; for example, a delta of (3, -5) becomes (-3,
                // 5) before the axis is selected.
                float sign = ((S.w_2) this.argument).k0 ? -1.0f : 1.0f;
                long scaled = x0.c_2.i(sign, delta);
                z_2 orientation = ((S.w_2) this.argument).g0;
                r_2 config = S.s_2.a;
                // Only the component on the node's orientation axis is forwarded.
                float amount = orientation == z_2.Vertical ? x0.c_2.e(scaled) : x0.c_2.d(scaled);
                ((c0.e0_2) this.owner).a.a(amount);
                break;
            }
            case 18: {
                D_2 scope = (D_2) arg;
                N_2 insets = (N_2) this.owner;
                int count = insets.s;
                View view = (View) this.argument;
                // Only the first user installs the listeners on the view
                if (count == 0) {
                    int marker = x1.r_2.a;
                    U.w_2 listener = insets.t;
                    x1.m_2.e(view, listener);
                    // An already attached view would otherwise miss insets dispatched before the
                    // listener was added.
                    if (view.isAttachedToWindow()) {
                        view.requestApplyInsets();
                    }
                    view.addOnAttachStateChangeListener(listener);
                    view.setWindowInsetsAnimationCallback(listener != null ? new t_2(listener) : null);
                }
                insets.s++;
                return new T_2(insets, 5, view);
            }
            case 19: {
                B2.c_2 callback = (B2.c_2) arg;
                a1.e_2 resolver = (a1.e_2) this.owner;
                resolver.d.getClass();
                a1.r_2 request = (a1.r_2) this.argument;
                resolver.e.getClass();
                a1.q_2 family = request.a_2;
                // A missing family or an a1.b_2 family uses the platform default typeface; a1.m_2
                // uses sans-serif; anything else leaves result null and throws.
                boolean useDefault = family == null ? true : family instanceof a1.b_2;
                int style = request.c;
                k_2 weight = request.b;
                Object result = null;
                fontLoad: {
                    Typeface typeface;
                    if (useDefault) {
                        typeface = U1.g_2.d(null, weight, style);
                    } else {
                        if (!(family instanceof a1.m_2)) {
                            break fontLoad;
                        }
                        ((a1.m_2) family).getClass();
                        typeface = U1.g_2.d("sans-serif", weight, style);
                    }
                    result = new a1.s_2(typeface, true);
                }
                if (result == null) {
                    throw new IllegalStateException("Could not load font");
                }
                return result;
            }
            case 20: {
                a1.s_2 loaded = (a1.s_2) arg;
                D1.o_2 cache = (D1.o_2) this.owner;
                Object lock = cache.J;
                a1.r_2 request = (a1.r_2) this.argument;
                // Cache writes run under the shared lock; a load flagged J is stored, any other
                // removes the request entry.
                synchronized (((U1.g_2) lock)) {
                    if (loaded.J) {
                        ((D1.r_2) cache.K).b(request, loaded);
                    } else {
                        ((D1.r_2) cache.K).c(request);
                    }
                }
                break;
            }
            case 21: {
                Throwable cause = (Throwable) arg;
                f0.g_2 clock = (f0.g_2) this.owner;
                Object lock = clock.J;
                f0.f_2 awaiter = (f0.f_2) this.argument;
                synchronized (lock) {
                    clock.L.remove(awaiter);
                    // The counter returns to 0 once the last awaiter leaves.
                    if (clock.L.isEmpty()) {
                        clock.N.set(0);
                    }
                }
                break;
            }
            case 22: {
                Throwable cause = (Throwable) arg;
                V2.j_2 waiters = (V2.j_2) this.owner;
                Object lock = waiters.b;
                L2.f_2 waiter = (L2.f_2) this.argument;
                synchronized (lock) {
                    ((ArrayList) waiters.c).remove(waiter);
                }
                break;
            }
            case 23: {
                Throwable cause = (Throwable) arg;
                q0_2 recomposer = (q0_2) this.owner;
                Object lock = recomposer.b;
                Throwable shutdownCause = (Throwable) this.argument;
                synchronized (lock) {
                    if (shutdownCause != null && cause != null) {
                        // Cancellation is not treated as an error, so it is not attached to the
                        // shutdown cause; any other cause is added to it.
                        if (cause instanceof CancellationException) {
                            cause = null;
                        }
                        if (cause != null) {
                            d2.a.g(shutdownCause, cause);
                        }
                    }
                    recomposer.d = shutdownCause;
                    // The state moves to ShutDown after the cause is recorded, all under the same
                    // lock.
                    recomposer.r.i(null, k0_2.ShutDown);
                }
                return n_2.a;
            }
            case 24: {
                ((f0.t_2) this.owner).u(arg);
                B_2 observer = (B_2) this.argument;
                // The observer is optional; the first call always runs.
                if (observer != null) {
                    observer.a(arg);
                }
                break;
            }
            case 25: {
                r0.l_2 combined = ((r0.l_2) arg).c((r0.l_2) this.argument);
                ((H_2) this.owner).L(combined);
                break;
            }
            case 26: {
                M0.s_2 semantics = (M0.s_2) arg;
                B2.c_2 action = ((y0.m_2) this.argument).V;
                M0.s_2.h(semantics, (M0.t_2) this.owner, action);
                break;
            }
            default: {
                M0.s_2 semantics = (M0.s_2) arg;
                u0.c_2 value = ((y0.I_2) this.argument).l0;
                M0.s_2.h(semantics, (M0.t_2) this.owner, value);
                break;
            }
        }
        return n_2.a;
    }
}
