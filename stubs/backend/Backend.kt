/*
 * Backend stand-in: the app's server (the paths in com.telnerix.call.net.API) as a small HTTP
 * server on this machine's loopback, doing the work on its own in-memory data. Not part of the
 * app: tests start it with Backend.start() and point NetConfig.host at it; the README's start
 * command runs main(). Replies are {code, message, data}; a failure has a code other than 200
 * (also the HTTP status) and a message. There is no SMS gateway: a code is written to stdout and
 * kept in lastSmsCode. WeChat sign-in is refused, and orders stay unpaid, so no user becomes a
 * member here.
 */
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.telnerix.call.net.API
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object Backend {
    /** The one account with a password (also the operator: it may upload group messages). */
    const val SEED_ACCOUNT = "13800138000"
    const val SEED_PASSWORD = "123456"

    /** What the app-version endpoint answers; a test sets it to offer an update. */
    data class AppVersion(val versionCode: Int = 1, val versionName: String = "1.0", val downloadUrl: String = "", val description: String = "")

    @Volatile var appVersion = AppVersion()

    /** The code the last smsCode request made (what the SMS would have carried). */
    @Volatile var lastSmsCode: String? = null
        private set

    /** Records posted to the message-upload endpoint, as sent. */
    val uploadedMessages = CopyOnWriteArrayList<JsonObject>()

    /** Commission credited per account (a share of its paid orders: none is paid here, so 0 unless a test sets one). */
    val commissions = ConcurrentHashMap<String, Double>()

    /** Orders made through ORDERS_CREATE; none is ever paid. */
    val orders = CopyOnWriteArrayList<JsonObject>()

    private class Account(val account: String, val password: String?, val createdAt: String = Instant.now().toString()) {
        val nickname = "用户" + account.takeLast(4)
        @Volatile var inviter: String? = null
    }

    private val accounts = ConcurrentHashMap<String, Account>()
    private val tokens = ConcurrentHashMap<String, String>() // token -> account
    private val smsCodes = ConcurrentHashMap<String, String>() // phone -> code
    private val random = SecureRandom()
    private var server: HttpServer? = null

    private class Failure(val code: Int, message: String) : Exception(message)

    /** Starts on localhost ([port] 0 = any free port) with fresh data; returns the bound port. */
    @Synchronized
    fun start(port: Int = 0): Int {
        stop()
        reset()
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        return s.address.port
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    fun reset() {
        accounts.clear(); tokens.clear(); smsCodes.clear(); uploadedMessages.clear(); orders.clear(); commissions.clear()
        lastSmsCode = null
        appVersion = AppVersion()
        accounts[SEED_ACCOUNT] = Account(SEED_ACCOUNT, SEED_PASSWORD)
    }

    private fun handle(ex: HttpExchange) {
        val (code, message, data) = try {
            Triple(200, "success", route(ex.requestMethod, ex.requestURI.path.trimStart('/'), ex))
        } catch (e: Failure) {
            Triple(e.code, e.message, JsonNull)
        } catch (e: Exception) {
            Triple(400, "请求无效: ${e.message}", JsonNull)
        }
        val body = buildJsonObject { put("code", code); put("message", message); put("data", data) }
            .toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    private fun route(method: String, path: String, ex: HttpExchange): JsonElement {
        val text = ex.requestBody.readBytes().decodeToString()
        val body = if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text)
        fun field(name: String) = (body as? JsonObject)?.get(name)?.jsonPrimitive?.contentOrNull.orEmpty()
        return when ("$method $path") {
            "POST ${API.smsCode}" -> {
                val phone = field("phone")
                if (!phone.matches(Regex("^1[3-9]\\d{9}$"))) throw Failure(400, "手机号格式不正确")
                val code = (100000 + random.nextInt(900000)).toString()
                smsCodes[phone] = code
                lastSmsCode = code
                println("[backend] SMS code for $phone: $code")
                JsonPrimitive(true)
            }
            "POST ${API.loginSms}" -> {
                val phone = field("phone")
                if (field("code").isEmpty() || smsCodes[phone] != field("code")) throw Failure(400, "验证码错误")
                smsCodes.remove(phone)
                JsonPrimitive(newToken(accounts.getOrPut(phone) { Account(phone, null) }))
            }
            "POST ${API.loginPassword}" -> {
                val account = accounts[field("account")]
                if (account?.password == null || account.password != field("password")) throw Failure(401, "账号或密码错误")
                buildJsonObject { put("token", newToken(account)) }
            }
            "POST ${API.loginWeixin}" -> throw Failure(403, "暂不支持微信登录")
            "GET ${API.profile}" -> user(auth(ex))
            "DELETE ${API.USER_DELETE}" -> {
                val account = auth(ex)
                accounts.remove(account.account)
                tokens.values.removeAll { it == account.account }
                JsonPrimitive(true)
            }
            "POST ${API.AUTO_BIND_INVITE}" -> {
                val code = (body as? JsonObject)?.get("clipboardInviteCode")?.jsonPrimitive?.contentOrNull.orEmpty()
                JsonPrimitive(runCatching { bind(auth(ex), code) }.isSuccess)
            }
            "POST ${API.inviteCode}" -> {
                bind(auth(ex), field("inviteCode"))
                JsonPrimitive(true)
            }
            "GET ${API.COMMISSION_TREE}" -> {
                // Commission is a share of the invitees' paid orders: none is ever paid here.
                fun level(inviter: String, level: Int): JsonArray = buildJsonArray {
                    accounts.values.filter { it.inviter == inviter }.forEach {
                        add(buildJsonObject {
                            put("account", it.account); put("nickname", it.nickname); put("avatar", "")
                            put("commission", commissions[it.account] ?: 0.0); put("level", level)
                            put("subUsers", if (level < 2) level(it.account, level + 1) else JsonArray(emptyList()))
                        })
                    }
                }
                level(auth(ex).account, 1)
            }
            "GET ${API.inviteLink}" -> buildJsonObject {
                put("universalLink", "http://${ex.requestHeaders.getFirst("Host")}/invite?code=${auth(ex).account}")
            }
            "GET ${API.MEMBERSHIP_LIST}" -> buildJsonArray {
                // Listed by the server's own order (the yearly plan first); the app sorts by price.
                listOf(Triple("year", "年度会员", 365), Triple("month", "月度会员", 30), Triple("quarter", "季度会员", 90))
                    .forEachIndexed { i, (id, name, days) ->
                        add(buildJsonObject {
                            put("id", id); put("name", name); put("description", "$days 天")
                            putJsonObject("duration") { put("days", days); put("is_permanent", false) }
                            put("price", listOf(98.0, 12.0, 30.0)[i]); put("original_price", listOf(168.0, 18.0, 45.0)[i])
                            put("sort_order", i)
                        })
                    }
            }
            "POST ${API.ORDERS_CREATE}" -> {
                val account = auth(ex)
                val plan = field("membership_plan_id")
                if (plan !in setOf("month", "quarter", "year")) throw Failure(400, "会员套餐不存在")
                val prepay = buildJsonObject {
                    put("appid", ""); put("noncestr", UUID.randomUUID().toString().replace("-", ""))
                    put("package", "Sign=WXPay"); put("partnerid", ""); put("prepayid", "prepay-${orders.size + 1}")
                    put("sign", ""); put("timestamp", (System.currentTimeMillis() / 1000).toString())
                }
                orders.add(buildJsonObject {
                    put("account", account.account); put("plan", plan); put("status", "unpaid"); put("prepay", prepay)
                })
                prepay
            }
            "GET ${API.APP_VERSION}" -> appVersion.let {
                buildJsonObject {
                    put("versionCode", it.versionCode); put("versionName", it.versionName)
                    put("downloadUrl", it.downloadUrl); put("description", it.description)
                }
            }
            "POST ${API.MESSAGE_UPLOAD}" -> {
                auth(ex)
                val records = (body as? JsonArray)?.map { it as JsonObject } ?: listOf(body as JsonObject)
                uploadedMessages.addAll(records)
                JsonPrimitive(records.size)
            }
            else -> throw Failure(404, "接口不存在: $method /$path")
        }
    }

    private fun newToken(account: Account): String =
        UUID.randomUUID().toString().also { tokens[it] = account.account }

    private fun auth(ex: HttpExchange): Account {
        val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        return token?.let { tokens[it] }?.let { accounts[it] } ?: throw Failure(401, "请先登录")
    }

    // The inviter's code is its account.
    private fun bind(account: Account, code: String) {
        if (account.inviter != null) throw Failure(400, "已填写过邀请码")
        if (code == account.account) throw Failure(400, "不能填写自己的邀请码")
        if (!accounts.containsKey(code)) throw Failure(400, "邀请码不存在")
        account.inviter = code
    }

    private fun user(a: Account) = buildJsonObject {
        put("avatar", ""); put("account", a.account); put("createdAt", a.createdAt)
        put("isPermanentVip", false); put("localMessageUploadEnabled", a.account == SEED_ACCOUNT)
        put("isVip", false); put("vipEndTime", ""); put("isTrialVip", false)
        put("hasInvitee", accounts.values.any { it.inviter == a.account })
        put("hasTrialVipAccess", false); put("trialVipEndTime", ""); put("nickname", a.nickname)
        put("sex", ""); put("qqGroupKey", ""); put("notificationText", ""); put("qqNumber", "")
        put("inviteCode", a.inviter ?: ""); put("qrCodeUrl", ""); put("status", 1)
    }
}

/** The README's start command: `... backend.BackendKt [port]` (default 8080, what api_host names). */
fun main(args: Array<String>) {
    val port = Backend.start(args.firstOrNull()?.toInt() ?: 8080)
    println("[backend] listening on http://localhost:$port/")
}
