package app.play.common;

import app.certificates.ConnectionStatus;

/**
 * Receives a single ConnectionStatus result.
 */
public interface ResultListener {
    void onResult(ConnectionStatus result);
}
