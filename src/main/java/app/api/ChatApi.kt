/*
 * Talks to a remote chat backend through one Retrofit service that is built the first time the
 * object is used. Getting the server time sends no extra headers. The invitation lookup, invitee
 * report and chat calls first build a small parameter map and sign it with a SHA-256 digest salted
 * by a key read from an app asset. They then send the random id, its encoded form, the signature
 * and a version as headers. Every call maps four body codes to their own UiState errors, HTTP
 * failures to a class by status range, I/O failures to Network and anything else to Unknown, and
 * returns the outcome as an Either.
 */
package app.api

import android.util.Log
import app.data.db.BeInvitedRecordEntity
import app.freecount.either.Either
import app.freecount.either.Either.ApiError
import app.freecount.either.Either.ApiSuccess
import app.freecount.state.UiState
import app.obdeno.ParcelUtils
import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp
import com.talsania.chatgpt.ai.chatbot.free.bean.ChatData
import com.talsania.chatgpt.ai.chatbot.free.bean.ChatRequest
import com.talsania.chatgpt.ai.chatbot.free.bean.CheckInvitationData
import com.talsania.chatgpt.ai.chatbot.free.bean.CheckInvitationRequest
import com.talsania.chatgpt.ai.chatbot.free.bean.InviteeData
import com.talsania.chatgpt.ai.chatbot.free.bean.InviteeReportRequest
import com.talsania.chatgpt.ai.chatbot.free.bean.Message
import com.talsania.chatgpt.ai.chatbot.free.bean.ServerTimeData
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.security.MessageDigest
import java.util.TreeMap
import java.util.concurrent.TimeUnit

/**
 * Kotlin object, so the HTTP client, the converter and the service are created once, lazily on
 * first access, and shared by all callers.
 */
object ChatApi {

