package kvstore

import com.tencent.mmkv.MMKV

/** The app's default key-value store (MMKV). */
object KvStore {
    /** Stores [value] under [key] (value first, as the callers pass them). */
    @JvmStatic
    fun put(value: String, key: String) {
        // If there is no default MMKV instance, nothing is stored.
        MMKV.defaultMMKV()?.encode(key, value)
    }
}
