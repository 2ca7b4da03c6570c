// Stand-in for the collector of a kotlinx.coroutines flow operator (DeviceHelper's unreached
// collect): hands each value on to the downstream collector and keeps the last one.
package flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowEmitter implements FlowCollector<Object> {
    public final Ref.ObjectRef last;
    public final FlowCollector downstream;
    public final SharedFlowSlot slot;

    public FlowEmitter(Ref.ObjectRef last, FlowCollector downstream, SharedFlowSlot slot) {
        this.last = last;
        this.downstream = downstream;
        this.slot = slot;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        last.element = value;
        return downstream.emit(value, continuation);
    }
}
