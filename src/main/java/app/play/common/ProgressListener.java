/*
 * Receives integer progress updates and a final completion signal.
 */
package app.play.common;

public interface ProgressListener {
    void onComplete();

    void onProgress(int progress);
}
