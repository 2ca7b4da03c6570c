// Stands in for ui's VelocityTracker1D (its fields are private): the ring of samples ({time in ms,
// position}) with next slot index; calculateVelocity gives the velocity between the oldest and
// newest sample.
package internals.ui;

public final class VelocityTracker1D {
	public final Object[] samples = new Object[20];
	public int index;

	public float calculateVelocity(float maximumVelocity) {
		double[] newest = (double[]) this.samples[(this.index + this.samples.length - 1) % this.samples.length];
		double[] oldest = null;
		for (int i = 0; i < this.samples.length && oldest == null; i++) {
			oldest = (double[]) this.samples[(this.index + i) % this.samples.length];
		}
		if (newest == null || newest[0] == oldest[0]) {
			return 0.0f;
		}
		float velocity = (float) ((newest[1] - oldest[1]) * 1000.0 / (newest[0] - oldest[0]));
		return Math.max(-maximumVelocity, Math.min(velocity, maximumVelocity));
	}
}
