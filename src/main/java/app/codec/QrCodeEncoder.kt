/*
 * Renders text as a QR code bitmap with ZXing. createQrBitmap returns null for empty content or a
 * negative size. It passes only the non-empty character set, error correction and margin values to
 * ZXing as hints. It then encodes a bit matrix of the requested size and copies it into an ARGB
 * pixel array, one foreground or background color per cell.
 */
package app.codec

import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Hashtable

/**
 *
 * 二维码编码
 *
 */

object QrCodeEncoder {

    /**
     * 根据内容(content)创建Bitmap格式的二维码
     *
     * @param content 二维码内容
     * @param width Bitmap的宽度
     * @param height Bitmap的高度
     * @param characterSet 二维码采用的字符编码格式
     * @param errorCorrection 二维码的纠错级别
     * @param margin 二维码的外边距大小
     * @param foreground 二维码黑点颜色
     * @param background 二维码白点颜色
     *
     * @return Bitmap格式的二维码
     */
    @JvmStatic
    fun createQrBitmap(
        content: String?,
        width: Int,
        height: Int,
        characterSet: String = Charsets.UTF_8.toString(),
        errorCorrection: String? = null,
        margin: String? = "2",
        foreground: Int = Color.BLACK,
        background: Int = Color.WHITE
    ): Bitmap? {
        if (TextUtils.isEmpty(content)) {
            return null
        }
        if (width < 0 || height < 0) {
            return null
        }
        var bitmap: Bitmap? = null
        // Only WriterException is caught; in that case it is logged and null is returned, because
        // bitmap is still unassigned.
        try {
            /*设置二维码相关配置*/
            val hints = Hashtable<EncodeHintType, String>()
            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet)
            } // 字符转码格式设置
            if (!TextUtils.isEmpty(errorCorrection)) {
                // The level goes to ZXing as a string, for example "M" or "H".
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection!!)
            } // 容错级别设置
            if (!TextUtils.isEmpty(margin)) {
                // Margin is counted in QR modules, not pixels, so the default "2" leaves a
                // two-module blank border.
                hints.put(EncodeHintType.MARGIN, margin!!)
            }//空白边距设置
            /*生成二维码*/
            val bitMatrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            // Filled row by row: pixel (x, y) sits at index y * width + x, so with width 100 the
            // cell (3, 2) lands at 203.
            val pixels = IntArray(width * height)
            /*下面这里按照二维码的算法，逐个生成二维码的图片，
             * 两个for循环是图片横列扫描的结果
             * */
            for (y in 0 until height) {
                for (x in 0 until width) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = foreground
                    } else {
                        pixels[y * width + x] = background
                    }
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // The stride equals width because the array holds the rows back to back with no
            // padding.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return bitmap
    }
}
