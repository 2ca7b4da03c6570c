// Stands in for an unidentified ui modifier whose semantics action DispatchCallback sets.
package internals.ui;

import kotlin.jvm.functions.Function1;

public final class SemanticsActionModifier {
	public final Function1 action;

	public SemanticsActionModifier(Function1 action) {
		this.action = action;
	}
}
