/*
 * No-argument action with three behaviors chosen by kind. Kind 0 opens the system photo picker
 * limited to images unless a Boolean state is true. Kind 1 passes a zoom preset's zoom factor to a
 * callback. Any other kind removes a registered location listener through the location client.
 * target and extra change type with kind, so each constructor call must pair them correctly for
 * the casts to succeed.
 */
package app.camera2;

import android.text.TextUtils;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import androidx.compose.runtime.MutableState;
import app.capture.DeviceHelper;
import app.tasks.ContinuationEntry;
import app.tasks.PendingTask;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.location.LocationCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import location.LocationServicesClient;

public final class TargetAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object extra;

    public TargetAction(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState state = (MutableState) this.extra;
                // A true state skips the launch entirely; only false opens the picker.
                if (!((Boolean) state.getValue()).booleanValue()) {
                    ActivityResultContracts.PickVisualMedia.ImageOnly mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                    PickVisualMediaRequest.Builder request = new PickVisualMediaRequest.Builder();
                    request.setMediaType(mediaType);
                    ActivityResultLauncher launcher = (ActivityResultLauncher) this.target;
                    // The result is delivered to the callback registered with this launcher, not
                    // returned here.
                    launcher.launch(request.build());
                }
                return Unit.INSTANCE;
            case 1:
                Function1 callback = (Function1) this.target;
                ZoomPreset preset = (ZoomPreset) this.extra;
                Float zoom = preset.zoom;
                // The preset's boxed Float is passed unchanged to the callback.
                callback.invoke(zoom);
                return Unit.INSTANCE;
            default:
                LocationServicesClient client = (LocationServicesClient) ((DeviceHelper) this.target).secondary;
                client.getClass();
                // The listener key is built from the listener class's simple name
                String simpleName = LocationCallback.class.getSimpleName();
                LocationCallback registeredListener = (LocationCallback) this.extra;
                if (TextUtils.isEmpty(simpleName)) {
                    throw new IllegalArgumentException("Listener type must not be empty");
                }
                // The completion source is attached as listener before flushListeners runs the
                // task, so its outcome is not missed.
                PendingTask task = client.doUnregisterEventListener(ListenerHolders.createListenerKey(registeredListener, simpleName), 2418);
                task.getClass();
                // Nothing here waits for the unregistration to finish: invoke returns Unit right
                // after queuing the listener and flushing.
                PendingTask completionSource = new PendingTask();
                ContinuationEntry listener = new ContinuationEntry(completionSource);
                task.listenerQueue.add(listener);
                task.flushListeners();
                return Unit.INSTANCE;
        }
    }
}
