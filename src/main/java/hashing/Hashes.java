package hashing;

/**
 * Steps of a data class's hashCode: adds a float's hash to the running value and multiplies.
 */
public final class Hashes {
	private Hashes() {
	}

	/**
	 * The int result wraps on overflow. Float.hashCode uses the raw bits, so 0.0f and -0.0f hash
	 * differently.
	 */
	public static int addFloat(float value, int hash, int multiplier) {
		return (Float.hashCode(value) + hash) * multiplier;
	}
}
