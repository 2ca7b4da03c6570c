// Stand-in for CameraX's capture session type; only declared as a field type.
package session;

public final class CameraSession {
}
