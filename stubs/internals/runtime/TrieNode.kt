// Stands in for compose-runtime's internal HAMT TrieNode behind PersistentHashMapBuilder: each node
// holds one flat read-only map and every change makes a new node, so hash and shift go unused.
package internals.runtime

class TrieNode(@JvmField val entries: Map<Any?, Any?>) {

    fun get(hash: Int, shift: Int, key: Any?): Any? = entries[key]

    fun containsKey(hash: Int, shift: Int, key: Any?): Boolean = entries.containsKey(key)

    internal fun mutablePut(hash: Int, key: Any?, value: Any?, shift: Int, builder: PersistentHashMapBuilder): TrieNode {
        builder.operationResult = entries[key]
        if (!entries.containsKey(key)) builder.updateCount(builder.size + 1)
        else if (entries[key] === value) return this
        return TrieNode(entries + (key to value))
    }

    internal fun mutableRemove(hash: Int, key: Any?, shift: Int, builder: PersistentHashMapBuilder): TrieNode? {
        if (!entries.containsKey(key)) return this
        builder.operationResult = entries[key]
        builder.updateCount(builder.size - 1)
        return if (entries.size == 1) null else TrieNode(entries - key)
    }

    internal fun mutableRemove(hash: Int, key: Any?, value: Any?, shift: Int, builder: PersistentHashMapBuilder): TrieNode? =
        if (entries.containsKey(key) && entries[key] == value) mutableRemove(hash, key, shift, builder) else this

    internal fun mutablePutAll(other: TrieNode, shift: Int, shared: DeltaCounter, builder: PersistentHashMapBuilder): TrieNode {
        shared.count += other.entries.keys.count { entries.containsKey(it) }
        return TrieNode(entries + other.entries)
    }

    companion object {
        @JvmField
        val EMPTY = TrieNode(emptyMap())
    }
}
