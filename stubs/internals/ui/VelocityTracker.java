// Stands in for ui's VelocityTracker (its fields are private): the x and y trackers and the time of
// the last move.
package internals.ui;

public final class VelocityTracker {
	public final VelocityTracker1D xVelocityTracker = new VelocityTracker1D();
	public final VelocityTracker1D yVelocityTracker = new VelocityTracker1D();
	public long lastMoveEventTimeStamp;
}
