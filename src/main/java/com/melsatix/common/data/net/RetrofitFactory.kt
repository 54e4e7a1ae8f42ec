package com.melsatix.common.data.net

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * The one Retrofit api and the chat socket address. Both hosts come from one setting, the system
 * properties meetyou.baseUrl and meetyou.socketUrl, defaulting to the host IApi already names.
 * Every request to that host, the absolute IApi URLs included, is sent to the configured base URL.
 */
class RetrofitFactory private constructor() {

    /**
     * OkHttp runs these interceptors in the order they are added, so the sign interceptor sees
     * each request first.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(SignHttpInterceptor())
        .addInterceptor(AccountErrorHttpInterceptor())
        .addInterceptor(NeedAfterUploadHeaderHttpInterceptor())
        .build()

    private val gson = Gson()

    val api: IApi = Retrofit.Builder()
        .baseUrl(DEFAULT_BASE_URL)
        .callFactory(Call.Factory { request ->
            val url = request.url.toString()
            // Only URLs on the default host are rewritten. A request to DEFAULT_BASE_URL +
            // "user/info" is sent to baseUrl + "user/info", so a configured baseUrl needs its
            // trailing slash.
            client.newCall(
                if (url.startsWith(DEFAULT_BASE_URL)) request.newBuilder().url(baseUrl + url.removePrefix(DEFAULT_BASE_URL)).build()
                else request
            )
        })
        .addConverterFactory(object : Converter.Factory() {
            // Every response type is parsed by MeetYouGsonResponseBodyConverter, which shares the
            // one Gson instance.
            override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> =
                MeetYouGsonResponseBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))
        })
        .build()
        .create(IApi::class.java)

    companion object {
        private const val DEFAULT_BASE_URL = "http://api.app.example/"

        // Read on every request, so changing the property takes effect without building a new
        // client.
        private val baseUrl: String get() = System.getProperty("meetyou.baseUrl", DEFAULT_BASE_URL)

        val socketUrl: String get() = System.getProperty("meetyou.socketUrl", "ws://api.app.example/")

        // Built on first use; later calls return the same instance.
        private val sInstance by lazy { RetrofitFactory() }

        fun getInstance() = sInstance
    }
}
