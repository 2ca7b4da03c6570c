package app.util;

import C2.i_2;

public final class IntRef {
	public int element;
	
	public IntRef(int element) {
		this.element = element;
	}
	
	@Override
	public final String toString() {
		// The hash is shown in base 16 after the value, e.g. IntRef(element = 3)@1b6d3586.
		int element = this.element;
		int hashCode = this.hashCode();
		x.c_2.j(16);
		String s = Integer.toString(hashCode, 16);
		i_2.d(s, "toString(this, checkRadix(radix))");
		return "IntRef(element = " + element + ")@" + s;
	}
}
