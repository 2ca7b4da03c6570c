// Stands in for ui's AndroidUiDispatcher (its fields are private): its lock and the frame
// callbacks toRunOnFrame waiting for the next frame.
package internals.ui;

import android.view.Choreographer;

import java.util.ArrayList;
import java.util.List;

public final class AndroidUiDispatcher {
	public final Object lock = new Object();
	public final List<Choreographer.FrameCallback> toRunOnFrame = new ArrayList<>();
}
