// Stand-in for the app's backend (which can't be had here): an in-process HTTP server on 127.0.0.1
// that answers every call of the app's LoginApi, MainApi and OrderApi from an in-memory store and
// serves the agreement pages. Sign-in is a plain stand-in (the SMS code goes to the log), and billing
// answers unpaid: orders stay CREATE, and only a test's own markOrderPaid() pays one.
package stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.random.Random

object StubServer {

    /** The request header that carries the token on every call but sendSms and login. */
    const val TOKEN_HEADER = "token"

    private const val API = "/taximeter/api/"
    private const val DAY_MS = 86_400_000L
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

    private class Member(val memberId: String, val phone: String, val userName: String, val createTime: Long) {
        var token = ""
        var expireMs = createTime // a new member is not paid
        var balance = 0
        var firstConsumedTime = ""
        val transactions = mutableListOf<StubTransaction>() // newest first
        val invites = mutableListOf<StubInvite>()
        val modeArgs = LinkedHashMap<String, StubModeArg>()
    }

    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private val members = LinkedHashMap<String, Member>()
    private val tokens = HashMap<String, Member>()
    private val smsCodes = HashMap<String, String>()
    private val orders = LinkedHashMap<String, StubOrder>()
    private var lastId = 10000L
    /** The app version get_main announces (the app is 2.3.6, so no update prompt) and the oldest one it supports. */
    private const val latestVersion = StubData.APP_VERSION
    private const val miniSupportVersion = "2.0.0"
    private var cityDataVersion = 1L

    /** `http://127.0.0.1:<port>`; the API lives under baseUrl + "/taximeter/api/". */
    @JvmStatic
    @Volatile
    var baseUrl = ""
        private set

