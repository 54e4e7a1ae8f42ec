package com.melsatix.common.data.net

import android.util.Log

import com.google.gson.Gson
import com.google.gson.TypeAdapter

import java.io.IOException
import java.io.StringReader

import okhttp3.ResponseBody

import retrofit2.Converter

//解析失败时移除data字段后重试的Gson转换器
class MeetYouGsonResponseBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<ResponseBody, T> {

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T {
        val bodyText = value.string()
        val jsonReader = gson.newJsonReader(StringReader(bodyText))
        // On a parse failure, retries using the full response body text, with
        // the text from "data" up to the first "msg" after it cut out.
        return try {
            adapter.read(jsonReader)
        } catch (e: Exception) {
            e.printStackTrace()
            var emptyDataError =
                "{\"errorCode\": -2,\"msg\": \"json解析错误\"}" //无法剔除data数据时，这里兜底
            // Drops trailing text after the last '}'; if no brace is found past index 0, the whole
            // body is used.
            val index = bodyText.lastIndexOf('}')
            val androidChars = if (index > 0) bodyText.substring(0, index + 1) else bodyText
            Log.e(javaClass.simpleName, "json解析错误，移除data字段重试$androidChars")
            val split = androidChars.split("\"data\"")
            val fixJson = if (split.size >= 2) {
                // Throws IndexOutOfBounds when no "msg" key follows "data", and that exception
                // leaves convert.
                val split1 = split[1].split("\"msg\"")
                "${split[0]}\"msg\"${split1[1]}"
            } else {
                emptyDataError
            }
            adapter.read(gson.newJsonReader(StringReader(fixJson)))
        } finally {
            // Runs on every path, including a failed retry, so the body is always closed.
            value.close()
        }
    }
}
