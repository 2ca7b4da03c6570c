package app.camera.tiltshift;

/**
 * What a capture or load hands back: LoadedBitmaps on success, FailedResult with its error otherwise.
 */
public abstract class LoadState {
}