    /** Starts the server with an empty store on a free port (once; later calls return the same URL). */
    @JvmStatic
    @Synchronized
    fun start(): String {
        if (server != null) return baseUrl
        members.clear(); tokens.clear(); smsCodes.clear(); orders.clear()
        cityDataVersion = 1L
        val pool = Executors.newCachedThreadPool { Thread(it, "StubServer").apply { isDaemon = true } }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        http.createContext("/") { handle(it) }
        http.executor = pool
        http.start()
        server = http
        executor = pool
        baseUrl = "http://127.0.0.1:${http.address.port}"
        println("[StubServer] started at $baseUrl")
        return baseUrl
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
        baseUrl = ""
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path
            val page = StubData.pages[path.removePrefix("/taximeter/")]
            if (path.startsWith(API) && exchange.requestMethod == "POST") {
                val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
                val reply = api(path.removePrefix(API), body, exchange.requestHeaders.getFirst(TOKEN_HEADER))
                if (reply == null) send(exchange, 404, "text/plain", "no such endpoint: $path")
                else send(exchange, 200, "application/json", gson.toJson(reply))
            } else if (page != null && exchange.requestMethod == "GET") {
                send(exchange, 200, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$page</title></head>" +
                        "<body><h1>$page</h1><p>本页为计价器应用的$page。</p></body></html>")
            } else {
                send(exchange, 404, "text/plain", "not found: $path")
            }
        } catch (e: Exception) {
            send(exchange, 500, "text/plain", e.toString())
        } finally {
            exchange.close()
        }
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, text: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "$type; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun envelope(code: Int, msg: String, data: JsonElement) = JsonObject().apply {
        addProperty("code", code)
        addProperty("msg", msg)
        add("data", data)
    }

    private fun ok(data: Any) = envelope(0, "", gson.toJsonTree(data))

    private fun fail(code: Int, msg: String) = envelope(code, msg, JsonNull.INSTANCE)

    private fun JsonObject.str(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asString ?: ""

    private fun JsonObject.int(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asDouble?.toInt() ?: 0

    @Synchronized
    private fun api(path: String, body: JsonObject, token: String?): JsonObject? {
        println("[StubServer] $path $body")
        when (path) {
            "sendSms" -> return sendSms(body.str("phone"))
            "login" -> return login(body.str("phone"), body.str("sms"))
        }
        val member = token?.let { tokens[it] } ?: return fail(401, "登录已失效，请重新登录")
        return when (path) {
            "app/refresh_token" -> ok(mapOf("token" to member.token))
            "member/delete" -> deleteMember(member, body.str("memberId"))
            "app/get_main" -> ok(appMain(member))
            "member/getMemberTime" -> ok(memberTime(member))
            "city_mode/get_all" -> ok(mapOf("list" to StubData.cityModes))
            "mode_arg/add" -> addModeArg(member, body)
            "mode_arg/get_with_member_id" -> ok(mapOf("list" to member.modeArgs.values.toList()))
            "wallet/get_wallet" -> ok(mapOf("wallet" to wallet(member), "transactions" to member.transactions))
            "transaction/get_all_by_type" ->
                ok(member.transactions.filter { it.transactionType == body.str("transactionType") })
            "transaction/submit_cash_out" ->
                cashOut(member, body.int("accountType"), body.str("account"), body.int("amount"))
            "invite/get_all_invites" -> ok(member.invites)
            "order/wx_android/create_order" -> createOrder(member, body.int("goodsId"), "wx_android")
            "order/wx_qrcode/create_order" -> createOrder(member, body.int("goodsId"), "wx_qrcode")
            "order/wx_qrcode/query_order" -> orders[body.str("orderNo")]?.takeIf { it.memberId == member.memberId }
                ?.let { ok(mapOf("orderState" to it.state)) } ?: fail(404, "订单不存在")
            else -> null
        }
    }

    private fun sendSms(phone: String): JsonObject {
        if (phone.isBlank()) return fail(400, "请输入手机号")
        val code = Random.nextInt(1000, 10000).toString()
        smsCodes[phone] = code
        println("[StubServer] SMS code for $phone: $code")
        return ok("")
    }

    private fun login(phone: String, sms: String): JsonObject {
        if (sms.isEmpty() || smsCodes[phone] != sms) return fail(1001, "验证码错误")
        smsCodes.remove(phone)
        val member = members.values.firstOrNull { it.phone == phone }
            ?: Member((++lastId).toString(), phone, "用户" + phone.takeLast(4), System.currentTimeMillis())
                .also { members[it.memberId] = it }
        tokens.remove(member.token)
        member.token = UUID.randomUUID().toString().replace("-", "")
        tokens[member.token] = member
        return ok(mapOf("token" to member.token, "userId" to member.memberId, "phone" to phone, "userName" to member.userName))
    }

    private fun deleteMember(member: Member, memberId: String): JsonObject {
        if (memberId != member.memberId) return fail(403, "无权注销该账号")
        members.remove(member.memberId)
        tokens.remove(member.token)
        return ok("")
    }

    private fun memberTime(member: Member) = mapOf(
        "expireTimestamp" to member.expireMs.toString(),
        "currentTimestamp" to System.currentTimeMillis().toString()
    )

    private fun appMain(member: Member) = mapOf(
        "configs" to StubData.configs,
        "goods" to StubData.goods,
        "memberTime" to memberTime(member),
        "versionUpdate" to mapOf("miniSupportVersion" to miniSupportVersion, "latestVersion" to latestVersion),
        "latestVersion" to StubData.versionInfo(latestVersion, baseUrl),
        "cityDataVersion" to mapOf("latestVersion" to cityDataVersion, "updateMessage" to "城市计价数据已更新"),
        "inviteCode" to "IV${member.memberId}",
        "investDescription" to StubData.INVITE_DESCRIPTION
    )

    private fun addModeArg(member: Member, body: JsonObject): JsonObject {
        val argId = body.str("argId")
        if (argId.isEmpty()) return fail(400, "argId不能为空")
        val item = StubModeArg(argId, member.memberId, body.str("argJson"), member.modeArgs[argId]?.id ?: ++lastId)
        member.modeArgs[argId] = item
        return ok(item)
    }

    private fun wallet(member: Member) = mapOf(
        "memberId" to member.memberId,
        "balance" to member.balance,
        "currency" to "CNY",
        "isConsumed" to member.firstConsumedTime.isNotEmpty(),
        "firstConsumedTime" to member.firstConsumedTime,
        "createTimestamp" to StubData.formatTime(member.createTime),
        "updateTimestamp" to (member.transactions.firstOrNull()?.updateTimestamp ?: StubData.formatTime(member.createTime))
    )

    /** Records a transaction that moves the balance by [delta] cents (the balance never goes below 0). */
    private fun record(member: Member, type: String, amount: Int, delta: Int, status: String,
                       description: String, extData: String = ""): StubTransaction {
        val now = StubData.formatTime(System.currentTimeMillis())
        val after = maxOf(0, member.balance + delta)
        val id = ++lastId
        val transaction = StubTransaction("T$id", member.memberId, amount, member.balance, after, description, extData, type,
            status, if (status == "SUCCESS") now else "", now, now, id)
        member.balance = after
        member.transactions.add(0, transaction)
        return transaction
    }

    private fun cashOut(member: Member, accountType: Int, account: String, amount: Int): JsonObject {
        if (amount <= 0) return fail(1002, "提现金额必须大于0")
        if (amount > member.balance) return fail(1002, "余额不足")
        val ext = JsonObject().apply { addProperty("accountType", accountType); addProperty("account", account) }
        val transaction = record(member, "CASH_OUT", amount, -amount, "CREATE", "提现", ext.toString())
        if (member.firstConsumedTime.isEmpty()) member.firstConsumedTime = transaction.createTimestamp
        return ok(transaction)
    }

    private fun createOrder(member: Member, goodsId: Int, channel: String): JsonObject {
        if (StubData.goods.none { it.id == goodsId && it.enable }) return fail(1003, "商品不存在或已下架")
        val now = System.currentTimeMillis()
        val order = StubOrder("WX$now${++lastId}", member.memberId, goodsId, channel, "CREATE", StubData.formatTime(now))
        orders[order.orderNo] = order
        println("[StubServer] order ${order.orderNo} ($channel, goods $goodsId) created, unpaid")
        if (channel == "wx_qrcode") {
            return ok(mapOf("orderNo" to order.orderNo, "codeUrl" to "weixin://wxpay/bizpayurl?pr=${order.orderNo}"))
        }
        val fields = linkedMapOf(
            "orderNo" to order.orderNo, "appId" to "wx0000000000000000", "package" to "Sign=WXPay",
            "partnerId" to "1900000000", "prepayId" to "wx${order.orderNo}",
            "nonceStr" to UUID.randomUUID().toString().replace("-", "").take(16), "timeStamp" to (now / 1000).toString()
        )
        // The sign is the MD5, in upper-case hex, of this map's entries written as key=value and
        // joined by & in insertion order. That order puts orderNo first and uses the camelCase
        // names, and no merchant key is appended. WeChat Pay's own MD5 sign works differently: it
        // sorts the lowercase field names (appid, noncestr, package, partnerid, prepayid,
        // timestamp) by ASCII and appends the merchant key before hashing. So WeChat would not
        // accept this sign.
        val digest = MessageDigest.getInstance("MD5").digest(fields.entries.joinToString("&").toByteArray())
        fields["sign"] = digest.joinToString("") { "%02X".format(it) }
        return ok(fields)
    }

    private fun member(memberId: String) = members[memberId] ?: throw IllegalArgumentException("no member $memberId")

    // ---- test hooks (plain methods, never endpoints) ----

    /** The SMS code last sent to [phone] and not yet used. */
    @JvmStatic
    @Synchronized
    fun lastSmsCode(phone: String): String? = smsCodes[phone]

    @JvmStatic
    @Synchronized
    fun memberIdOf(phone: String): String? = members.values.firstOrNull { it.phone == phone }?.memberId

    /** Pays [orderNo]: state SUCCESS, the member's expiry extended by the goods' months. */
    @JvmStatic
    @Synchronized
    fun markOrderPaid(orderNo: String) {
        val order = orders[orderNo] ?: throw IllegalArgumentException("no order $orderNo")
        if (order.state == "SUCCESS") return
        val goods = StubData.goods.first { it.id == order.goodsId }
        val member = member(order.memberId)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = maxOf(member.expireMs, System.currentTimeMillis())
        calendar.add(Calendar.MONTH, goods.addMonth)
        member.expireMs = calendar.timeInMillis
        order.state = "SUCCESS"
        record(member, "CASH_MEMBERSHIP", Math.round(goods.fee * 100).toInt(), 0, "SUCCESS", goods.description)
    }

    @JvmStatic
    @Synchronized
    fun orders(): List<StubOrder> = orders.values.map { it.copy() }

    /** Extends the membership by [days] from now or from the current expiry, whichever is later. */
    @JvmStatic
    @Synchronized
    fun grantMembership(memberId: String, days: Int) {
        val member = member(memberId)
        member.expireMs = maxOf(member.expireMs, System.currentTimeMillis()) + days * DAY_MS
    }

    @JvmStatic
    @Synchronized
    fun setMemberExpiry(memberId: String, expireMs: Long) {
        member(memberId).expireMs = expireMs
    }

    @JvmStatic
    @Synchronized
    fun setBalance(memberId: String, cents: Int) {
        member(memberId).balance = cents
    }

    /** A transaction for the member; INVITE_REWARD adds [amount] cents, CASH_OUT and BALANCE_MEMBERSHIP take it. */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun addTransaction(memberId: String, transactionType: String, amount: Int, status: String = "SUCCESS"): StubTransaction {
        val delta = when (transactionType) {
            "INVITE_REWARD" -> amount
            "CASH_OUT", "BALANCE_MEMBERSHIP" -> -amount
            else -> 0
        }
        return record(member(memberId), transactionType, amount, delta, status, transactionType)
    }

    @JvmStatic
    @Synchronized
    fun addInvite(inviterMemberId: String, inviteeMemberId: String, activated: Boolean): StubInvite {
        val now = StubData.formatTime(System.currentTimeMillis())
        val invite = StubInvite(inviterMemberId, inviteeMemberId, activated, now, now, ++lastId)
        member(inviterMemberId).invites.add(invite)
        return invite
    }

    /** Makes the member's current token stale: every call with it answers code 401 until the next login. */
    @JvmStatic
    @Synchronized
    fun expireToken(memberId: String) {
        tokens.remove(member(memberId).token)
    }

    /** The city data version get_main announces; above the app's local one (1) the app downloads the cities. */
    @JvmStatic
    @Synchronized
    fun setCityDataVersion(version: Long) {
        cityDataVersion = version
    }
}
