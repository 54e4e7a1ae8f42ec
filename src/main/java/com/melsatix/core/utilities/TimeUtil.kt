/*
 * Converts between timestamp text in the "yyyy-MM-dd HH:mm:ss" pattern, Date/Calendar values and
 * epoch milliseconds, and builds Chinese display labels relative to the current moment. The
 * labelling methods (dateFormatTime, markFormat, findFormat, enterInvMessage, timeHowDay) parse
 * the text first, then run a chain of private checks such as isThisYear, isToday and isYesterday
 * against a fresh Date or Calendar taken at call time. Several parse-and-format wrappers catch any
 * parse failure and return the fallback label "未知". Most wrappers build their own
 * SimpleDateFormat, but a few methods share allSimpleDateFormat.
 */
package com.melsatix.core.utilities

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object TimeUtil {
    /**
     * Shared full-timestamp pattern used by stringToLong, the time-difference methods,
     * calenderToString, timeHowDay and isOverTime.
     */
    private val allSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * Despite the name, this returns only the date part, for example "2024-03-07" style text with
     * no time, because dateToString formats year, month and day only.
     */
    fun current() = dateToString(Calendar.getInstance().time)

    fun currentString() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().time)

    /**
     * Moves formTime by type whole days and returns epoch millis of local midnight on that day;
     * for example, type = -1 gives the start of the previous day. It truncates by formatting to a
     * date string, appending " 00:00:00" and re-parsing. A ParseException yields 0.
     */
    fun getDayTimeFromTime(formTime: Long, type: Int): Long {
        val inputFormate: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val c = Calendar.getInstance()
        c.timeInMillis = formTime
        c.add(Calendar.DATE, type)
        val targetStr = SimpleDateFormat("yyyy-MM-dd").format(c.time).toString() + " 00:00:00"
        var targetTimeStamp: Long? = null
        try {
            targetTimeStamp = inputFormate.parse(targetStr).time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return if (targetTimeStamp == null) 0 else targetTimeStamp
    }

    /**
     * Same midnight truncation as getDayTimeFromTime, but it starts from the current time: 0 is
     * the start of today and 1 is the start of tomorrow.
     */
    fun getDayTimeFromNow(type: Int): Long {
        val inputFormate: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val c = Calendar.getInstance()
        c.add(Calendar.DATE, type)
        val dateFormate = SimpleDateFormat("yyyy-MM-dd")
        val targetStr = dateFormate.format(c.time).toString() + " 00:00:00"
        var targetTimeStamp: Long? = null
        try {
            targetTimeStamp = inputFormate.parse(targetStr).time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return if (targetTimeStamp == null) 0 else targetTimeStamp
    }

    fun dateToString(date: Date): String {
        val cal = Calendar.getInstance()
        cal.time = date
        // Calendar.MONTH is zero-based, so 1 is added; month 3 and day 7 are zero-padded to "03"
        // and "07".
        val month = cal.get(Calendar.MONTH) + 1
        val day = cal.get(Calendar.DATE)
        val monthStr = if (month >= 10) month.toString() else "0$month"
        val dayStr = if (day >= 10) day.toString() else "0$day"
        return "${cal.get(Calendar.YEAR)}-$monthStr-$dayStr"
    }

    /**
     * The ?: 0 only covers a null parse result; unparseable text throws ParseException out of this
     * method.
     */
    fun stringToLong(value: String): Long = allSimpleDateFormat.parse(value)?.time ?: 0

    /**
     * Date-only pattern, so the result is local midnight of that day; the annotation declares the
     * ParseException for Java callers.
     */
    @Throws(ParseException::class)
    fun birthToLong(value: String): Long = SimpleDateFormat("yyyy-MM-dd").parse(value)?.time ?: 0

    /**
     * Integer division truncates toward zero: a gap of 90,000 ms gives 1, and time2 earlier than
     * time1 gives a negative count. Any parse failure returns null.
     */
    fun timeDiffMinutes(time1: String, time2: String): Long? {
        try {
            val aCalendar = allSimpleDateFormat.parse(time1)!!
            val bCalendar = allSimpleDateFormat.parse(time2)!!
            return (bCalendar.time - aCalendar.time) / (1000 * 60)
        } catch (ignore: Exception) {
        }
        return null
    }

    /**
     * Whole days from the given time up to now, truncated; a time 36 hours ago gives 1, and a
     * future time gives zero or a negative value.
     */
    fun timeDiffNowDays(time: String): Long? {
        try {
            val aCalendar = allSimpleDateFormat.parse(time)!!
            val bCalendar = Calendar.getInstance()
            return (bCalendar.time.time - aCalendar.time) / (1000 * 60 * 60 * 24)
        } catch (ignore: Exception) {
        }
        return null
    }

    fun timeDiffDays(time1: String, time2: String): Long? {
        try {
            val aCalendar = allSimpleDateFormat.parse(time1)!!
            val bCalendar = allSimpleDateFormat.parse(time2)!!
            return (bCalendar.time - aCalendar.time) / (1000 * 60 * 60 * 24)
        } catch (ignore: Exception) {
        }
        return null
    }

    /**
     * 将Date转换成对应的时间显示文字
     */
    fun dateFormatTime(date: Date): String {
        // The branches run from most to least recent: this year and today, then yesterday, then
        // this week, then "MM-dd HH:mm"; other years get the full "yyyy-MM-dd HH:mm".
        val time = date.time
        return if (isThisYear(date)) {
            val timeFormat = SimpleDateFormat("HH:mm")
            if (isToday(date)) {
                val minute = minutesAgo(time)
                // Minutes of 0 or 1 (and negative values for future times) give "刚刚", 5 gives
                // "5分钟前", and 60 or more falls back to plain "HH:mm".
                when {
                    minute >= 60 -> timeFormat.format(date)
                    minute <= 1 -> "刚刚"
                    else -> "${minute}分钟前"
                }
            } else if (isYesterday(date)) {
                "昨天 ${timeFormat.format(date)}"
            } else if (isThisWeek(date)) {
                // Date.day is the weekday with 0 as Sunday, so the chain maps 0..6 to a weekday
                // label; exactly one assignment matches.
                var dayName: String? = null
                if (date.day == 1) dayName = "周一"
                if (date.day == 2) dayName = "周二"
                if (date.day == 3) dayName = "周三"
                if (date.day == 4) dayName = "周四"
                if (date.day == 5) dayName = "周五"
                if (date.day == 6) dayName = "周六"
                if (date.day == 0) dayName = "周日"
                "$dayName ${timeFormat.format(date)}"
            } else {
                val dateFormat = SimpleDateFormat("MM-dd HH:mm")
                dateFormat.format(date)
            }
        } else {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
            dateFormat.format(date)
        }
    }

    /**
     * Returns "未知" when the text does not match the full pattern, because the exception is
     * swallowed and format keeps its initial value.
     */
    fun formatTimeToFormat(formatTime: String): String {
        val allSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var format = "未知"
        try {
            val d = allSimpleDateFormat.parse(formatTime)!!
            format = dateFormatTime(d)
        } catch (ignore: Exception) {
        }
        return format
    }

    fun markFormat(formatTime: String):String{
        // Like dateFormatTime, but it stops after the day before yesterday. Every older date this
        // year, and every date in another year, gets the same "三天前" label, and no weekday or
        // calendar date is shown.
        val markTimeFormat = { date:Date ->
            val time = date.time
            if (isThisYear(date)) {
                val timeFormat = SimpleDateFormat("HH:mm")
                if (isToday(date)) {
                    val minute = minutesAgo(time)
                    when {
                        minute >= 60 -> timeFormat.format(date)
                        minute <= 1 -> "刚刚"
                        else -> "${minute}分钟前"
                    }
                } else if (isYesterday(date)) {
                    "昨天 ${timeFormat.format(date)}"
                } else if(isTheDayBeforeYesterday(date)){
                    "前天" + timeFormat.format(date)
                }else{
                    "三天前"
                }
            }else{
                "三天前"
            }

        }

        val allSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var format = "未知"
        try {
            val d = allSimpleDateFormat.parse(formatTime)!!
            format = markTimeFormat(d)
        } catch (ignore: Exception) {
        }

        return format
    }
    /**
     * A null argument becomes an empty string, which fails to parse, so the result is "未知".
     */
    fun formatTimeBefore(formatTime: String?): String {
        val allSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var format = "未知"
        try {
            val d = allSimpleDateFormat.parse(formatTime?:"")!!
            format = dateFormatTime(d)
        } catch (ignore: Exception) {
        }
        return format

    }

    /**
     * Only drops the seconds: "2024-03-07 09:05:30"-style input comes back as "2024-03-07 09:05".
     * Unparseable input gives "未知".
     */
    fun formatTimeToFormatJustMin(formatTime: String): String {
        val allSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val target = SimpleDateFormat("yyyy-MM-dd HH:mm")
        var format = "未知"
        try {
            val date = allSimpleDateFormat.parse(formatTime)!!
            format = target.format(date)
        } catch (ignore: Exception) {
        }
        return format
    }

    /**
     * Expects epoch milliseconds as decimal text; toLong throws NumberFormatException for
     * non-numeric input, and this method does not catch it.
     */
    fun longFormatTime(time: String): String {
        val date = Date()
        date.time = time.toLong()
        return dateFormatTime(date)
    }

    /**
     * 判断给定时间是否为今日
     */
    private fun isToday(date: Date): Boolean {
        val target = Date()
        return date.year == target.year && date.month == target.month && date.date == target.date
    }

    /**
     * 判断给定时间是否为昨日
     */
    private fun isYesterday(date: Date): Boolean {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, -1)
        val target = cal.time
        // Yesterday is computed with calendar arithmetic, so month and year boundaries are handled.
        return date.year == target.year && date.month == target.month && date.date == target.date
    }

    /**
     * 判断给定时间是否为前天
     */
    private fun isTheDayBeforeYesterday(date: Date): Boolean {
        val target = Date()
        // Day arithmetic stays inside one month: the 2nd day back across a month boundary
        // never matches.
        return date.year == target.year && date.month == target.month && date.date + 2 == target.date
    }

    /**
     * Compares WEEK_OF_YEAR only, so the year is not checked. dateFormatTime and findFormat reach
     * it only after isThisYear has passed. The week boundary follows the default locale's first
     * day of week.
     */
    fun isSameWeekWithToday(date: Date): Boolean {
        val calendarToday = Calendar.getInstance()
        val calendarTarget = Calendar.getInstance()
        calendarToday.time = Date()
        calendarTarget.time = date
        val currentWeek = calendarToday.get(Calendar.WEEK_OF_YEAR)
        val weekNumOfTarget = calendarTarget.get(Calendar.WEEK_OF_YEAR)
        return currentWeek == weekNumOfTarget
    }

    /**
     * 获取给定时间距离现在的分钟数
     */
    private fun minutesAgo(time: Long): Int {
        // Truncating division: 119,999 ms ago gives 1 minute.
        return ((System.currentTimeMillis() - time) / (1000 * 60)).toInt()
    }
    /**
     * 判断给定时间是否是今年
     */
    private fun isThisYear(date: Date): Boolean {
        val target = Date()
        return date.year == target.year
    }
    /**
     * 判断给定时间是否在本周
     */
    private fun isThisWeek(date: Date): Boolean {
        return isSameWeekWithToday(date)
    }


    /**
     * Matches only when the date falls on the next day-of-month in the same month and year as now.
     */
    private fun isTomorrowDay(date: Date): Boolean {
        val target = Date()
        return date.year == target.year && date.month == target.month && (date.date - 1) == target.date
    }
    /**
     * Same same-month rule as isTomorrowDay, with a two-day offset.
     */
    private fun isAfterTomorrowDay(date: Date): Boolean {

        val target = Date()
        return date.year == target.year && date.month == target.month && (date.date - 2) == target.date
    }

    fun calenderToString(calendar: Calendar): String {
        return allSimpleDateFormat.format(calendar.time)
    }

    /**
     * Parses "yyyy-MM-dd HH:mm" text, which suits future times. Today, tomorrow and the day after
     * are tested before the weekday branch, so those days never show a weekday name. A parse
     * failure throws rather than returning "未知".
     */
    fun findFormat(srcStr: String): String {
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm").parse(srcStr) ?: return "未知"
        return when {
            isThisYear(date) -> {
                val timeFormat = SimpleDateFormat("HH:mm")
                when {
                    isToday(date) -> "今天 ${timeFormat.format(date)}"
                    isTomorrowDay(date) -> "明天 ${timeFormat.format(date)}"
                    isAfterTomorrowDay(date) -> "后天 ${timeFormat.format(date)}"
                    isThisWeek(date) -> {
                        var dayName: String? = null
                        if (date.day == 1) dayName = "周一"
                        if (date.day == 2) dayName = "周二"
                        if (date.day == 3) dayName = "周三"
                        if (date.day == 4) dayName = "周四"
                        if (date.day == 5) dayName = "周五"
                        if (date.day == 6) dayName = "周六"
                        if (date.day == 0) dayName = "周日"
                        "$dayName ${timeFormat.format(date)}"
                    }
                    else -> {
                        val dateFormat = SimpleDateFormat("MM-dd HH:mm")
                        dateFormat.format(date)
                    }
                }
            }
            else -> {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
                dateFormat.format(date)
            }
        }

    }

    /**
     * Builds an invitation reply: a day label, a period of day, the hour and minute, the activity
     * for type, the address and the budget. If parsing yields null, a fixed generic sentence is
     * returned.
     */
    fun enterInvMessage(oriTime: String, type: Int, money: String, address: String): String {
        val inTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val outTimeFormat = SimpleDateFormat("MM月dd日")
        val date = inTimeFormat.parse(oriTime) ?: return "我对你发布的邀约感兴趣，聊聊具体的吧"

        val whichDay = when {
            isToday(date) -> {
                "今天"
            }
            isTomorrowDay(date) -> {
                "明天"
            }
            isAfterTomorrowDay(date) -> {
                "后天"
            }
            else -> {
                outTimeFormat.format(date)
            }
        }
        // Hour bands: 0–10 gives "上午", 11–13 gives "中午", 14–16 gives "下午", and 17 and later give
        // "晚上".
        val typeDesc = when {
            date.hours < 11 -> "上午"
            date.hours < 14 -> "中午"
            date.hours < 17 -> "下午"
            else -> "晚上"
        }
        // Codes 1–5 map to named activities; any other code falls back to the generic "玩".
        val invType = when (type) {
            1 -> "拼房"
            2 -> "泡吧"
            3 -> "逛景点"
            4 -> "逛学校"
            5 -> "吃饭"
            else -> "玩"
        }
        // Strips a ".00" suffix, so "150.00" becomes "150". A resulting "0" is shown as an
        // unlimited budget; any other value gets the "元" unit.
        val mon = money.replace(".00", "")
        return "我对你发布的邀约(${whichDay}${typeDesc}${date.hours}:${if (date.minutes < 10) "0" + date.minutes else date.minutes}" +
                "想找人一起在${address}${invType},预算${if (mon == "0") "不限" else "${mon}元"})感兴趣,聊聊具体的吧"
    }

    /**
     * Exact string equality with today's "yyyy-MM-dd", so the text must be in that form without a
     * time part.
     */
    fun timeIsToday(time: String) = SimpleDateFormat("yyyy-MM-dd").format(Date()) == time

    /**
     * Within the current year, the DAY_OF_YEAR difference gives "今天" for 0 and "N天后" for 1 to 9.
     * Past days, days more than nine ahead and other years return the first ten characters, the
     * date part. An unparseable non-empty string throws.
     */
    fun timeHowDay(time: String?): String {
        if (time.isNullOrEmpty()) {
            return "未知"
        }
        val date = allSimpleDateFormat.parse(time) ?: return "未知"
        val calendar = Calendar.getInstance()
        if (isThisYear(date)) {
            val todayDay = calendar.get(Calendar.DAY_OF_YEAR)
            calendar.time = date
            val diff = calendar.get(Calendar.DAY_OF_YEAR) - todayDay
            if (diff == 0) {
                return "今天"
            }
            if (diff in 1..9) {
                return "${diff}天后"
            }
        }
        return time.substring(0, 10)
    }

    fun isOverTime(time: String?): Boolean {
        if (time.isNullOrEmpty()) {
            return false
        }
        // If the full pattern fails, the date-only pattern is tried, so "2024-03-07"-style text
        // counts as midnight; failure of that second parse propagates.
        val date = try {
            allSimpleDateFormat.parse(time) ?: return false
        } catch (ignore: Exception) {
            SimpleDateFormat("yyyy-MM-dd").parse(time) ?: return false
        }
        val calendar = Calendar.getInstance()
        return calendar.time.after(date)
    }

    /**
     * 计算两个时间之间差值
     * @param time1 对比时间1
     * @param time2 对比时间2
     * @return String 返回值为：xx:xx（分:秒）
     */
    fun getDurationMin(time1: Long, time2: Long): String {
        // 获取两个时间的毫秒时间差异值
        val diff = time2 - time1
        // Integer seconds; for example, 75,000 ms gives sec 75, then min 1 and sec 15, formatted
        // as "01:15", while 5,000 ms gives "00:05". A negative difference also takes the first
        // branch.
        var sec = diff / 1000
        val mi = 10.toLong()
        when {
            sec < mi -> return "00:0$sec"
            sec < 60 -> return "00:$sec"
            else -> {
                val min = sec / 60
                sec -= min * 60
                val secn = if (sec < mi) "0$sec" else sec.toString()
                // Minutes are padded only below 10; there is no hour field, so 125 minutes prints
                // as "125:xx".
                val minn = if (min < mi) "0$min" else min.toString()
                return "$minn:$secn"
            }
        }
    }



}
