/*
 * Builds per-member paths for two payment QR code images under the app's external pictures folder,
 * and copies an image from a content Uri to such a path. saveFile only moves the work onto the IO
 * dispatcher, while saveImage does the copy and reports success as a Boolean.
 */
package app.meter.util

import android.content.Context
import android.net.Uri
import android.os.Environment
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object ImageManager {

    @JvmStatic
    fun alipayQrcodePath(memberId: String) =
        "${Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath}/${memberId}/alipayQrcode.png"

    @JvmStatic
    fun wechatQrcodePath(memberId: String) =
        "${Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath}/${memberId}/wechatQrcode.png"

    @JvmStatic
    suspend fun saveFile(
        context: Context,
        uri: Uri,
        fileName: String
    ) = withContext(Dispatchers.IO) {
        saveImage(context, uri, fileName)
    }

    /**
     * Copies the picked image to fileName, creating its folder; false when it cannot be read or
     * written.
     */
    private fun saveImage(context: Context, uri: Uri, fileName: String): Boolean = runCatching {
        val file = File(fileName)
        file.parentFile?.mkdirs()
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        true
    }.getOrDefault(false)
}
