// Stand-in for Play services' internal location listener wrapper: holds the current listener holder.
package listener;

import app.capture.Subscription;

public class ClientHolder {
    public Object state;

    public ClientHolder(Subscription state) {
        this.state = state;
    }

    public synchronized Subscription getState() {
        return (Subscription) state;
    }
}
