// Stands in for foundation's internal DragEvent.DragDelta: the packed offset delta of one drag step.
package internals.foundation;

public final class DragDelta {
	public final long delta;

	public DragDelta(long delta) {
		this.delta = delta;
	}
}
