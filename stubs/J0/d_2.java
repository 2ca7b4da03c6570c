// Stands in for ui's VelocityTracker (its fields are private): the x and y trackers J and K and the
// time of the last move I.
package J0;

public final class d_2 {
	public final c_2 J = new c_2();
	public final c_2 K = new c_2();
	public long I;
}
