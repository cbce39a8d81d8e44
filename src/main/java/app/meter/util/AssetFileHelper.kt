/*
 * Provides a path under the app's external documents folder and copies a text asset into a local
 * file by reading it whole and writing it through one writer, which is opened before the asset is
 * read.
 */
package app.meter.util

import android.content.Context
import android.os.Environment
import android.util.Log
import app.extensions.readAssetText
import com.blankj.utilcode.util.Utils
import java.io.File
import java.io.FileWriter

object AssetFileHelper {

    @JvmStatic
    val locationPath: String
        get() = "${Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)!!.absolutePath}/locationPath"

    @JvmStatic
    var locationCount = 0

    fun copyAssetToLocal(context: Context, assetFilePath: String, outFilePah: String) {
        Log.d("TAG", "copyAssetFile2Local begin:" + outFilePah)
        // FileWriter creates or truncates the file, and its parent folder must already exist.
        val fw = FileWriter(File(outFilePah))
        val content = readAssetText(context, assetFilePath)
        try {
            fw.write(content)
            fw.flush()
            fw.close()
            Log.d("TAG", "copyAssetFile2Local success")
        } catch (e: Exception) {
            e.printStackTrace()
            fw.close()
            Log.e("TAG", e.message.toString())
        }
    }
}
