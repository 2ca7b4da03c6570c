// Stands in for the foundation-internal queue of requests; remove drops a cancelled request.
package internals.foundation;

import java.util.ArrayList;
import java.util.List;

public final class RequestQueue {
	public final List<QueuedRequest> requests = new ArrayList<>();

	public void remove(QueuedRequest request) {
		this.requests.remove(request);
	}
}
