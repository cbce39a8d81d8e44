/*
 * A plain holder: both paths are null and showAlternate is false until the screen sets them.
 */
package qrcode

import androidx.databinding.ObservableBoolean

/**
 * The saved receipt codes shown on fragment_mine_qrcode: image file paths and which one is shown.
 */
class QrCodeImages {
    val showAlternate = ObservableBoolean()
    var defaultImage: String? = null
    var alternateImage: String? = null
}
