/*
 * Turns every HTTP exchange into a JSON response and ends the session on account errors. A thrown
 * exception or a non-2xx status becomes a synthetic 200 response with errCode 20, or 21 on a
 * cancel. For a successful, unencoded, plain-text body, a copy of the buffered bytes is parsed
 * into BaseResponse. TOKEN_LOST, or errCode 3 with null data and one of the listed account
 * messages, calls AccountErrorActivity.show and swaps the body for errCode 22. Anything else is
 * returned with its buffered body still unread.
 */
package com.melsatix.common.data.net

import com.melsatix.common.MeetYouApplication
import com.melsatix.common.ui.AccountErrorActivity

import java.io.EOFException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.promisesBody

import okio.Buffer

class AccountErrorHttpInterceptor : Interceptor {

    private val UTF8 = Charset.forName("UTF-8")

    /**
     * Decodes at most 16 code points from the first 64 bytes. Any ISO control character other than
     * whitespace marks the body as binary: a leading '{' passes, a NUL byte fails, and tabs or
     * newlines are allowed. An empty buffer returns true.
     */
    private fun isPlaintext(buffer: Buffer): Boolean {
        try {
            val prefix = Buffer()
            val byteCount = if (buffer.size < 64L) buffer.size else 64L
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false // Truncated UTF-8 sequence.
        }
    }

    /**
     * True for any Content-Encoding except identity, such as gzip, so compressed bytes are never
     * parsed.
     */
    private fun bodyEncoded(headers: Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"]
        return contentEncoding != null && !contentEncoding.equals(
            "identity",
            ignoreCase = true
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        //原始请求
        val request = chain.request()
        var oldResponse: Response
        // Failures are not rethrown. A failure whose message is exactly "Canceled" gets errCode 21
        // (NET_CANCEL) with an empty msg, and every other failure gets errCode 20 (NET_ERROR).
        try {
            oldResponse = chain.proceed(request)
        } catch (e: Exception) {
            e.printStackTrace()
            val errorJson = "{\"errCode\": 20,\"msg\": \"网络请求错误\"}".run {
                if (e.message == "Canceled") {
                    "{\"errCode\": 21,\"msg\": \"\"}"
                } else {
                    this
                }
            }
            oldResponse = Response.Builder() //创建一个新的Response
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .message("网络错误")
                .code(200)
                .body(
                    errorJson.toResponseBody(
                        "application/json".toMediaType()
                    )
                )
                .build()
        }

        // A 404 or 500 is replaced by the errCode 20 body, and the original body is closed first.
        // The 200 response built in the catch block never lands here.
        if (!oldResponse.isSuccessful) {
            oldResponse.body?.close()
            return Response.Builder() //创建一个新的Response
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .message("网络错误")
                .code(200)
                .body(
                    "{\"errCode\": 20,\"msg\": \"网络请求错误\"}".toResponseBody(
                        "application/json".toMediaType()
                    )
                )
                .build()

        }

        var result: String
        val oldResponseBody = oldResponse.body!!

        // 获取内容长度，即大小
        val contentLength = oldResponseBody.contentLength()

        // 当有响应体的时候，提取响应体
        if (oldResponse.promisesBody() && !bodyEncoded(oldResponse.headers)) {

            // 获取响应体
            val source = oldResponseBody.source()

            // 获取Buffer实例
            source.request(java.lang.Long.MAX_VALUE) // Buffer the entire body.
            var buffer = source.buffer

            // 默认UTF-8格式数据
            var charset: Charset? = UTF8
            val contentType = oldResponseBody.contentType()

            // 设置编码格式
            if (contentType != null) {
                try {
                    // Uses the charset declared in Content-Type, or UTF-8 when none is declared.
                    // An unsupported charset returns the response without parsing.
                    charset = contentType.charset(UTF8)
                } catch (e: UnsupportedCharsetException) {
                    return oldResponse
                }
            }

            // 判断是否可以解析，无法解析则返回源数据
            if (!isPlaintext(buffer)) {
                return oldResponse
            }

            // 大小不为0，则解析数据，提取message和code
            if (contentLength != 0L && oldResponse.isSuccessful) {

                // 深拷贝数据流，避免源数据流消费后无法返回到客户端
                val clone = buffer.clone()
                result = clone.readString(charset!!)

                // JSON that does not parse falls back to a default instance with errCode -1 and an
                // empty msg. That matches neither branch below, so the original response is
                // returned.
                val response: BaseResponse<*> = try {
                    MeetYouApplication.gson.fromJson(result, BaseResponse::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    BaseResponse<Any>()
                }
                val msg = response.msg
                // The replacement keeps the original status code and message but carries errCode
                // 22 (DEAL_BY_INTERCEPTOR), so the caller sees the case as already handled.
                if (response.errCode == ResponseCode.TOKEN_LOST) {
                    //账号异常登出
                    AccountErrorActivity.show(msg)
                    return Response.Builder() //创建一个新的Response
                        .request(chain.request())
                        .protocol(Protocol.HTTP_1_1)
                        .message(oldResponse.message)
                        .code(oldResponse.code)
                        .body(
                            "{\"errCode\": 22,\"msg\": \"\"}".toResponseBody(
                                "application/json".toMediaType()
                            )
                        )
                        .build()
                } else if (response.errCode == 3 && response.data == null && (msg.contains("该账号已注销或因违规使用已被永久封禁") || msg.contains(
                        "已注销"
                    ) || msg.contains("永久封禁"))
                ) {
                    // The server's msg is not shown; a fixed text is shown instead.
                    AccountErrorActivity.show("该账号已注销或因违规使用已被永久封禁,即将退出此账号")
                    return Response.Builder() //创建一个新的Response
                        .request(chain.request())
                        .protocol(Protocol.HTTP_1_1)
                        .message(oldResponse.message)
                        .code(oldResponse.code)
                        .body(
                            "{\"errCode\": 22,\"msg\": \"\"}".toResponseBody(
                                "application/json".toMediaType()
                            )
                        )
                        .build()
                }
            }
        }
        return oldResponse

    }
}
