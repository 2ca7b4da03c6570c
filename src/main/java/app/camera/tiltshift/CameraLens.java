/*
 * Value type wrapping one lens selector; equality and hash depend only on the selector, and
 * toString always prints the same fixed id, name and zoom factor beside it.
 */
package app.camera.tiltshift;

import kotlin.jvm.internal.Intrinsics;

import camera.LensSelector;

import hashing.Hashes;

public final class CameraLens {
    public final LensSelector selector;

    public CameraLens(LensSelector selector) {
        Intrinsics.checkNotNullParameter(selector, "selector");
        this.selector = selector;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraLens)) {
            return false;
        }
        CameraLens other = (CameraLens) obj;
        other.getClass();
        // The float check compares 1.0 with itself and is always true, so the selectors alone
        // decide equality.
        return Float.compare(1.0f, 1.0f) == 0 && Intrinsics.areEqual(this.selector, other.selector);
    }

    public final int hashCode() {
        return this.selector.hashCode() + Hashes.addFloat(1.0f, -1309788086, 31);
    }

    public final String toString() {
        return "CameraLens(id=back_main, displayName=1x, zoomFactor=1.0, selector=" + this.selector + ")";
    }
}
