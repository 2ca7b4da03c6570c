// Stands in for an unidentified ui modifier whose semantics value l0 DispatchCallback sets.
package y0;

public final class I_2 {
	public final u0.c_2 l0;

	public I_2(u0.c_2 value) {
		this.l0 = value;
	}
}
