// Stand-in for kotlinx.coroutines' NodeList (compile only: no job of this app reaches it).
package nodes;

public final class NodeSource {
}
