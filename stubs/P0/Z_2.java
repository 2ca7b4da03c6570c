// Stands in for ui's AndroidUiDispatcher (its fields are private): the lock M and the frame
// callbacks O waiting for the next frame.
package P0;

import android.view.Choreographer;

import java.util.ArrayList;
import java.util.List;

public final class Z_2 {
	public final Object M = new Object();
	public final List<Choreographer.FrameCallback> O = new ArrayList<>();
}
