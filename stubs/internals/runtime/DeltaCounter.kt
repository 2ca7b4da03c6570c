// Stands in for compose-runtime's internal DeltaCounter: count counts the keys two merged maps share.
package internals.runtime

class DeltaCounter {
    var count = 0
}
