package app.camera2;

import androidx.lifecycle.Lifecycle;

// Maps lifecycle events to the case numbers used when switching over them.
public abstract class LifecycleEventMapping {
    public static final int[] WhenMappings;

    static {
        int[] iArr = new int[Lifecycle.Event.values().length];
        // Catching NoSuchFieldError lets the table load when a constant is absent. Unmapped
        // ordinals stay 0.
        try {
            iArr[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        WhenMappings = iArr;
    }
}
