// Stand-in for CameraX's AsyncFunction: maps a value to a future.
package app.camera;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureFunction {
	ListenableFuture apply(Object input) throws Exception;
}
