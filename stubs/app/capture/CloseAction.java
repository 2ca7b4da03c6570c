// Stand-in for the CameraX action that closes a surface output that can no longer be processed.
package app.capture;

import processing.OutputSurface;

public final class CloseAction implements Runnable {
    public final int kind;
    public final Object target;

    public CloseAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((OutputSurface) target).close();
    }
}
