// Stand-in for Play services' ILocationCallback stub implementation around a listener wrapper.
package location;

import android.os.Binder;

import listener.ClientHolder;

public class CallbackBinder extends Binder {
    public static final int CODE = 1;
    public final ClientHolder holder;

    public CallbackBinder(ClientHolder holder) {
        this.holder = holder;
    }
}
