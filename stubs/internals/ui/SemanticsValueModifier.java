// Stands in for an unidentified ui modifier whose semantics value DispatchCallback sets.
package internals.ui;

public final class SemanticsValueModifier {
	public final SemanticsValue value;

	public SemanticsValueModifier(SemanticsValue value) {
		this.value = value;
	}
}
