/*
 * Mutable int holder passed by reference. toString shows the element and the identity hash in
 * hexadecimal, for example "IntRef(element = 5)@1f".
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public final class IntRef {
	public int element;
	
	public IntRef(int element) {
		this.element = element;
	}
	
	@Override
	public final String toString() {
		int element = this.element;
		int hashCode = this.hashCode();
		CharsKt.checkRadix(16);
		String s = Integer.toString(hashCode, 16);
		Intrinsics.checkNotNullExpressionValue(s, "toString(this, checkRadix(radix))");
		return "IntRef(element = " + element + ")@" + s;
	}
}