    /**
     * The JVM system property chat.api.url overrides the default base URL. Retrofit rejects a base
     * URL that does not end with a slash, so any override must keep the trailing slash.
     */
    private val BASE_URL = System.getProperty("chat.api.url") ?: "http://203.0.113.10:80/"
    private val retrofit: Retrofit
    val service: ChatService
    init {

        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        // Each of the three 70-second timeouts applies on its own. A slow reply can wait up to 70
        // seconds between reads before the resulting IOException is mapped to UiState.Network.
        builder.connectTimeout(70L, TimeUnit.SECONDS)
        builder.readTimeout(70L, TimeUnit.SECONDS)
        builder.writeTimeout(70L, TimeUnit.SECONDS)
        val okHttpClient = builder.build()

        val retrofitBuilder: Retrofit.Builder = Retrofit.Builder()
        retrofitBuilder.client(okHttpClient)
        retrofitBuilder.baseUrl(BASE_URL)
        val gson = Gson()
        // Gson turns request objects into JSON bodies and JSON responses into the bean types
        // declared by ChatService.
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))
        retrofit = retrofitBuilder.build()
        service = retrofit.create(ChatService::class.java)

    }

    /**
     * Unsigned call. It succeeds with the server time copied from the response whenever the body
     * code is none of the four listed error codes.
     */
    suspend fun getNetworkTime(): Either<UiState, ServerTimeData> {
        try {
            val response = service.getServerTime()
            Log.d("ChatApi", "getNetworkTime response: $response")
            // These are codes in the response body, not HTTP statuses, so they arrive with a
            // successful HTTP reply. Any other value, including unknown ones, falls through to
            // success.
            when (response.code) {
                301 -> return ApiError(UiState.Code301)
                303 -> return ApiError(UiState.Code303)
                5303-> return ApiError(UiState.Code5303)
                5301-> return ApiError(UiState.Code5301)
            }
            val data = ServerTimeData(response.time)

            return ApiSuccess(data)


        } catch (ex: Exception) {
            // The message is logged before mapping; an exception with no message logs an empty
            // string.
            Log.e("ChatApi", ex.message.orEmpty())
            return when (ex) {
                is HttpException -> {
                    val code = ex.code()

                    when {
                        // Ranges are tested from the top down using integer division. For 503,
                        // 503/500 is 1, so ServerError. For 404, 404/500 is 0 but 404/400 is 1, so
                        // ClientError. For 302 only 302/300 is 1, so Redirect. Anything below 300
                        // becomes OtherHttpError. The order matters because 503/400 and 503/300
                        // are also above zero.
                        code / 500 > 0 -> {
                            ApiError(UiState.ServerError)
                        }

                        code / 400 > 0 -> {
                            ApiError(UiState.ClientError)
                        }

                        code / 300 > 0 -> {
                            ApiError(UiState.Redirect)
                        }

                        else -> ApiError(UiState.OtherHttpError)

                    }

                }

                is IOException -> {
                    // IOException covers OkHttp timeouts and connection failures, where no HTTP
                    // status exists.
                    ApiError(UiState.Network)
                }

                else -> {
                    ApiError(UiState.Unknown)
                }

            }

        }

    }

    /**
     * Returns the list from the response body, which may itself hold null entries. A missing list
     * is reported as Unknown rather than as an empty success.
     */
    suspend fun checkInvitationList(inviterId: String): Either<UiState, List<CheckInvitationData?>?> {
        val request = CheckInvitationRequest(inviterId)
        // A fresh random id for each request goes into both the signed map and the headers, along
        // with an encoded form of it, so the header values and the signature refer to the same id.
        val random = ParcelUtils.generateId()
        val encodeRandom = ParcelUtils.encodeWithKey(random)
        val map = HashMap<String, Any?>()
        map["random"] = random
        map["version"] = "1"
        map["inviterId"] = request.inviterId
        // Reads the signing secret from an app asset on every call, using the application
        // instance, so that instance must exist before any signed call runs.
        val keySecret = ParcelUtils.readAssetText(ChatAIApp.getInstance())
        val sign: String = sign(keySecret, map)
        // The random and version headers carry the same strings that went into the signature. The
        // randomEncry and sign values are not part of the signed map themselves.
        val headerMap = HashMap<String, String>()
        headerMap["random"] = random
        headerMap["randomEncry"] = encodeRandom
        headerMap["sign"] = sign
        headerMap["version"] = "1"
        try {
            val response = service.checkInvitation(headerMap, request)
            Log.d("ChatApi", "checkInvitationList response: $response")
            when (response.code) {
                301 -> return ApiError(UiState.Code301)
                303 -> return ApiError(UiState.Code303)
                5303-> return ApiError(UiState.Code5303)
                5301-> return ApiError(UiState.Code5301)
            }
            // The elvis return exits the whole function, so a null data field yields
            // ApiError(UiState.Unknown) before ApiSuccess is built.
            val data = response.data ?: return ApiError(UiState.Unknown)

            return ApiSuccess(data)


        } catch (ex: Exception) {
            Log.e("ChatApi", ex.message.orEmpty())
            return when (ex) {
                is HttpException -> {
                    val code = ex.code()

                    when {
                        code / 500 > 0 -> {
                            ApiError(UiState.ServerError)
                        }

                        code / 400 > 0 -> {
                            ApiError(UiState.ClientError)
                        }

                        code / 300 > 0 -> {
                            ApiError(UiState.Redirect)
                        }

                        else -> ApiError(UiState.OtherHttpError)

                    }

                }

                is IOException -> {
                    ApiError(UiState.Network)
                }

                else -> {
                    ApiError(UiState.Unknown)
                }

            }

        }

    }

    /**
     * Reports an invitee built from a stored record and the supplied id. Success carries only the
     * response code wrapped in InviteeData, since no body data is read.
     */
    suspend fun reportInvitee(beInvitedRecordEntity: BeInvitedRecordEntity, suppressedId: String): Either<UiState, InviteeData?> {
        val request = InviteeReportRequest(beInvitedRecordEntity.receivedCode,
            suppressedId, beInvitedRecordEntity.inviteeName)
        val random = ParcelUtils.generateId()
        val encodeRandom = ParcelUtils.encodeWithKey(random)
        val map = HashMap<String, Any?>()
        map["random"] = random
        map["version"] = "1"
        // The signed values are read back from the request's own properties under the names
        // inviterId, inviteeId and info. This keeps them equal to what the body sends, whatever
        // order the constructor arguments take.
        map["inviterId"] = request.inviterId
        map["inviteeId"] = request.inviteeId
        map["info"] = request.info
        val keySecret = ParcelUtils.readAssetText(ChatAIApp.getInstance())
        val sign: String = sign(keySecret, map)
        val headerMap = HashMap<String, String>()
        headerMap["random"] = random
        headerMap["randomEncry"] = encodeRandom
        headerMap["sign"] = sign
        headerMap["version"] = "1"
        try {
            val response = service.reportInvitee(headerMap, request)
            Log.d("ChatApi", "reportInvitee response: $response")

            when (response.code) {
                301 -> return ApiError(UiState.Code301)
                303 -> return ApiError(UiState.Code303)
                5303-> return ApiError(UiState.Code5303)
                5301-> return ApiError(UiState.Code5301)
            }
            // Any body code other than 301, 303, 5301 or 5303 reaches here. The caller must
            // inspect InviteeData to tell one returned code from another.
            val data = InviteeData(response.code)

            return ApiSuccess(data)


        } catch (ex: Exception) {
            Log.e("ChatApi", ex.message.orEmpty())
            return when (ex) {
                is HttpException -> {
                    val code = ex.code()

                    when {
                        code / 500 > 0 -> {
                            ApiError(UiState.ServerError)
                        }

                        code / 400 > 0 -> {
                            ApiError(UiState.ClientError)
                        }

                        code / 300 > 0 -> {
                            ApiError(UiState.Redirect)
                        }

                        else -> ApiError(UiState.OtherHttpError)

                    }

                }

                is IOException -> {
                    ApiError(UiState.Network)
                }

                else -> {
                    ApiError(UiState.Unknown)
                }

            }

        }

    }

    /**
     * Sends the full message list with the step, line number and topic id in the body. A null data
     * field in the response is reported as Unknown.
     */
    suspend fun sendChat(message: List<Message>, step: Int, lineNumber: Int, topicId: String): Either<UiState, ChatData> {

        val request = ChatRequest(message, step, lineNumber, topicId)
        val random = ParcelUtils.generateId()
        val encodeRandom = ParcelUtils.encodeWithKey(random)
        val map = HashMap<String, Any?>()
        map["random"] = random
        map["version"] = "1"
        // Only the message count, as a string, is signed, not the message text. For three messages
        // the signed map holds messages=3 alongside random and version.
        map["messages"] = message.size.toString()
        val keySecret = ParcelUtils.readAssetText(ChatAIApp.getInstance())
        val sign: String = sign(keySecret, map)
        val headerMap = HashMap<String, String>()
        headerMap["random"] = random
        headerMap["randomEncry"] = encodeRandom
        headerMap["sign"] = sign
        headerMap["version"] = "1"
        try {
            val chatResponse = service.chat(headerMap, request)

            Log.d("ChatSendRequest", "onResponse chatResponse: $chatResponse")
            when (chatResponse.code) {
                301 -> return ApiError(UiState.Code301)
                303 -> return ApiError(UiState.Code303)
                5303-> return ApiError(UiState.Code5303)
                5301-> return ApiError(UiState.Code5301)
            }
            // Same null check as in the invitation call, written as an explicit if. It smart-casts
            // chatData to non-null for ApiSuccess.
            val chatData = chatResponse.data
            if (chatData == null) {
                return ApiError(UiState.Unknown)
            }

            return ApiSuccess(chatData)

        } catch (ex: Exception) {
            Log.e("ChatApi", ex.message.orEmpty())
            return when (ex) {
                is HttpException -> {
                    val code = ex.code()

                    when {
                        code / 500 > 0 -> {
                            ApiError(UiState.ServerError)
                        }

                        code / 400 > 0 -> {
                            ApiError(UiState.ClientError)
                        }

                        code / 300 > 0 -> {
                            ApiError(UiState.Redirect)
                        }

                        else -> ApiError(UiState.OtherHttpError)

                    }

                }

                is IOException -> {
                    ApiError(UiState.Network)
                }

                else -> {
                    ApiError(UiState.Unknown)
                }

            }

        }

    }

    // SHA-256 hex digest of the sorted JSON of all params followed by the salt
    fun sign(keySecret: String, vararg params: HashMap<String, *>?): String {
        // Merges every non-null map into one. If two maps share a key the later one wins, and each
        // value becomes its toString(), so a null value turns into the text null.
        val map = HashMap<String, String>()
        for (p in params) {
            if (p != null) {
                for ((key, value) in p.entries) {
                    map[key] = value.toString()
                }

            }

        }
        val sb = StringBuilder()
        // 使用treeMap进行自然排序
        var js = ""
        try {
            // TreeMap orders keys alphabetically, so equal maps give the same JSON whatever the
            // HashMap iteration order. For example, random, version and messages serialize as
            // messages, random, version.
            js = Gson().toJson(TreeMap(map))
        } catch (e: NullPointerException) {
            e.message
        }

        // The secret is appended straight after the JSON with no separator, and the whole string
        // is hashed as UTF-8.
        sb.append(js).append(keySecret)
        val content = sb.toString()
        val digest = MessageDigest.getInstance("SHA-256")
        val hash = digest.digest(content.toByteArray(Charsets.UTF_8))
        val hexString = StringBuilder()
        for (b in hash) {
            // Masking with 0xff turns a signed byte into 0..255, so -1 gives ff. A single-digit
            // result such as a for byte 10 is padded to 0a, keeping two characters per byte.
            val hex = Integer.toHexString(0xff and b.toInt())
            if (hex.length == 1) hexString.append('0').append(hex) else hexString.append(
                hex
            )
        }
        // A SHA-256 digest is 32 bytes, so the result is always 64 lowercase hex characters.
        return hexString.toString()
    }

}
