/*
 * Holds app-wide settings. The three mode flags and loginType live only in memory and reset on
 * every process start. The other settings are delegated to PreferenceDelegate instances, each tied
 * to a storage key and a default, so a read or write goes through the delegate and not through a
 * field here.
 */
package app.settings

import android.os.Build
import preference.PreferenceDelegate
import java.util.UUID

object AppSettings {

    /**
     * Plain in-memory flag, not persisted, so it starts false in each process.
     */
    var isDebugMode = false
    var isTestMode = false
    var isOfflineMode = false

    var loginType: LoginType = LoginType.PHONE

    /**
     * 用户是否同意用户协议
     */
    private val userAgreedPref = PreferenceDelegate("sp_user_agree", false)
    /**
     * Backed by key "sp_user_agree", which reads false until something assigns true.
     */
    var userAgreed: Boolean by userAgreedPref

    /**
     * 是否已显示城市搜索
     */
    private val hasShowSearchCityPref = PreferenceDelegate("has_show_search_city", false)
    var hasShowSearchCity: Boolean by hasShowSearchCityPref

    /**
     * 是否显示计价器提示
     */
    private val showMeterTipsPref = PreferenceDelegate("show_meter_tips", true)
    var showMeterTips: Boolean by showMeterTipsPref

    /**
     * 是否选中微信二维码
     */
    private val selectedWechatQRCodePref = PreferenceDelegate("is_selected_wechat_qrcode", true)
    var isSelectedWechatQRCode: Boolean by selectedWechatQRCodePref

    /**
     * 上次选中的计价模式id
     */
    private val lastUseModeIdPref = PreferenceDelegate("last_set_mode_id", "a1")
    /**
     * Falls back to "a1" when nothing has been stored under "last_set_mode_id".
     */
    var lastUseModeId: String by lastUseModeIdPref

    /**
     * 本地城市数据版本
     */
    private val localCityDataVersionPref = PreferenceDelegate("local_city_data_version", 1L)
    var localCityDataVersion: Long by localCityDataVersionPref

    /**
     * Strips the dashes from a random UUID, so a model "X" gives "BZX_" followed by 32 hex
     * characters.
     */
    private fun newDeviceId(): String = "BZ${Build.MODEL}_${UUID.randomUUID().toString().replace("-", "")}"

    /**
     * 设备id
     */
    val deviceIdPref = PreferenceDelegate("device_id", newDeviceId())
    /**
     * Read-only here. newDeviceId runs once, when AppSettings is initialised, to build the default
     * handed to the delegate.
     */
    val deviceId: String by deviceIdPref

    /**
     * 邀请说明
     */
    private val inviteDescriptionPref = PreferenceDelegate(
            "inviteDescription",
            "说明:\n" +
                    "  1、推荐新朋友，首充得50%返现佣金，后续充值得20%返现佣金;返现佣金可通过\"我的钱包\"查看，支持微信提现。\n" +
                    "  2、新朋友登录App，彼此将获得额外15天会员赠送。"
    )
    /**
     * The default text is built from string literals, and an assignment replaces it through the
     * delegate.
     */
    var inviteDescription: String by inviteDescriptionPref
}
