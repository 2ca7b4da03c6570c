// Stand-in for the configuration of a kotlinx.coroutines flow operator (DeviceHelper's unreached
// collect); it holds nothing.
package flow;

public final class SharedFlowSlot {
}
