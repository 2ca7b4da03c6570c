// Stand-in for CameraX's SurfaceRequest.TransformationInfo (compile only: no job of this app reaches it).
package core;

public final class Transform {
}
