// Stand-in for CameraX's UseCaseAttachState (compile only: no job of this app reaches it).
package impl;

import java.util.LinkedHashMap;

public final class AttachState {
	public final Object attachInfos = new LinkedHashMap();

	public boolean isUseCaseAttached(String id) {
		AttachInfo info = (AttachInfo) ((LinkedHashMap) this.attachInfos).get(id);
		return info != null && info.attached;
	}
}
