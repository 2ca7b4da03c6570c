package app.camera2;

// Maps lifecycle events to the case numbers used when switching over them.
public abstract class LifecycleEventMapping {
    public static final int[] WhenMappings;

    static {
        int[] iArr = new int[androidx.lifecycle.n_2.values().length];
        // Catching NoSuchFieldError lets the table load when a constant is absent. Unmapped
        // ordinals stay 0.
        try {
            iArr[androidx.lifecycle.n_2.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[androidx.lifecycle.n_2.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        WhenMappings = iArr;
    }
}
