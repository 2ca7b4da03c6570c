// Stand-in for an unidentified library object that DeviceHelper's unreached tag 21 creates.
package app.capture;

public class SpanNode {
}
