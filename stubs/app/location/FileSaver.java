// Stand-in for CameraX's Futures.transform function wrapper (kind 3): applies a plain function to a
// future's value and gives the result back as a done future. The app's own roles under this merged
// name (orientation source, Play-services listener) are not here.
package app.location;

import androidx.arch.core.util.Function;

import app.camera.FutureFunction;
import app.camera.Futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class FileSaver implements FutureFunction {
	public final int kind;
	public final Object target;

	public FileSaver(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public ListenableFuture apply(Object input) {
		return Futures.immediate(((Function) this.target).apply(input));
	}
}
