// Stand-in for CameraX's SurfaceOutput.Event (compile only: no job of this app reaches it).
package core;

import processing.OutputSurface;

public final class OutputConsumer {
	public final OutputSurface output;

	public OutputConsumer(OutputSurface output) {
		this.output = output;
	}
}
