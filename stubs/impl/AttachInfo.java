// Stand-in for CameraX's UseCaseAttachState.UseCaseAttachInfo (compile only: no job of this app reaches it).
package impl;

public final class AttachInfo {
	public boolean attached;
	public boolean active;
}
