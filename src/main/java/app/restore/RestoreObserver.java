/*
 * Lifecycle observer whose kind picks one of four reactions, with payload supplying the object
 * acted on. Kinds 0 and 2 require ON_CREATE as the event they see, detach themselves and then
 * restore state. Kind 0 recreates the classes named in the restarter bundle and attaches
 * saved-state handles to the existing view models. Kind 2 hands restoring to a
 * SavedStateHandlesProvider. The default kind makes the view model store exist, then detaches.
 */
package app.restore;

import android.os.Bundle;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.LegacySavedStateHandleController;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandlesProvider;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistry;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class RestoreObserver implements LifecycleEventObserver {
    public final int kind;
    /**
     * For kind 0 this one object must be a RegistryOwner, a ViewModelStoreOwner and a
     * LifecycleOwner at once. Kind 1 expects a GeneratedAdapter array, kind 2 a
     * SavedStateHandlesProvider, and the default kind a ViewModelStoreOwner that is also a
     * LifecycleOwner.
     */
    public final Object payload;

    public RestoreObserver(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                // Any other event means the observer was attached too late, so it fails with an
                // AssertionError.
                if (event != Lifecycle.Event.ON_CREATE) {
                    throw new AssertionError("Next event must be ON_CREATE");
                }
                // Detaching before restoring makes this a one-shot observer even if restoring
                // throws.
                source.getLifecycle().removeObserver(this);
                // When no restored bundle exists for this key, nothing is recreated.
                Bundle bundle = ((RegistryOwner) this.payload).getRegistry().consumeRestoredStateForKey("androidx.savedstate.Restarter");
                if (bundle != null) {
                    List<String> classes = bundle.getStringArrayList("classes_to_restore");
                    // A bundle without the class list ends in the IllegalStateException below
                    // instead of being ignored.
                    if (classes != null) {
                        // Recreate each listed class through its no-argument constructor
                        for (String className : classes) {
                            Class<? extends SavedStateRegistry.AutoRecreated> clazz;
                            Object newInstance;
                            try {
                                // Loading with initialize false defers static initializers until
                                // the constructor runs; asSubclass throws ClassCastException for a
                                // name that is not an AutoRecreated.
                                clazz = Class.forName(className, false, RestoreObserver.class.getClassLoader()).asSubclass(SavedStateRegistry.AutoRecreated.class);
                                Intrinsics.checkNotNullExpressionValue(clazz, "{\n                Class.…class.java)\n            }");
                            } catch (ClassNotFoundException e2) {
                                throw new RuntimeException("Class " + className + " wasn't found", e2);
                            }
                            Constructor<? extends SavedStateRegistry.AutoRecreated> constructor;
                            try {
                                // getDeclaredConstructor with no parameter types finds the
                                // no-argument constructor even when it is not public;
                                // setAccessible then allows calling it.
                                constructor = clazz.getDeclaredConstructor(new Class[0]);
                            } catch (NoSuchMethodException e) {
                                throw new IllegalStateException("Class " + clazz.getSimpleName() + " must have default constructor in order to be automatically recreated", e);
                            }
                            constructor.setAccessible(true);
                            try {
                                newInstance = constructor.newInstance(new Object[0]);
                                Intrinsics.checkNotNullExpressionValue(newInstance, "{\n                constr…wInstance()\n            }");
                                SavedStateRegistry.AutoRecreated instance = (SavedStateRegistry.AutoRecreated) newInstance;
                            } catch (Exception e3) {
                                throw new RuntimeException("Failed to instantiate " + className, e3);
                            }
                            // These steps sit inside the per-class loop, so they run once for each
                            // listed class name. Keys are copied into a set before iterating, and
                            // each stored view model gets a handle attached against the registry
                            // and the payload's lifecycle.
                            ViewModelStore store = ((ViewModelStoreOwner) this.payload).getViewModelStore();
                            SavedStateRegistry registry = ((RegistryOwner) this.payload).getRegistry();
                            Set keys = new HashSet(store.keys());
                            Iterator it = keys.iterator();
                            while (it.hasNext()) {
                                String key = (String) it.next();
                                Intrinsics.checkNotNullParameter(key, "key");
                                ViewModel model = store.get(key);
                                Intrinsics.checkNotNull(model);
                                LegacySavedStateHandleController.attachHandleIfNeeded(model, registry, ((LifecycleOwner) this.payload).getLifecycle());
                            }
                            Set keys2 = new HashSet(store.keys());
                            // Re-registers OnRecreation for the next recreation only when the
                            // store holds at least one view model.
                            if (!keys2.isEmpty()) {
                                registry.runOnNextRecreation(LegacySavedStateHandleController.OnRecreation.class);
                            }
                        }
                        break;
                    } else {
                        throw new IllegalStateException("Bundle with restored state for the component \"androidx.savedstate.Restarter\" must contain list of strings by the key \"classes_to_restore\"");
                    }
                }
                break;
            case 1:
                new HashMap();
                GeneratedAdapter[] adapters = (GeneratedAdapter[]) this.payload;
                if (adapters.length > 0) {
                    GeneratedAdapter adapter = adapters[0];
                    throw null;
                }
                if (adapters.length > 0) {
                    GeneratedAdapter adapter = adapters[0];
                    throw null;
                }
                break;
            case 2:
                // Same one-shot rule as kind 0, but the message includes the event that arrived.
                if (event != Lifecycle.Event.ON_CREATE) {
                    throw new IllegalStateException(("Next event must be ON_CREATE, it was " + event).toString());
                }
                source.getLifecycle().removeObserver(this);
                ((SavedStateHandlesProvider) this.payload).performRestore();
                break;
            default:
                ViewModelStoreOwner activity = (ViewModelStoreOwner) this.payload;
                // getViewModelStore restores the store from the retained non-configuration object if
                // one exists, otherwise creates a fresh store, so it is non-null afterwards.
                activity.getViewModelStore();
                ((LifecycleOwner) this.payload).getLifecycle().removeObserver(this);
                break;
        }
    }
}
