/*
 * Immutable pair of a zoom factor and its display label, with value-style equals, hashCode and
 * toString.
 */
package app.camera2;

import kotlin.jvm.internal.Intrinsics;

public final class ZoomPreset {
    public final float zoom;
    public final String label;

    public ZoomPreset(float zoom, String label) {
        this.zoom = zoom;
        this.label = label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZoomPreset)) {
            return false;
        }
        ZoomPreset zoomPreset = (ZoomPreset) obj;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches Float.hashCode.
        return Float.compare(this.zoom, zoomPreset.zoom) == 0 && Intrinsics.areEqual(this.label, zoomPreset.label);
    }

    @Override
    public final int hashCode() {
        // label must be non-null, since hashCode is called on it directly.
        return this.label.hashCode() + (Float.hashCode(this.zoom) * 31);
    }

    @Override
    public final String toString() {
        return "ZoomPreset(zoom=" + this.zoom + ", label=" + this.label + ")";
    }
}
