// Stand-in for CameraX's MeteringRepeatingSession (compile only: no job of this app reaches it).
package camera2;

public final class MeteringSurface {
}
