package app.meter.util

import android.content.Context
import android.net.Uri
import android.os.Environment
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
}
