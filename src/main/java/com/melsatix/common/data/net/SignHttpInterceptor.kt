/*
 * Adds signing and device headers to each outgoing request, and turns a 500 status, any other
 * non-2xx status and any thrown exception into a made-up 200 response whose JSON body carries an
 * errCode. For POST requests, getPostSign hashes the sorted text fields followed by a per-request
 * random code. intercept then places that digest between the user's app key and secret and hashes
 * the result again. The random code is sent in its own header next to the signature. Other methods
 * sign an empty field list.
 */
package com.melsatix.common.data.net

import android.os.Build

import com.melsatix.common.data.CommonInfo
import com.melsatix.common.utilities.MD5
import com.melsatix.common.utilities.RequestRandom
import com.melsatix.common.utilities.SupportUtil

import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.Locale

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import okio.Buffer

class SignHttpInterceptor : Interceptor {

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        var valueList = ""
        // The same code goes into the field digest and into the rancode header, so both must come
        // from this single call.
        val rancode = RequestRandom.generatorReqCode()
        if (oldRequest.method == "POST") {
            // Because of the uppercasing, the outer hash sees the inner digest in upper case. For
            // GET and other methods valueList stays empty, so the signed text is key&&secret.
            valueList = getPostSign(oldRequest, rancode).uppercase(Locale.ROOT)
        }
        // Missing user info gives empty strings and signing still goes ahead: with no user, a POST
        // signs "&DIGEST&".
        val appkey = CommonInfo.getUserInfo()?.appKey ?: ""
        val appsercet = CommonInfo.getUserInfo()?.appSercet ?: ""
        val sign = "${appkey}&${valueList}&${appsercet}"
        val appsign = MD5.md5(sign).uppercase(Locale.ROOT)
        val appChannel = SupportUtil.getChannel()
        // Headers go on a copy, and the untouched original request is what the fallback responses
        // below point back to.
        val request = oldRequest.newBuilder()
            .addHeader("rancode", rancode)
            .addHeader("appkey", appkey)
            .addHeader("appsecret", appsercet)
            .addHeader("appsign", appsign)
            .addHeader("appID", "com.melsatix.meetyou")
            .addHeader("appChannel", appChannel)
            .addHeader("device", Build.MANUFACTURER)
            .addHeader("deviceModel", Build.DEVICE)
            .addHeader("version", "3.9.1")
            .build()
        return try {
            val response = chain.proceed(request)
            // 500 is checked before isSuccessful so that it gets errCode 500 instead of the
            // generic errCode 20.
            if (response.code == 500) {
                return Response.Builder()
                    .request(oldRequest)
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .message("服务器开小差啦")
                    .body("{\"errCode\": 500,\"msg\": \"服务器开小差啦\"}".toResponseBody("application/json".toMediaTypeOrNull()))
                    .build()
            }
            // Any other non-2xx code becomes errCode 20, so callers see a 2xx status and have to
            // read errCode from the body.
            if (!response.isSuccessful)
                return Response.Builder()
                    .request(oldRequest)
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .message("网络错误")
                    .body("{\"errCode\": 20,\"msg\": \"网络请求错误\"}".toResponseBody("application/json".toMediaTypeOrNull()))
                    .build()
            response
        } catch (e: Exception) {
            e.printStackTrace()
            // Every exception is swallowed here. A message of exactly "Canceled" becomes errCode
            // 21 with an empty msg, and anything else becomes errCode 20.
            Response.Builder()
                .request(oldRequest)
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("网络错误")
                .body(
                    (if (e.message == "Canceled") "{\"errCode\": 21,\"msg\": \"\"}" else "{\"errCode\": 20,\"msg\": \"网络请求错误\"}")
                        .toResponseBody("application/json".toMediaTypeOrNull())
                )
                .build()
        }
    }

    // Signs the sorted form / multipart text fields followed by the request code
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    private fun getPostSign(oldRequest: Request, rancode: String): String {
        // A repeated field name keeps only its last value. Sorting by key later makes the digest
        // independent of field order.
        val map = mutableMapOf<String, String>()
        val body = oldRequest.body
        if (body is FormBody) {
            val size = body.size
            // An empty form hashes just "&" plus the code, and so do non-form, non-multipart
            // bodies (null included) and multipart bodies with no text fields.
            if (size == 0) return MD5.md5("&${rancode}")
            if (size > 0) {
                for (i in 0 until size) {
                    map[body.name(i)] = body.value(i)
                }
            }
        } else if (body is MultipartBody) {
            val parts = body.parts
            val size = parts.size
            if (size > 0) {
                for (i in 0 until size) {
                    val requestBodyPart = parts[i]
                    requestBodyPart.headers?.apply {
                        this.values("Content-Disposition")?.let {
                            // Only parts whose first Content-Disposition value has a name and no
                            // filename count as text fields. File parts stay out of the signature.
                            if (it.isNotEmpty() && it[0].contains("name=\"") && !it[0].contains(
                                    "filename=\""
                                )
                            ) {
                                // Takes everything after name=" and strips the quotes, e.g.
                                // form-data; name="age" gives age.
                                val key = it[0].split("name=\"")[1].replace("\"", "")
                                val buffer = Buffer()
                                // The part is copied into a Buffer so its content can be read as
                                // UTF-8 text and used as the value.
                                requestBodyPart.body.writeTo(buffer)
                                map[key] = buffer.readUtf8()
                            }
                        }

                    }
                }
            }
        } else {
            return MD5.md5("&${rancode}")
        }
        if (map.size == 0) return MD5.md5("&${rancode}")
        val sortMap = map.toSortedMap()
        val list = StringBuilder("")
        // Every pair ends with &, so fields b=2 and a=1 with code R sign "a=1&b=2&R".
        sortMap.keys.forEachIndexed { index, it ->
            list.append("$it=${sortMap[it]}&")
        }
        list.append(rancode)
        return MD5.md5(list.toString())
    }

}
