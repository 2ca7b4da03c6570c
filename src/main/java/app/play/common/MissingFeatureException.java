/*
 * Unsupported-operation exception naming the absent Feature; its message is "Missing " plus the
 * feature's string form, or "Missing null" when the feature is null.
 */
package app.play.common;

import com.google.android.gms.common.Feature;

/**
 * Thrown when a required Feature is absent.
 */
public final class MissingFeatureException extends UnsupportedOperationException {
    public final Feature dependency;

    public MissingFeatureException(Feature dependency) {
        this.dependency = dependency;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(this.dependency));
    }
}
