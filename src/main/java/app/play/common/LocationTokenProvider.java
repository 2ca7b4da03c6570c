package app.play.common;

import app.certificates.ApiFeature;
import app.location.FileSaver;

import connection.AccessRequest;
import connection.ClientListener;

import java.util.Set;

/**
 * Provides location tokens; scopes are raw Sets, so element types are not checked here.
 */
public interface LocationTokenProvider {
    boolean isConnecting();

    ApiFeature[] getFeatures();

    boolean isEnabled();

    void requestAccess(AccessRequest request, Set scopes);

    String getAccountName();

    Set getScopes();

    void addListener(ClientListener listener);

    void release();

    void setAccountName(String accountName);

    boolean isSupported();

    void attach(FileSaver saver);

    int getState();

    void onConnected();
}
