// Stands in for compose-runtime's CompositionImpl (internal): its disposed flag, its parent (which
// composes the first content), and the invalidations and recorded writes it is handed.
package internals.runtime;

import java.util.ArrayList;
import java.util.List;

public final class CompositionImpl {
	public boolean disposed;
	public final Parent parent;
	public final List<RecomposeScopeImpl> invalidated = new ArrayList<>();
	public final List<Object> written = new ArrayList<>();

	public CompositionImpl(Parent parent) {
		this.parent = parent;
	}

	public void invalidate(RecomposeScopeImpl scope, Object instance) {
		this.invalidated.add(scope);
	}

	public void recordWriteOf(Object value) {
		this.written.add(value);
	}

	/** The composition context that composes a composition's first content. */
	public interface Parent {
		void composeInitial(CompositionImpl composition, Object content);
	}
}
