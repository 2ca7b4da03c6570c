// Stands in for compose-runtime's SnapshotIdSet (its fields are private): the listed indices below
// the bound, the 64-bit sets count and upperCount, and the bound index they start from.
package app.combine

class SelectState(val indices: IntArray?, val count: Long, val upperCount: Long, val index: Int)
