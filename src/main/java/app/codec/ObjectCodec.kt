package app.codec

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset

/**
 *
 * 编码解码
 *
 */
object ObjectCodec {

    /**
     * 反序列化
     */
    @JvmStatic
    @Throws(IOException::class, ClassNotFoundException::class)
    fun <A> deserialize(str: String): A {
        val utf8String = URLDecoder.decode(str, "UTF-8")
        // ISO-8859-1 maps each char back to its single byte, restoring the serialized stream.
        val bytes = utf8String.toByteArray(Charset.forName("ISO-8859-1"))
        val bi = ByteArrayInputStream(bytes)
        val oi = ObjectInputStream(bi)
        var o = oi.readObject()
        oi.close()
        // A is erased, so a wrong type only fails where the caller uses the result.
        return o as A
    }

    /**
     * 序列化
     */
    @JvmStatic
    @Throws(IOException::class)
    fun <A> serialize(o: A): String {
        val bo = ByteArrayOutputStream()
        val oo = ObjectOutputStream(bo)
        oo.writeObject(o)
        // Each byte becomes one ISO-8859-1 char, then URL encoding turns it into plain text.
        val value = URLEncoder.encode(bo.toString("ISO-8859-1"), "UTF-8")
        oo.close()
        return value
    }
}
