/*
 * Contract for a client of a Play services API: it reports connection state, features and support,
 * manages the account name and scopes, accepts sign-out listeners and a FileSaver, and can be
 * released.
 */
package app.play.common;

import app.location.FileSaver;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.BaseGmsClient.SignOutCallbacks;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public interface LocationTokenProvider {
    boolean isConnecting();

    Feature[] getFeatures();

    boolean isEnabled();

    void requestAccess(IAccountAccessor request, Set scopes);

    String getAccountName();

    Set getScopes();

    void addListener(SignOutCallbacks listener);

    void release();

    void setAccountName(String accountName);

    boolean isSupported();

    void attach(FileSaver saver);

    int getState();

    void onConnected();
}
