/*
 * Marker callback interface exposing a shared DefaultCallbacks object as INSTANCE.
 */
package app.play.common;

public interface Callbacks {
    public static final DefaultCallbacks INSTANCE = new DefaultCallbacks();
}
