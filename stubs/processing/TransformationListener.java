// Stand-in for CameraX's SurfaceRequest.TransformationInfoListener of a processor (compile only: no job of this app reaches it).
package processing;

import core.FrameRequest;

public final class TransformationListener {
	public final FrameProcessor processor;
	public final int kind;
	public final FrameRequest request;

	public TransformationListener(FrameProcessor processor, int kind, FrameRequest request) {
		this.processor = processor;
		this.kind = kind;
		this.request = request;
	}
}
