// Stands in for compose-runtime's internal DeltaCounter: a counts the keys two merged maps share.
package m0

class a {
    var a = 0
}
