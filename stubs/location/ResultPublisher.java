// Stand-in for Play services' IStatusCallback stub that completes a task with the service's reply.
package location;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ResultPublisher extends Binder {
    public final Object result;
    public final TaskCompletionSource completion;

    public ResultPublisher(Object result, TaskCompletionSource completion) {
        this.result = result;
        this.completion = completion;
    }
}
