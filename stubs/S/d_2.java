// Stands in for foundation's internal DragEvent.DragStopped: the packed velocity a drag ended with.
package S;

public final class d_2 {
	public final long velocity;

	public d_2(long velocity) {
		this.velocity = velocity;
	}
}
