package extensions

/** The list of user ids holding just this one, as the user lookups take them. */
fun String.toUserList(): List<String> = listOf(this)
