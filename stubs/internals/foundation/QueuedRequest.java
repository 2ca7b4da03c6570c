// Stands in for a foundation-internal queued request; only its type is used.
package internals.foundation;

public final class QueuedRequest {
}
