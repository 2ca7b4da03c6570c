// Stand-in for Compose ui's failed-check helper (Kotlin check()): throws IllegalStateException.
package checks;

public final class Preconditions {
    private Preconditions() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
