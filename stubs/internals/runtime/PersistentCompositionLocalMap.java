// Stands in for compose-runtime's PersistentCompositionLocalMap, of which EmptyPersistentMap uses
// only the type.
package internals.runtime;

public interface PersistentCompositionLocalMap {
}
