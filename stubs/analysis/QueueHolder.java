// Stand-in for CameraX's DualSurfaceProcessorNode, holding its processor.
package analysis;

import dual.DualProcessor;

public class QueueHolder {
    public DualProcessor queue;
}
