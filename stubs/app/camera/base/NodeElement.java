// Stand-in for kotlinx.coroutines' Incomplete job-state marker (compile only: no job of this app reaches it).
package app.camera.base;

public interface NodeElement {
}
