/*
 * Turns a Parcelable into a URL-safe string and back through a pooled Parcel's raw bytes, using
 * the same ISO-8859-1 and URL-encoding steps as ObjectCodec.
 */
package app.codec

import android.os.Parcel
import android.os.Parcelable
import java.io.IOException
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset

/**
 *
 * 序列化和反序列化Parcel
 *
 */
object ParcelableUtil {

    /**
     * 反序列化
     */
    @JvmStatic
    @Throws(IOException::class, ClassNotFoundException::class)
    fun <A : Parcelable> deSerialization(str: String): A {
        val utf8String = URLDecoder.decode(str, "UTF-8")
        val bytes = utf8String.toByteArray(Charset.forName("ISO-8859-1"))
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        // After unmarshall the read position sits at the end of the data, so it must be rewound
        // before anything can be read.
        parcel.setDataPosition(0)
        val value = parcel.readParcelable<Parcelable>(Thread.currentThread().contextClassLoader) as A
        parcel.recycle()
        return value
    }

    /**
     * 序列化
     */
    @JvmStatic
    @Throws(IOException::class)
    fun <A : Parcelable> serialize(obj: A): String {
        val parcel = Parcel.obtain()
        // writeParcelable also records the class name, which lets readParcelable find the matching
        // creator when decoding.
        parcel.writeParcelable(obj, 0)
        val value = URLEncoder.encode(String(parcel.marshall(), Charset.forName("ISO-8859-1")), "UTF-8")
        parcel.recycle()
        return value
    }
}
