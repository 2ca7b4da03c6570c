/*
 * Three-valued toggle state: on, off, or indeterminate between the two.
 */
package app.camera.state;

public enum ToggleState {
    On,
    Off,
    Indeterminate,
}
