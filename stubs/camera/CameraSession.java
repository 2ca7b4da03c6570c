// Stand-in for CameraX's TagBundle, the tags attached to a capture request.
package camera;

public class CameraSession {
}
