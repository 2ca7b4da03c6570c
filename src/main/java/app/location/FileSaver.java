package app.location;

import android.app.Application;

/**
 * The device-orientation source of the view model: holds the Application whose sensors
 * OrientationListenerRoutine reads.
 */
public final class FileSaver {
    public final Object application;

    public FileSaver(Application application) {
        this.application = application;
    }
}
