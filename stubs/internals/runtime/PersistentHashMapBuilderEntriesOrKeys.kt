// Stands in for compose-runtime's internal PersistentHashMapBuilderEntries (kind 0) and
// PersistentHashMapBuilderKeys (kind 1): live views of a builder; removing through them edits it.
package internals.runtime

internal class PersistentHashMapBuilderEntriesOrKeys(private val kind: Int, private val builder: PersistentHashMapBuilder) : AbstractMutableSet<Any?>() {
    override val size: Int get() = builder.size

    override fun add(element: Any?): Boolean = throw UnsupportedOperationException()

    override fun iterator(): MutableIterator<Any?> = BuilderIterator(builder) { if (kind == 0) java.util.AbstractMap.SimpleImmutableEntry(it) else it.key }
}

internal class BuilderIterator(private val builder: PersistentHashMapBuilder, private val pick: (Map.Entry<Any?, Any?>) -> Any?) : MutableIterator<Any?> {
    private val entries = builder.residue.entries.entries.iterator()
    private var last: Map.Entry<Any?, Any?>? = null

    override fun hasNext(): Boolean = entries.hasNext()

    override fun next(): Any? = pick(entries.next().also { last = it })

    override fun remove() {
        builder.removeKey(checkNotNull(last).key)
        last = null
    }
}
