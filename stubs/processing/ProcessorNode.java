// Stand-in for CameraX's processor-node output config, as DeviceHelper's unreached tags 1 and 2
// read it: the use-case target it feeds.
package processing;

public class ProcessorNode {
    public int target;
}
