// Stands in for ui's internal Owner (the compose view a view holder attaches to); only its type is
// used.
package internals.ui;

public interface Owner {
}
