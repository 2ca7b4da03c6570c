// Stands in for the foundation-internal queue of requests a; b drops a cancelled request.
package T;

import java.util.ArrayList;
import java.util.List;

public final class i_2 {
	public final List<h_2> a = new ArrayList<>();

	public void b(h_2 request) {
		this.a.remove(request);
	}
}
