// Stands in for an unidentified ui modifier whose semantics action V DispatchCallback sets.
package y0;

import kotlin.jvm.functions.Function1;

public final class m_2 {
	public final Function1 V;

	public m_2(Function1 action) {
		this.V = action;
	}
}
