// Stands in for compose-runtime's RecomposeScopeImpl (internal): its owner, its slot-table anchor
// and isValid(), whether it is still valid.
package internals.runtime;

public final class RecomposeScopeImpl {
	public CompositionImpl owner;
	public Object anchor;

	public boolean isValid() {
		return this.owner != null && this.anchor != null;
	}
}
