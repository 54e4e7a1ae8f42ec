/*
 * Signs each outgoing OkHttp request and turns server failures into synthetic JSON replies. For
 * POST, the form or multipart text fields are sorted by name and joined as key=value& pairs with a
 * per-request random code appended, then MD5-hashed. That uppercase digest is wrapped between the
 * app key and secret from CommonInfo and hashed again into the appsign header. After proceeding, a
 * 500 status or any thrown exception is replaced by a 200 response whose JSON body carries an
 * errCode, so callers read errors from the body, not the HTTP status.
 */
package com.melsatix.core.data.net

import android.os.Build

import com.melsatix.core.data.CommonInfo
import com.melsatix.core.utilities.MD5
import com.melsatix.core.utilities.RequestRandom
import com.melsatix.core.utilities.SupportUtil

import java.util.Locale

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import okio.Buffer

class SignHttpInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response: Response
        //随机码
        val reqCode: String = RequestRandom.generatorReqCode()
        //获取请求参数签名
        var postSign = ""
        if (request.method == "POST") {
            // Only POST bodies contribute; for other methods postSign stays empty, so appSign is
            // the MD5 of appKey + "&&" + appSecret.
            postSign = getPostSign(request, reqCode).uppercase(Locale.ROOT)
        }
        //app标识
        val appKey: String = CommonInfo.userInfo?.appKey ?: ""
        val appSecret: String = CommonInfo.userInfo?.appSercet ?: ""
        //获取签名
        val appSign = MD5.md5(appKey + "&" + postSign + "&" + appSecret).uppercase(Locale.ROOT)

        //创建新的请求
        val requestNew =
            request
                .newBuilder()
                .addHeader("rancode", reqCode)
                .addHeader("appkey", appKey)
                .addHeader("appsecret", appSecret)
                //签名
                .addHeader("appsign", appSign)
                //业务线id
                .addHeader("appID", "com.melsatix.meetyou")
                .addHeader("appChannel", SupportUtil.getChannel())
                .addHeader("device", Build.MANUFACTURER)
                .addHeader("deviceModel", Build.DEVICE)
                .addHeader("version", "3.8.6")
                .build()

        try {
            response = chain.proceed(requestNew)
            // A 500 becomes status 200 with errCode 500 in the body, so callers treat it like any
            // other business error.
            if (response.code == 500) {
                // The replacement response is tied to the original request, not to the signed
                // requestNew.
                response = Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .message("服务器开小差啦")
                    .code(200) // status code
                    .body(
                        "{\"errCode\": 500,\"msg\": \"服务器开小差啦\"}"
                            .toResponseBody("application/json".toMediaType())
                    )
                    .build()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception from the chain ends here instead of propagating; a message of exactly
            // "Canceled" maps to errCode 21 with an empty msg, anything else to errCode 20.
            response = Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .message("网络错误")
                .code(200) // status code
                .body(
                    (if (e.message == "Canceled") {
                        "{\"errCode\": 21,\"msg\": \"\"}"
                    } else {
                        "{\"errCode\": 20,\"msg\": \"网络请求错误\"}"
                    }).toResponseBody("application/json".toMediaType())
                )
                .build()
        }
        return response
    }

    /**
     * 请求参数签名
     * 读取请求体中的所有信息，并将整理的请求参数进行签名，
     */
    private fun getPostSign(request: Request, reqCode: String): String {
        // Keys are unique, so a field name that repeats keeps only its last value.
        val paramsMap = HashMap<String, String>() //参数map
        val requestBody = request.body
        if (requestBody is FormBody) {
            val bodysize = requestBody.size
            // An empty form signs only the random code, for example reqCode "abc" hashes "&abc".
            if (bodysize == 0) {
                return MD5.md5("&$reqCode")
            }
            for (i in 0 until bodysize) {
                paramsMap[requestBody.name(i)] = requestBody.value(i)
            }
        } else if (requestBody is MultipartBody) {
            val parts = requestBody.parts
            for (postpart in parts) {
                val headers = postpart.headers
                if (headers != null) {
                    val values = headers.values("Content-Disposition")
                    if (!values.isNullOrEmpty()) {
                        val value = values[0]
                        // Only text parts count; any part whose disposition has a filename is
                        // skipped.
                        if (value.contains("name=\"") && !value.contains("filename=\"")) {
                            // Takes the text after the first name=" and strips every quote, so
                            // form-data; name="age" gives the key age.
                            val paramsKey = value.split("name=\"").toTypedArray()[1].replace("\"", "")
                            val buffer = Buffer()
                            // The part body is written into a buffer so its content can be read
                            // back as a UTF-8 string value.
                            postpart.body.writeTo(buffer)
                            paramsMap[paramsKey] = buffer.readUtf8()
                        }
                    }
                }
            }
        } else {
            // Bodies that are neither form nor multipart, including a null body, sign like an
            // empty form.
            return MD5.md5("&$reqCode")
        }
        // Reached when a multipart body had no text parts, for example only file uploads.
        if (paramsMap.isEmpty()) {
            return MD5.md5("&$reqCode")
        }
        // Natural String order on keys makes the signature independent of field order in the body.
        val finalParamsMap = paramsMap.toSortedMap()
//将map重新拼接为字符串
        var paramsStr = ""
        for (key in finalParamsMap.keys) {
            // For {b=2, a=1} and reqCode r this builds "a=1&b=2&", and the next step appends r.
            paramsStr = "$paramsStr$key=${finalParamsMap[key]}&"
        }
        paramsStr += reqCode
//为拼接的请求参数字符串签名
        return MD5.md5(paramsStr)
    }
}
