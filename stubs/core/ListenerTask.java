// Stand-in for CameraX's transformation-info delivery task (compile only: no job of this app reaches it).
package core;

import processing.TransformationListener;

public final class ListenerTask implements Runnable {
	public final TransformationListener listener;
	public final Transform transform;
	public final int kind;

	public ListenerTask(TransformationListener listener, Transform transform, int kind) {
		this.listener = listener;
		this.transform = transform;
		this.kind = kind;
	}

	@Override
	public void run() {
		this.listener.request.transformationInfo = this.transform;
	}
}
