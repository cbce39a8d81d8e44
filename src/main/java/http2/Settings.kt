package http2

/**
 * Settings describe characteristics of the sending peer, which are used by the
 * receiving peer.
 */
class Settings {
    /**
     * Bitfield of which settings have values.
     */
    private var set = 0

    /**
     * Setting values, indexed by id.
     */
    private val values = IntArray(Settings.COUNT)

    /**
     * Returns the number of settings that have values.
     */
    fun size(): Int {
        // Counts set bits, so an id stored many times through set still adds only one.
        return Integer.bitCount(set)
    }

    operator fun get(setting: Int): Int {
        // Reads the raw slot, so an unset id gives 0 and an id outside 0 until COUNT throws.
        return values[setting]
    }

    /**
     * Returns -1 if unset.
     */
    fun getHeaderTableSize(): Int {
        return if (set and Settings.FLAG_HEADER_TABLE_SIZE != 0) values[Settings.HEADER_TABLE_SIZE] else -1
    }

    operator fun set(
        id: Int,
        value: Int
    ): Settings {
        // Dropping ids outside 0 until COUNT keeps every stored bit below 1 shl 10.
        if (id < 0 || id >= values.size) {
            return this // ignore unexpected settings.
        }
        val bit = 1 shl id
        set = set or bit
        values[id] = value
        return this
    }

    fun isSet(id: Int): Boolean {
        val bit = 1 shl id
        return set and bit != 0
    }

    /**
     * Returns [Int.MAX_VALUE] if unset.
     */
    fun getMaxConcurrentStreams(): Int {
        return if (set and Settings.FLAG_MAX_CONCURRENT_STREAMS != 0) values[Settings.MAX_CONCURRENT_STREAMS] else Int.MAX_VALUE
    }

    /**
     * Returns [defaultValue] if unset.
     */
    fun getMaxFrameSize(defaultValue: Int): Int {
        return if (set and Settings.FLAG_MAX_FRAME_SIZE != 0) values[Settings.MAX_FRAME_SIZE] else defaultValue
    }

    /**
     * Returns 65535 if unset.
     */
    fun getInitialWindowSize(): Int {
        return if (set and Settings.FLAG_INITIAL_WINDOW_SIZE != 0) values[Settings.INITIAL_WINDOW_SIZE] else 65535
    }

    /**
     * Writes [other] into this. If any setting is populated by this and [other],
     * the value from [other] will be kept.
     */
    fun merge(other: Settings) {
        // Only ids set in other are copied, so its unset slots never clear values held here.
        for (i in 0 until Settings.COUNT) {
            if (!other.isSet(i)) continue
            set(i, other[i])
        }
    }

    companion object {
        /**
         * Ids run 0 to 9, so one Int bitfield covers them all.
         */
        const val COUNT = 10

        const val HEADER_TABLE_SIZE = 1

        const val MAX_CONCURRENT_STREAMS = 4

        const val MAX_FRAME_SIZE = 5

        const val INITIAL_WINDOW_SIZE = 7

        // Bits in the set bitfield for each setting.
        const val FLAG_HEADER_TABLE_SIZE = 1.shl(HEADER_TABLE_SIZE)

        const val FLAG_MAX_CONCURRENT_STREAMS = 1.shl(MAX_CONCURRENT_STREAMS)

        const val FLAG_MAX_FRAME_SIZE = 1.shl(MAX_FRAME_SIZE)

        /**
         * For example, 1 shl 7 = 128 marks INITIAL_WINDOW_SIZE as stored.
         */
        const val FLAG_INITIAL_WINDOW_SIZE = 1.shl(INITIAL_WINDOW_SIZE)
    }
}
