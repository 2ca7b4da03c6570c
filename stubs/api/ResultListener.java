// Stand-in for Play services' RemoteCall: the call made on the client once it is connected.
package api;

public interface ResultListener {
    void requestLocationUpdates(Object client, Object completion);
}
