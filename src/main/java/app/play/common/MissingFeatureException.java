package app.play.common;

import app.certificates.ApiFeature;

/**
 * Thrown when a required ApiFeature is absent.
 */
public final class MissingFeatureException extends UnsupportedOperationException {
    public final ApiFeature dependency;

    public MissingFeatureException(ApiFeature dependency) {
        this.dependency = dependency;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        // String.valueOf keeps a null dependency from throwing, giving "Missing null".
        return "Missing ".concat(String.valueOf(this.dependency));
    }
}
