// Stands in for a foundation-internal queued request; only its type is used.
package T;

public final class h_2 {
}
