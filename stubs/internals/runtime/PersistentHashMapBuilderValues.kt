// Stands in for compose-runtime's internal PersistentHashMapBuilderValues: a live view of a
// builder's values; removing through it edits the builder.
package internals.runtime

internal class PersistentHashMapBuilderValues(private val builder: PersistentHashMapBuilder) : AbstractMutableCollection<Any?>() {
    override val size: Int get() = builder.size

    override fun add(element: Any?): Boolean = throw UnsupportedOperationException()

    override fun iterator(): MutableIterator<Any?> = BuilderIterator(builder) { it.value }
}
