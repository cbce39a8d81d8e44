/*
 * The getter is chosen from the default's runtime type and the putter from the written value's
 * type, so both must be one of the supported kinds.
 */
package preference

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcelable
import app.codec.ParcelableUtil
import com.blankj.utilcode.util.Utils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the app's SharedPreferences under [key]: Boolean, String, Int, Long and
 * Float are stored as such, a Parcelable (UserInfo, ConfigsVo) as its ParcelableUtil text.
 * Reading a key never written, or an object that no longer reads back, gives [default].
 */
class PreferenceDelegate<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {

    /**
     * Fetched on every access rather than held by the delegate.
     */
    private val prefs: SharedPreferences
        get() = Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = with(prefs) {
        // A null default matches no branch and throws; for example,
        // PreferenceDelegate<String?>("k", null) fails on first read. A key stored with another
        // type makes the typed getter throw ClassCastException.
        when (default) {
            is Boolean -> getBoolean(key, default)
            is String -> getString(key, default)
            is Int -> getInt(key, default)
            is Long -> getLong(key, default)
            is Float -> getFloat(key, default)
            is Parcelable -> getString(key, null)?.let {
                runCatching { ParcelableUtil.deSerialization<Parcelable>(it) }.getOrNull()
            } ?: default
            else -> throw IllegalArgumentException("Unsupported preference type for $key")
        } as T
    }

    /**
     * Writing null throws, because no branch matches it; apply() updates memory at once and writes
     * the file in the background.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        prefs.edit().apply {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                is Parcelable -> putString(key, ParcelableUtil.serialize(value))
                else -> throw IllegalArgumentException("Unsupported preference type for $key")
            }
        }.apply()
    }

    companion object {
        /**
         * Every delegate shares this one file, so keys must be distinct across all properties.
         */
        private const val FILE_NAME = "taxi_meter_preferences"
    }
}
