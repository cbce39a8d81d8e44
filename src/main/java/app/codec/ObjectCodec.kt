/*
 * Converts a serializable object to a URL-safe string and back. serialize writes the object
 * stream, turns each byte into one ISO-8859-1 character and URL-encodes that text; deserialize
 * reverses the same steps in the opposite order.
 */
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
        // ISO-8859-1 maps each character 0–255 to exactly one byte, so the original stream bytes
        // come back unchanged.
        val bytes = utf8String.toByteArray(Charset.forName("ISO-8859-1"))
        val byteInput = ByteArrayInputStream(bytes)
        val objectInput = ObjectInputStream(byteInput)
        var value = objectInput.readObject()
        objectInput.close()
        return value as A
    }

    /**
     * 序列化
     */
    @JvmStatic
    @Throws(IOException::class)
    fun <A> serialize(obj: A): String {
        val byteOutput = ByteArrayOutputStream()
        val objectOutput = ObjectOutputStream(byteOutput)
        objectOutput.writeObject(obj)
        val value = URLEncoder.encode(byteOutput.toString("ISO-8859-1"), "UTF-8")
        objectOutput.close()
        return value
    }
}
