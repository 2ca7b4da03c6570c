/*
 * Holds a mutable map from CompositionLocal keys to State values on top of a hash trie in residue,
 * which is edited in place and turned back into an EmptyPersistentMap by build. Each read and
 * write hashes the key and passes the trie the builder itself at shift 0. The trie reports a
 * replaced or removed value through operationResult, and size changes only through updateCount.
 */
package internals.runtime

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.State

import app.util.EmptyPersistentMap

internal class PersistentHashMapBuilder(
    @JvmField var persistentMap: EmptyPersistentMap
) : AbstractMutableMap<CompositionLocal<Any?>, State<Any?>>() {

    @JvmField
    var residueOwner = MutabilityOwnership()

    /**
     * Root of the trie being edited; it starts as the node of the map passed in, and build
     * compares it by reference with that map's node.
     */
    @JvmField
    var residue: TrieNode = persistentMap.node

    // Previous value reported back by the trie during put and remove.
    @JvmField
    var operationResult: Any? = null

    @JvmField
    var modCount = 0

    /**
     * Starts at the source map's entryCount; the setter is private, so after construction only
     * updateCount changes it.
     */
    override var size: Int = persistentMap.entryCount
        private set

    override val entries: MutableSet<MutableMap.MutableEntry<CompositionLocal<Any?>, State<Any?>>>
        get() = PersistentHashMapBuilderEntriesOrKeys(0, this) as MutableSet<MutableMap.MutableEntry<CompositionLocal<Any?>, State<Any?>>>

    override val keys: MutableSet<CompositionLocal<Any?>>
        get() = PersistentHashMapBuilderEntriesOrKeys(1, this) as MutableSet<CompositionLocal<Any?>>

    override val values: MutableCollection<State<Any?>>
        get() = PersistentHashMapBuilderValues(this) as MutableCollection<State<Any?>>

    override fun get(key: CompositionLocal<Any?>): State<Any?>? {
        return getOf(key) as State<Any?>?
    }

    override fun getOrDefault(key: CompositionLocal<Any?>, defaultValue: State<Any?>): State<Any?> {
        return super.getOrDefault(key, defaultValue)
    }

    /**
     * Looks the key up by its hashCode, starting at shift 0; a null key hashes to 0 through
     * Kotlin's nullable hashCode.
     */
    fun getOf(key: Any?): Any? =
        residue.get(key.hashCode(), 0, key)

    override fun put(key: CompositionLocal<Any?>, value: State<Any?>): State<Any?>? {
        // Reset first so that inserting a new key returns null rather than a value left over from
        // an earlier call.
        operationResult = null
        residue = residue.mutablePut(key.hashCode(), key, value, 0, this)
        return operationResult as State<Any?>?
    }

    override fun remove(key: CompositionLocal<Any?>): State<Any?>? {
        return removeKey(key) as State<Any?>?
    }

    override fun remove(key: CompositionLocal<Any?>, value: State<Any?>): Boolean {
        // Success is read from the change in size: with 4 entries and a matching pair, size drops
        // to 3 and the call returns true.
        val n = size
        val newNode = residue.mutableRemove(key.hashCode(), key, value, 0, this)
        residue = newNode ?: TrieNode.EMPTY
        return n != size
    }

    fun removeKey(key: Any?): Any? {
        operationResult = null
        val newNode = residue.mutableRemove(key.hashCode(), key, 0, this)
        // A null node means the trie is now empty, so the shared TrieNode.EMPTY takes its place.
        residue = newNode ?: TrieNode.EMPTY
        return operationResult
    }

    // Creates a new map only when the trie changed since the last build.
    fun build(): EmptyPersistentMap {
        persistentMap = when {
            // A builder with no edits since the last build keeps the same node, so the same map
            // object is returned.
            residue !== persistentMap.node -> {
                residueOwner = MutabilityOwnership()
                EmptyPersistentMap(residue, size)
            }
            else -> persistentMap
        }

        return persistentMap
    }

    override fun containsKey(key: CompositionLocal<Any?>): Boolean {
        return containsKeyOf(key)
    }

    fun containsKeyOf(key: Any?): Boolean =
        residue.containsKey(key.hashCode(), 0, key)

    fun updateCount(n: Int) {
        size = n
        modCount++
    }

    override fun containsValue(value: State<Any?>): Boolean {
        return super.containsValue(value)
    }

    override fun clear(): Unit {
        residue = TrieNode.EMPTY; updateCount(0)
    }

    override fun putAll(from: Map<out CompositionLocal<Any?>, State<Any?>>) {
        // A persistent map or another builder is merged trie to trie; any other map falls back to
        // the inherited putAll, which puts one entry at a time.
        val kf: PersistentHashMap? = when (from) {
            is PersistentHashMap -> from
            is PersistentHashMapBuilder -> from.build()
            else -> null
        }
        if (kf != null) {
            val identityEqualityComparator = DeltaCounter()
            identityEqualityComparator.count = 0
            val count = size
            residue =
                residue.mutablePutAll(kf.node as TrieNode, 0, identityEqualityComparator, this)
            // The count starts from the current size plus kf's size, minus the shared keys counted
            // during the merge. For example, 5 + 3 − 1 = 7.
            val n = count + kf.entryCount - identityEqualityComparator.count
            // When every incoming key already existed, size is left as it is and modCount is not
            // bumped.
            if (count != n) {
                updateCount(n)
            }
            return
        }
        super.putAll(from)
    }
}
