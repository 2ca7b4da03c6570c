// Stand-in for CameraX's SurfaceOutput close-event listener (compile only: no job of this app reaches it).
package surface;

import androidx.core.util.Consumer;

import processing.OutputSurface;

public final class OutputCloser implements Consumer {
	public final Object processor;
	public final int kind;
	public final OutputSurface output;

	public OutputCloser(Object processor, int kind, OutputSurface output) {
		this.processor = processor;
		this.kind = kind;
		this.output = output;
	}

	@Override
	public void accept(Object event) {
		this.output.surface.release();
	}
}
