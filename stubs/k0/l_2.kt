// Stands in for compose-runtime's internal HAMT TrieNode behind PersistentHashMapBuilder: each node
// holds one flat read-only map and every change makes a new node, so hash and shift go unused.
package k0

import n0.PersistentHashMapBuilder

class l_2(@JvmField val entries: Map<Any?, Any?>) {

    fun g(hash: Int, shift: Int, key: Any?): Any? = entries[key]

    fun d(hash: Int, shift: Int, key: Any?): Boolean = entries.containsKey(key)

    internal fun l(hash: Int, key: Any?, value: Any?, shift: Int, builder: PersistentHashMapBuilder): l_2 {
        builder.operationResult = entries[key]
        if (!entries.containsKey(key)) builder.updateCount(builder.size + 1)
        else if (entries[key] === value) return this
        return l_2(entries + (key to value))
    }

    internal fun n(hash: Int, key: Any?, shift: Int, builder: PersistentHashMapBuilder): l_2? {
        if (!entries.containsKey(key)) return this
        builder.operationResult = entries[key]
        builder.updateCount(builder.size - 1)
        return if (entries.size == 1) null else l_2(entries - key)
    }

    internal fun o(hash: Int, key: Any?, value: Any?, shift: Int, builder: PersistentHashMapBuilder): l_2? =
        if (entries.containsKey(key) && entries[key] == value) n(hash, key, shift, builder) else this

    internal fun m(other: l_2, shift: Int, shared: m0.a, builder: PersistentHashMapBuilder): l_2 {
        shared.a += other.entries.keys.count { entries.containsKey(it) }
        return l_2(entries + other.entries)
    }

    companion object {
        @JvmField
        val e = l_2(emptyMap())
    }
}
