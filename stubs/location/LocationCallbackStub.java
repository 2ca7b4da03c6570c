// Stand-in for Play services' IFusedLocationProviderCallback stub that completes a task.
package location;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public class LocationCallbackStub extends Binder {
    public final TaskCompletionSource completion;
    public final CallbackBinder callback;

    public LocationCallbackStub(TaskCompletionSource completion, CallbackBinder callback) {
        this.completion = completion;
        this.callback = callback;
    }
}
