// Stand-in for CameraX's LiveDataObservable (compile only: no job of this app reaches it).
package impl;

import java.util.HashSet;

public final class ObservableSource {
	public final HashSet observers = new HashSet();

	public void removeObserver(Object observer) {
		this.observers.remove(observer);
	}
}
