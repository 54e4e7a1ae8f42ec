package com.melsatix.common.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.util.Calendar

class Converters {
    @TypeConverter
    fun calendarToDatestamp(calendar: Calendar): Long = calendar.timeInMillis

    @TypeConverter
    fun datestampToCalendar(value: Long): Calendar =
        Calendar.getInstance().apply { timeInMillis = value }

    @TypeConverter
    fun jsonElementToObject(value: JsonElement?): String? {
        return value?.toString()
    }

    @TypeConverter
    fun stringToJsonElement(value: String?): JsonElement? {
        val listType = object : TypeToken<JsonElement>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun stringToObject(value: String): List<User.InvitaData> {
        val listType = object : TypeToken<List<User.InvitaData>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun objectToString(list: List<User.InvitaData>): String {
        val gson = Gson()
        return gson.toJson(list)
    }
}
