package app.path

/** File paths. */
object PathUtils {
    /** The parts joined by "/", empty parts left out: join("/a", "", "b.zip") gives "/a/b.zip". */
    @JvmStatic
    fun join(vararg parts: String): String = parts.filter { it.isNotEmpty() }.joinToString("/")
}
