// Stand-in for a library constant holder read into BaseNodeElement.LIMIT (compile only: no job of this app reaches it).
package app.certificates;

public final class IntSpec {
	public final int value;

	public IntSpec(int value) {
		this.value = value;
	}
}
