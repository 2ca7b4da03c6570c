// Stand-in for CameraX's OpenGlRenderer state checks (compile only: no job of this app reaches it).
package gl;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GlChecks {
	private GlChecks() {
	}

	public static void checkFlag(AtomicBoolean flag, boolean expected) {
		if (flag.get() != expected) {
			throw new IllegalStateException(expected ? "OpenGlRenderer is not initialized" : "OpenGlRenderer is already initialized");
		}
	}

	public static void checkThread(Thread thread) {
		if (Thread.currentThread() != thread) {
			throw new IllegalStateException("Method call must be on the GL thread");
		}
	}
}
