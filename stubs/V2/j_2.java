// Stands in for compose-runtime's internal Latch: its lock b and its waiting continuations c.
package V2;

import java.util.ArrayList;

public final class j_2 {
	public final Object b = new Object();
	public final ArrayList<Object> c = new ArrayList<>();
}
