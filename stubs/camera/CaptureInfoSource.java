// Stand-in for CameraX's CameraCaptureResult, implemented by DeviceHelper's unreached Camera2
// capture-result role.
package camera;

import android.hardware.camera2.CaptureResult;

import impl.MetadataBuilder;

public interface CaptureInfoSource {
    CameraSession getCameraSession();

    long getTimestamp();

    AwbState getAwbState();

    int getFlashState();

    CaptureResult getCaptureResult();

    AfState getAfState();

    AeState getAeState();

    default void addCaptureMetadata(MetadataBuilder metadata) {
    }
}
