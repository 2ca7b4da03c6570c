// Stands in for the unidentified ui value type of SemanticsValueModifier's value; only its
// type is used.
package internals.ui;

public final class SemanticsValue {
}
