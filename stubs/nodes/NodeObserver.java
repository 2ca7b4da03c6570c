// Stand-in for a job node's completion handler type (compile only: no job of this app reaches it).
package nodes;

public interface NodeObserver {
}
