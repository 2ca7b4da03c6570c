// Stands in for compose-runtime's CompositionImpl (internal): its disposed flag Z, its parent I
// (composeInitial as a), and the invalidations (m) and recorded writes (u) it is handed.
package f0;

import java.util.ArrayList;
import java.util.List;

public final class t_2 {
	public boolean Z;
	public final Parent I;
	public final List<j0_2> invalidated = new ArrayList<>();
	public final List<Object> written = new ArrayList<>();

	public t_2(Parent parent) {
		this.I = parent;
	}

	public void m(j0_2 scope, Object instance) {
		this.invalidated.add(scope);
	}

	public void u(Object value) {
		this.written.add(value);
	}

	/** The composition context that composes a composition's first content. */
	public interface Parent {
		void a(t_2 composition, Object content);
	}
}
