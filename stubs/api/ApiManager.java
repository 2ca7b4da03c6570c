// Stand-in for Play services' GoogleApiManager (compile only: no job of this app reaches it).
package api;

import java.util.concurrent.ConcurrentHashMap;

public final class ApiManager {
	public final ConcurrentHashMap connections = new ConcurrentHashMap();
}
