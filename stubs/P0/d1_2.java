// Stands in for ui's internal WrappedComposition content block: it composes the content it wraps.
package P0;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class d1_2 implements Function2<Composer, Integer, Object> {
	private final Function2<Composer, Integer, Object> content;

	public d1_2(e1_2 wrapper, Function2<Composer, Integer, Object> content, int kind) {
		this.content = content;
	}

	@Override
	public Object invoke(Composer composer, Integer changed) {
		return this.content.invoke(composer, changed);
	}
}
