// Stand-in for a Play services listener holder that DeviceHelper's unreached tag 16 keeps and never
// reads.
package api;

public class StateHolder {
}
