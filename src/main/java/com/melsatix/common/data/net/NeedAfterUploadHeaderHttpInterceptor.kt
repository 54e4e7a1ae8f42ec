/*
 * Passes every HTTP exchange through and intercepts server refusals that need an avatar or album
 * upload. Exceptions and non-2xx statuses become synthetic 200 JSON responses with errCode 20, or
 * 21 on a cancel. A successful, unencoded, plain-text body is copied from its buffer and parsed
 * into BaseResponse. When errCode is 3 and msg contains one of the upload phrases, an upload
 * dialog is posted to the main thread and the body is replaced with errCode 22 and
 * ResponseMsg.DEAL_BY_INTERCEPTOR.
 */
package com.melsatix.common.data.net

import com.melsatix.common.MeetYouApplication
import com.melsatix.common.utilities.UploadHeader

import java.io.EOFException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.promisesBody

import okio.Buffer

class NeedAfterUploadHeaderHttpInterceptor : Interceptor {

    private val UTF8 = Charset.forName("UTF-8")


    /**
     * Reads at most 16 code points from the first 64 bytes. A non-whitespace ISO control
     * character, such as NUL, marks the body as binary, and an empty buffer counts as text.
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
     * Any Content-Encoding other than identity, such as gzip, skips parsing.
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
        // A failure whose message is exactly "Canceled" maps to errCode 21 with an empty msg, and
        // all others map to errCode 20.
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

        // Closing the whole response releases its body before the errCode 20 replacement is
        // returned. The catch block's 200 response never reaches this branch.
        if (!oldResponse.isSuccessful) {
            oldResponse.close()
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

                // Unparseable JSON yields a default instance with errCode -1 and an empty msg,
                // which never matches, so the original response is returned.
                val response: BaseResponse<*> = try {
                    MeetYouApplication.gson.fromJson(result, BaseResponse::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    BaseResponse<Any>()
                }

                val msg = response.msg
                // Data is not checked here. Any msg containing the second phrase also matches, so
                // the first phrase adds no extra cases.
                if (response.errCode == 3 && (
                       msg.contains("请先上传头像，再评论噢～")
                    || msg.contains("请先上传头像")
                    || msg.contains("请先上传相册，再")
                    ))
                {
                    // The dialog is posted to the main thread without waiting, and nothing is
                    // shown when lastAty is null.
                    GlobalScope.launch(Dispatchers.Main) {
                        MeetYouApplication.instance.lastAty?.let { UploadHeader.instance.showUploadHeaderDlg(it) }
                    }
                    // Keeps the original status code and message, and sends errCode 22 with the
                    // DEAL_BY_INTERCEPTOR text so callers can recognise a handled case.
                    return Response.Builder() //创建一个新的Response
                        .request(chain.request())
                        .protocol(Protocol.HTTP_1_1)
                        .message(oldResponse.message)
                        .code(oldResponse.code)
                        .body(
                            "{\"errCode\": 22,\"msg\": \"${ResponseMsg.DEAL_BY_INTERCEPTOR}\"}".toResponseBody(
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
