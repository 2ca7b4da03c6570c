/*
 * Opens the latest saved photo in an external viewer. If a URI is present, it sends a view intent
 * typed as JPEG with read permission granted. If no app can handle the intent, it logs a warning
 * and shows a message through the view model. A null URI does nothing.
 */
package app.camera2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenLastPhotoAction implements Function0 {
    public final MutableState photoUri;
    public final Context context;
    public final EditorViewModel viewModel;

    public OpenLastPhotoAction(MutableState state, Context context, EditorViewModel viewModel) {
        this.photoUri = state;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Context ctx = this.context;
        Uri uri = (Uri) this.photoUri.getValue();
        if (uri != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "image/jpeg");
                // Without this flag, the receiving app could not read a content URI owned by this
                // app.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                ctx.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.w("CameraScreen", "No activity found to view image", e);
                this.viewModel.showMessage("No app available to view photos");
            }
        }
        return Unit.INSTANCE;
    }
}
