// Stands in for ui's internal Owner (the compose view a view holder attaches to); only its type is
// used.
package O0;

public interface n0_2 {
}
