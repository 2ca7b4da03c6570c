// Stands in for ui's VelocityTracker1D (its fields are private): the ring of samples d ({time in ms,
// position}) with next slot e; b gives the velocity between the oldest and newest sample.
package J0;

public final class c_2 {
	public final Object[] d = new Object[20];
	public int e;

	public float b(float maximumVelocity) {
		double[] newest = (double[]) this.d[(this.e + this.d.length - 1) % this.d.length];
		double[] oldest = null;
		for (int i = 0; i < this.d.length && oldest == null; i++) {
			oldest = (double[]) this.d[(this.e + i) % this.d.length];
		}
		if (newest == null || newest[0] == oldest[0]) {
			return 0.0f;
		}
		float velocity = (float) ((newest[1] - oldest[1]) * 1000.0 / (newest[0] - oldest[0]));
		return Math.max(-maximumVelocity, Math.min(velocity, maximumVelocity));
	}
}
