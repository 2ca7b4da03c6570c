// Stand-in for Play services' ListenerHolder.ListenerKey as DeviceHelper's unreached location
// request reads it: the listener and its type name.
package api;

public class LocationKey {
    public Object target;
    public String name;
}
