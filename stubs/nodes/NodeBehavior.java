// Stand-in for kotlinx.coroutines' DisposableHandle as a job node has it (compile only: no job of this app reaches it).
package nodes;

public interface NodeBehavior {
}
