// Stands in for compose-runtime's PersistentCompositionLocalMap, of which EmptyPersistentMap uses
// only the type.
package f0;

public interface e0_2 {
}
