// Stand-in for Play services' ListenerHolder as DeviceHelper's unreached location request reads it:
// the listener and its key, both cleared when the holder is replaced.
package app.capture;

public class Subscription {
    public Object callback;
    public Object key;
}
