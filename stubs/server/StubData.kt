// Stand-in for the app's backend (which can't be had here): the fixed data it serves, made up for
// this app, and the JSON shapes of its answers. The city tariffs are read from the app's own seed
// asset, so the server and the local database hold the same cities.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

data class StubGoods(
    val id: Int, val addMonth: Int, val originFee: Double, val fee: Double,
    val description: String, val enable: Boolean
)

data class StubCityMode(val modeName: String, val modeExt: String, val argsList: String, val modeId: Long)

data class StubModeArg(val argId: String, val memberId: String, val argJson: String, val id: Long)

data class StubTransaction(
    val transactionNo: String, val memberId: String, val consumedAmount: Int, val beforeBalance: Int,
    val afterBalance: Int, val description: String, val extData: String, val transactionType: String,
    val status: String, val successTime: String, val createTimestamp: String, val updateTimestamp: String,
    val id: Long
)

data class StubInvite(
    val inviterMemberId: String, val inviteeMemberId: String, val isActivated: Boolean,
    val createTimestamp: String, val updateTimestamp: String, val id: Long
)

/** An order as the billing stand-in keeps it; [state] stays CREATE until a test marks it paid. */
data class StubOrder(
    val orderNo: String, val memberId: String, val goodsId: Int, val channel: String,
    var state: String, val createTimestamp: String
)

object StubData {

    /** The app's version (VersionChecker compares against it). */
    const val APP_VERSION = "2.3.6"

    const val CITY_SEED = "src/main/assets/databases/taxiMeter_city_mode_db-mode_item.sql"

    val goods = listOf(
        StubGoods(1, 1, 30.0, 19.9, "月度会员", true),
        StubGoods(2, 3, 90.0, 49.9, "季度会员", true),
        StubGoods(3, 12, 360.0, 168.0, "年度会员", true),
        StubGoods(4, 6, 180.0, 99.0, "半年会员", false)
    )

    /** Every field of the app's ConfigsVo. */
    val configs = mapOf(
        "checkMemberTimeIntervalSeconds" to 3600, "openPayment" to true, "needCheckVersion" to true,
        "saveUnFinishMeter" to true, "locationRecordPageSize" to 2000, "minMeterDistanceInMetre" to 3.0,
        "minLocationDistanceInMetre" to 0.0, "minLocationTimeInterval" to 500, "locationDisBearing" to 90,
        "needFilterLocation" to true, "jump2InnerAMapNavi" to false, "lowSpeedEnableInterval" to 600
    )

    const val INVITE_DESCRIPTION = "邀请好友下载注册，好友激活后您可获得现金奖励，奖励可提现"

    val pages = mapOf(
        "member_agreement" to "会员服务协议", "legal_statement" to "法律声明",
        "user_privacy_policy" to "隐私政策", "user_services_agreement" to "用户服务协议",
        "download" to "下载最新版本"
    )

    /**
     * The system city modes of the seed asset: one INSERT a line, whose quoted values are mode_id,
     * mode_name, mode_ext and the four MeterArgs JSON (day, night, morning peak, evening peak).
     * The server's ids are the digits of the local ids ("a1" -> 1).
     */
    val cityModes: List<StubCityMode> by lazy {
        val file = File(System.getProperty("user.dir"), CITY_SEED)
        val quoted = Regex("'((?:[^']|'')*)'")
        file.readLines(Charsets.UTF_8).filter { it.isNotBlank() }.map { line ->
            val values = quoted.findAll(line.substringAfter("VALUES")).map { it.groupValues[1].replace("''", "'") }.toList()
            val args = JsonArray()
            values.drop(3).forEach { args.add(JsonParser.parseString(it)) }
            StubCityMode(values[1], values[2], args.toString(), values[0].filter(Char::isDigit).toLong())
        }
    }

    fun versionInfo(versionName: String, baseUrl: String) = JsonObject().apply {
        addProperty("versionName", versionName)
        addProperty("description", "修复已知问题，优化计价体验")
        addProperty("downloadUrl", "$baseUrl/taximeter/download")
        addProperty("createTime", "2024-01-01 00:00:00")
    }

    fun formatTime(ms: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(ms))
}
