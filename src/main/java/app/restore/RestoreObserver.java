package app.restore;

import C2.i_2;

import M1.c_2;
import M1.e_2;

import android.os.Bundle;

import androidx.lifecycle.K_2;
import androidx.lifecycle.L_2;
import androidx.lifecycle.P_2;
import androidx.lifecycle.U_2;
import androidx.lifecycle.n_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.t_2;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import no.obmevel.tiltshift.MainActivity;

/**
 * One lifecycle callback whose behaviour is picked by kind; payload must be the type that branch
 * casts to, or the cast throws ClassCastException.
 */
public final class RestoreObserver implements r_2 {
    public final int kind;
    public final Object payload;

    public RestoreObserver(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void c(t_2 source, n_2 event) {
        switch (this.kind) {
            case 0:
                if (event != n_2.ON_CREATE) {
                    throw new AssertionError("Next event must be ON_CREATE");
                }
                // Unsubscribes before doing the work so the restore runs once, on the first
                // ON_CREATE only.
                source.c().f(this);
                // No saved bundle under this key means nothing was queued for recreation, so the
                // branch ends quietly.
                Bundle bundle = ((RegistryOwner) this.payload).getRegistry().a("androidx.savedstate.Restarter");
                if (bundle != null) {
                    List<String> classes = bundle.getStringArrayList("classes_to_restore");
                    if (classes != null) {
                        // Recreate each listed class through its no-argument constructor
                        for (String className : classes) {
                            Class<? extends c_2> clazz;
                            Object newInstance;
                            try {
                                // Loading with initialize false defers static initializers until
                                // the constructor runs; asSubclass throws ClassCastException for a
                                // name that is not a c_2.
                                clazz = Class.forName(className, false, RestoreObserver.class.getClassLoader()).asSubclass(c_2.class);
                                i_2.d(clazz, "{\n                Class.…class.java)\n            }");
                            } catch (ClassNotFoundException e2) {
                                throw new RuntimeException("Class " + className + " wasn't found", e2);
                            }
                            Constructor<? extends c_2> constructor;
                            try {
                                // An empty parameter array asks for the no-argument constructor;
                                // any other signature is rejected below.
                                constructor = clazz.getDeclaredConstructor(new Class[0]);
                            } catch (NoSuchMethodException e) {
                                throw new IllegalStateException("Class " + clazz.getSimpleName() + " must have default constructor in order to be automatically recreated", e);
                            }
                            // Needed so private or package-private no-argument constructors can
                            // still be invoked.
                            constructor.setAccessible(true);
                            try {
                                newInstance = constructor.newInstance(new Object[0]);
                                i_2.d(newInstance, "{\n                constr…wInstance()\n            }");
                                c_2 instance = (c_2) newInstance;
                            } catch (Exception e3) {
                                throw new RuntimeException("Failed to instantiate " + className, e3);
                            }
                            O.b_2 store = ((U_2) this.payload).b();
                            e_2 registry = ((RegistryOwner) this.payload).getRegistry();
                            LinkedHashMap linkedHashMap = store.a;
                            // Iterates over a copy of the keys so the map may change during the
                            // calls below without a ConcurrentModificationException.
                            Set keys = new HashSet(linkedHashMap.keySet());
                            Iterator it = keys.iterator();
                            while (it.hasNext()) {
                                String key = (String) it.next();
                                i_2.e(key, "key");
                                P_2 model = (P_2) linkedHashMap.get(key);
                                i_2.b(model);
                                K_2.a(model, registry, ((t_2) this.payload).c());
                            }
                            // A second snapshot is taken after the loop; the registry call only
                            // happens when the store still holds at least one entry.
                            Set keys2 = new HashSet(linkedHashMap.keySet());
                            if (!keys2.isEmpty()) {
                                registry.e();
                            }
                        }
                        break;
                    } else {
                        throw new IllegalStateException("Bundle with restored state for the component \"androidx.savedstate.Restarter\" must contain list of strings by the key \"classes_to_restore\"");
                    }
                }
                break;
            case 1:
                // With an empty adapter array this branch does nothing; a non-empty one never
                // returns normally.
                new HashMap();
                androidx.lifecycle.i_2[] adapters = (androidx.lifecycle.i_2[]) this.payload;
                if (adapters.length > 0) {
                    androidx.lifecycle.i_2 adapter = adapters[0];
                    throw null;
                }
                if (adapters.length > 0) {
                    androidx.lifecycle.i_2 adapter = adapters[0];
                    throw null;
                }
                break;
            case 2:
                if (event != n_2.ON_CREATE) {
                    throw new IllegalStateException(("Next event must be ON_CREATE, it was " + event).toString());
                }
                // Same one-shot pattern as kind 0: detach first, then act once.
                source.c().f(this);
                ((L_2) this.payload).b();
                break;
            default:
                MainActivity activity = (MainActivity) this.payload;
                // Restores M from the retained non-configuration object if one exists, otherwise
                // creates a fresh store, so M is non-null afterwards.
                if (activity.M == null) {
                    b.g_2 retained = (b.g_2) activity.getLastNonConfigurationInstance();
                    if (retained != null) {
                        activity.M = retained.a;
                    }
                    if (activity.M == null) {
                        activity.M = new O.b_2(1);
                    }
                }
                // Removes itself so this setup happens at most once per observer.
                activity.I.f(this);
                break;
        }
    }
}
