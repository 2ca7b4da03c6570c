package app.play.common;

import com.google.android.gms.common.ConnectionResult;

/**
 * Receives a single ConnectionResult.
 */
public interface ResultListener {
    void onResult(ConnectionResult result);
}
