// Stands in for compose-runtime's RecomposeScopeImpl (internal): its owner b, its slot-table anchor c
// and b(), whether it is still valid.
package f0;

public final class j0_2 {
	public t_2 b;
	public Object c;

	public boolean b() {
		return this.b != null && this.c != null;
	}
}
