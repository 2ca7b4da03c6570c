// Stands in for foundation's internal DragEvent.DragDelta: the packed offset a of one drag step.
package S;

public final class b_2 {
	public final long a;

	public b_2(long delta) {
		this.a = delta;
	}
}
