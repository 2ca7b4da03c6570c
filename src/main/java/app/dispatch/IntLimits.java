/*
 * Returns a fixed ceiling of 1073741823, which is 2^30 minus 1.
 */
package app.dispatch;

public final class IntLimits {
    public int maxValue() {
        return 1073741823;
    }
}
