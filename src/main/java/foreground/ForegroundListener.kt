package foreground

/** Told when the app comes to the foreground (true) or goes to the background (false). */
interface ForegroundListener {
    /**
     * The flag alone carries the state; nothing else comes with the call.
     */
    fun foregroundBackgroundNotify(flag: Boolean)
}
