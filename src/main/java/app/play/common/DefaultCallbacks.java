/*
 * Empty Callbacks implementation; Callbacks.INSTANCE holds the shared instance.
 */
package app.play.common;

public final class DefaultCallbacks implements Callbacks {
}
