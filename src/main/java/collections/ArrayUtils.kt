package collections

/** List builders the click listeners use. */
object ArrayUtils {
    /**
     * A read-only list holding exactly the one item.
     */
    @JvmStatic
    fun <T> singleList(item: T): List<T> = listOf(item)

    /**
     * The list has the items in argument order; none gives an empty list.
     */
    @JvmStatic
    fun <T> listOfAll(vararg items: T): List<T> = items.toList()
}
