// Stands in for ui's internal WrappedComposition content block: it composes the content it wraps.
package internals.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class WrappedCompositionContent implements Function2<Composer, Integer, Object> {
	private final Function2<Composer, Integer, Object> content;

	public WrappedCompositionContent(WrappedComposition wrapper, Function2<Composer, Integer, Object> content, int kind) {
		this.content = content;
	}

	@Override
	public Object invoke(Composer composer, Integer changed) {
		return this.content.invoke(composer, changed);
	}
}
