// Stands in for foundation's internal DragEvent.DragStopped: the packed velocity a drag ended with.
package internals.foundation;

public final class DragStopped {
	public final long velocity;

	public DragStopped(long velocity) {
		this.velocity = velocity;
	}
}
