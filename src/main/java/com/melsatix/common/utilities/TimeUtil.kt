/*
 * Converts between epoch milliseconds, Date objects and the patterns yyyy-MM-dd HH:mm:ss,
 * yyyy-MM-dd and yyyy-MM-dd HH:mm, and turns times into relative Chinese display labels. The
 * public string methods parse their input and hand the Date to dateFormatTime, realMarkFormat or
 * findFormat. Those methods pick a label by testing the date against the current clock with the
 * private isToday, isYesterday, isThisWeek and isThisYear helpers, in a fixed order. Many string
 * methods catch parse failures and return a fallback text. stringToLong, birthToLong, findFormat,
 * timeHowDay, isOverTime and longFormatTime can let exceptions escape. All calendar math uses the
 * JVM default time zone.
 */
package com.melsatix.common.utilities

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Holds no state of its own. Methods build their Calendar and SimpleDateFormat instances per call,
 * so results depend only on the arguments, the default time zone and locale, and the current
 * clock.
 */
object TimeUtil {

    /**
     * SimpleDateFormat is not thread-safe; each access creates a new instance, so concurrent
     * callers do not share one.
     */
    private val allSimpleDateFormat: SimpleDateFormat get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * @return 返回 yyyy-MM-dd
     */
    fun current(): String {
        // Only the date part survives, because dateToString drops the time of day and yields
        // yyyy-MM-dd.
        val calendar = Calendar.getInstance()
        return dateToString(calendar.time)
    }

    fun currentString(): String {
        // Same pattern as allSimpleDateFormat, giving the full current timestamp.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = Calendar.getInstance().getTime()
        return format.format(date)
    }

    /**
     * 获取type天后的0点0时0分的时间
     * type = 0为今天；-1为昨天，依此类推
     */
    fun getDayTimeFromTime(formTime: Long, type: Int): Long {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = Calendar.getInstance()
        date.timeInMillis = formTime
        // A negative type moves backward, and Calendar carries the shift across month and year
        // ends.
        date.add(Calendar.DAY_OF_MONTH, type)
        val date0: Date? = try {
            // Formatting the shifted instant as date-only and re-parsing it with midnight appended
            // truncates it to local midnight. For example, type = -1 yields the start of the
            // previous day.
            dateFormat.parse(SimpleDateFormat("yyyy-MM-dd").format(date.time) + " 00:00:00")
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
        // Returns 0 when the re-parse fails.
        return if (date0 == null) 0 else date0.time
    }

    /**
     * 获取type天后的0点0时0分的时间
     * type = 0为今天；-1为昨天，依此类推
     */
    fun getDayTimeFromNow(type: Int): Long {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Same steps as getDayTimeFromTime, with the current instant as the starting time.
        val date = Calendar.getInstance()
        date.add(Calendar.DAY_OF_MONTH, type)
        val date0: Date? = try {
            dateFormat.parse(SimpleDateFormat("yyyy-MM-dd").format(date.time) + " 00:00:00")
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
        return if (date0 == null) 0 else date0.time
    }

    /**
     * @param date
     * @return 返回 yyyy-MM-dd
     */
    fun dateToString(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.setTime(date)
        // Calendar.MONTH is zero-based, hence the +1. MONTH 2 gives "3", which is padded below to
        // "03"; a day of 7 becomes "07".
        var month: String? = (calendar.get(Calendar.MONTH) + 1).toString()
        var day: String? = calendar.get(Calendar.DAY_OF_MONTH).toString()
        if (month!!.length == 1) {
            month = "0$month"
        }
        if (day!!.length == 1) {
            day = "0$day"
        }
        return calendar.get(Calendar.YEAR).toString() + "-" + month + "-" + day
    }

    /**
     * @param value yyyy-MM-dd HH:mm:ss
     */
    fun stringToLong(value: String): Long {
        // parse throws ParseException when value does not match the full pattern, so that
        // exception leaves this method.
        val date: Date? = allSimpleDateFormat.parse(value)
        return if (date == null) 0 else date.time
    }

    /**
     * @param value yyyy-MM-dd
     */
    @Throws(ParseException::class)
    fun birthToLong(value: String): Long {
        val format = SimpleDateFormat("yyyy-MM-dd")
        // A date-only string parses to local midnight of that day.
        val date: Date? = format.parse(value)
        return if (date == null) 0 else date.time
    }

    /**
     * 返回 time1与time2差了几分钟
     */
    fun timeDiffMinutes(time1: String, time2: String): Long? {
        var result: Long?
        try {
            val d1 = allSimpleDateFormat.parse(time1)
            val d2 = allSimpleDateFormat.parse(time2)
            val diff = d2.time - d1.time
            // Integer division by 60000 truncates toward zero, so a 150000 ms gap gives 2. If d2
            // is earlier than d1 the count is negative. Any parse failure yields null instead of
            // throwing.
            result = diff / (1000 * 60)
        } catch (exception: Exception) {
            result = null
        }
        return result
    }

    /**
     * 返回 time 离当前几天
     */
    fun timeDiffNowDays(time: String): Long? {
        var result: Long?
        try {
            val d1 = allSimpleDateFormat.parse(time)
            val d2 = Calendar.getInstance().time
            val diff = d2.time - d1.time
            // Counts whole 86,400,000 ms periods, not calendar days, so a time 47 hours ago gives
            // 1. A time in the future gives zero or a negative count.
            result = diff / (1000 * 86400)
        } catch (exception: Exception) {
            result = null
        }
        return result
    }

    /**
     * 返回 time1与time2差了几天
     */
    fun timeDiffDays(time1: String, time2: String): Long? {
        var result: Long?
        try {
            val d1 = allSimpleDateFormat.parse(time1)
            val d2 = allSimpleDateFormat.parse(time2)
            val diff = d2.time - d1.time
            // Counts whole 24-hour periods from time1 to time2, truncated, and the count is
            // negative if time2 comes first.
            result = diff / (1000 * 86400)
        } catch (exception: Exception) {
            result = null
        }
        return result
    }

    /**
     * 将传入的date格式化为
     * 今天：23:20
     * 昨天：昨天 23:20
     * 本周：周一 23:20
     * 今年：03-20 23:20
     * 其他：2017-03-20 23:20
     */
    fun dateFormatTime(date: Date): String {

        val milliseconds = date.time
        // Branch order matters: the year is checked first, then today, yesterday and this week. A
        // date from another year always gets the full yyyy-MM-dd HH:mm form.
        return when {
            isThisYear(date) -> when {
                isToday(date) -> {
                    // minutesAgo truncates, so 90 seconds ago gives 1 and takes the first label,
                    // while 30 minutes gives "30" plus the minutes suffix. Sixty minutes or more
                    // falls back to HH:mm.
                    val minutes = minutesAgo(milliseconds)
                    when {
                        minutes < 60 -> when {
                            minutes <= 1 -> "刚刚"
                            else -> "$minutes" + "分钟前"
                        }
                        else -> SimpleDateFormat("HH:mm").format(date)
                    }
                }
                isYesterday(date) -> "昨天 " + SimpleDateFormat("HH:mm").format(date)
                isThisWeek(date) -> {
                    var week: String? = null
                    // Date.day is the weekday, from 0 for Sunday through 6 for Saturday, and each
                    // value maps to a Chinese weekday name.
                    if (date.day == 1)
                        week = "周一"
                    if (date.day == 2)
                        week = "周二"
                    if (date.day == 3)
                        week = "周三"
                    if (date.day == 4)
                        week = "周四"
                    if (date.day == 5)
                        week = "周五"
                    if (date.day == 6)
                        week = "周六"
                    if (date.day == 0)
                        week = "周日"
                    week + " " + SimpleDateFormat("HH:mm").format(date)
                }
                else -> SimpleDateFormat("MM-dd HH:mm").format(date)
            }

            else -> SimpleDateFormat("yyyy-MM-dd HH:mm").format(date)
        }
    }

    fun formatTimeToFormat(formatTime: String): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return try {
            // Any parse error becomes the fallback text instead of reaching dateFormatTime.
            val time = format.parse(formatTime)
            dateFormatTime(time)
        } catch (e: Exception) {
            "未知"
        }
    }

    /**
     * 返回格式
     * @param date
     * @return 刚刚
     * @return n分钟前
     * @return 12:10
     * @return 昨天 12:10
     * @return 前天12:10
     * @return 三天前
     */
    private fun realMarkFormat(date: Date): String {
        val milliseconds = date.time
        // Unlike dateFormatTime, there is no weekday or month-day form. Anything before the day
        // before yesterday, and anything from another year, collapses to one fixed label.
        return if (isThisYear(date)) {
            when {
                isToday(date) -> {
                    val minutes = minutesAgo(milliseconds)
                    when {
                        minutes < 60 -> when {
                            minutes <= 1 -> "刚刚"
                            else -> "$minutes" + "分钟前"
                        }
                        else -> SimpleDateFormat("HH:mm").format(date)
                    }
                }
                isYesterday(date) -> "昨天 " + SimpleDateFormat("HH:mm").format(date)
                // Unlike the yesterday branch, no space separates the label from the clock time
                // here.
                isTheDayBeforeYesterday(date) -> "前天" + SimpleDateFormat("HH:mm").format(date)
                else -> "三天前"
            }
        } else "三天前"
    }

    /**
     * 返回格式
     * @param formatTime yyyy-MM-dd HH:mm:ss
     * @return 刚刚
     * @return n分钟前
     * @return 12:10
     * @return 昨天 12:10
     * @return 前天12:10
     * @return 三天前
     * @return 未知（解析失败）
     */
    fun markFormat(formatTime: String): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return try {
            // markFormat is the public entry to realMarkFormat, and any parse failure becomes the
            // fallback text.
            val time = format.parse(formatTime)
            realMarkFormat(time)
        } catch (e: Exception) {
            "未知"
        }
    }

    fun formatTimeBefore(formatTime: String?): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return try {
            // A null input becomes an empty string, which fails to parse and so yields the
            // fallback text.
            val time = format.parse(formatTime ?: "")
            dateFormatTime(time)
        } catch (e: Exception) {
            "未知"
        }
    }

    fun formatTimeToFormatJustMin(formatTime: String): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val format1 = SimpleDateFormat("yyyy-MM-dd HH:mm")
        return try {
            val time = format.parse(formatTime)
            // Only the seconds are dropped from the same instant.
            format1.format(time)
        } catch (e: Exception) {
            "未知"
        }
    }

    /**
     * time must be decimal epoch milliseconds; otherwise toLong throws NumberFormatException,
     * which is not caught here.
     */
    fun longFormatTime(time: String): String =
        dateFormatTime(Date().apply { this.time = time.toLong() })

    /**
     * 距离现在的时间
     * @param time
     * @return
     */
    private fun minutesAgo(time: Long): Int = ((System.currentTimeMillis() - time) / 60000).toInt()

    /**
     * 是否是今天
     * @param date 传入的时间
     * @return
     */
    private fun isToday(date: Date): Boolean {
        val today = Date()
        // Compares the Date year, month and day-of-month fields in the default time zone, so the
        // time of day is ignored.
        return date.year == today.year && date.month == today.month && date.date == today.date
    }

    /**
     * 是否是昨天
     * @param date 传入的时间
     * @return
     */
    private fun isYesterday(date: Date): Boolean {
        val c = Calendar.getInstance()
        c.time = date
        // Calendar.add rolls across month boundaries; e.g. today the 1st, date the 31st returns true.
        c.add(Calendar.DAY_OF_MONTH, 1)
        return isToday(c.time)
    }

    /**
     * 是否是前天
     * @param date 传入的时间
     * @return
     */
    private fun isTheDayBeforeYesterday(date: Date): Boolean {
        val c = Calendar.getInstance()
        c.time = date
        // Uses the same forward-shift check as isYesterday, moving the date two days instead of
        // one.
        c.add(Calendar.DAY_OF_MONTH, 2)
        return isToday(c.time)
    }

    /**
     * 是否是明天
     * @param date 传入的时间
     * @return
     */
    private fun isTomorrowDay(date: Date): Boolean {
        val today = Date()
        // Compares raw fields, so it matches only when both dates share year and month and the
        // day-of-month is exactly one greater.
        return date.year == today.year && date.month == today.month && date.date - 1 == today.date
    }

    /**
     * 是否是后天
     * @param date 传入的时间
     * @return
     */
    private fun isAfterTomorrowDay(date: Date): Boolean {
        val today = Date()
        // Matches only within the same year and month, with the day-of-month exactly two greater.
        return date.year == today.year && date.month == today.month && date.date - 2 == today.date
    }

    /**
     * 判断是否是本周
     * @param date 传入的时间
     * @return
     */
    private fun isThisWeek(date: Date): Boolean = isSameWeekWithToday(date)

    /**
     * 是否是本周
     */
    fun isSameWeekWithToday(date: Date): Boolean {
        val c1 = Calendar.getInstance()
        val c2 = Calendar.getInstance()

        c1.time = Date()
        c2.time = date

        // Only WEEK_OF_YEAR is compared, not the year, and the callers here test isThisYear first.
        // Week boundaries follow the default locale's first day of the week.
        return c1.get(Calendar.WEEK_OF_YEAR) == c2.get(Calendar.WEEK_OF_YEAR)
    }

    /**
     * 是否是今年
     * @param date 传入的时间
     * @return
     */
    private fun isThisYear(date: Date): Boolean {
        val today = Date()
        // Date.year counts years since 1900, so comparing it with now's value is the same as
        // comparing calendar years.
        return date.year == today.year
    }

    /**
     * Formats with the full yyyy-MM-dd HH:mm:ss pattern.
     */
    fun calenderToString(calendar: Calendar): String = allSimpleDateFormat.format(calendar.time)

    /**
     * @param srcStr yyyy-MM-dd HH:mm
     * @return 明天 HH:mm
     */
    fun findFormat(srcStr: String): String {
        // Forward-looking counterpart to dateFormatTime: it labels today, tomorrow and the day
        // after before falling back to weekday, month-day or full date. An unparseable string
        // throws ParseException out of this method.
        val date: Date = SimpleDateFormat("yyyy-MM-dd HH:mm").parse(srcStr) ?: return "未知"
        return if (isThisYear(date)) {
            when {
                isToday(date) -> "今天 " + SimpleDateFormat("HH:mm").format(date)
                isTomorrowDay(date) -> "明天 " + SimpleDateFormat("HH:mm").format(date)
                isAfterTomorrowDay(date) -> "后天 " + SimpleDateFormat("HH:mm").format(date)
                isThisWeek(date) -> {
                    var week: String? = null
                    if (date.day == 1)
                        week = "周一"
                    if (date.day == 2)
                        week = "周二"
                    if (date.day == 3)
                        week = "周三"
                    if (date.day == 4)
                        week = "周四"
                    if (date.day == 5)
                        week = "周五"
                    if (date.day == 6)
                        week = "周六"
                    if (date.day == 0)
                        week = "周日"
                    week + " " + SimpleDateFormat("HH:mm").format(date)
                }
                else -> SimpleDateFormat("MM-dd HH:mm").format(date)
            }
        } else
            SimpleDateFormat("yyyy-MM-dd HH:mm").format(date)
    }

    /**
     * @param oriTime yyyy-MM-dd HH:mm:ss
     * @param type 1：拼房 2：泡吧 3：逛景点 4:逛学校 5:吃饭 6:玩
     */
    fun enterInvMessage(oriTime: String, type: Int, money: String, address: String): String {
        // Builds a chat message about an invitation from its start time, activity type, budget and
        // place. An unknown type uses the same activity text as type 6.
        val date1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(oriTime) ?: return "我对你发布的邀约感兴趣，聊聊具体的吧"
        val today = when {
            isToday(date1) -> "今天"
            isTomorrowDay(date1) -> "明天"
            isAfterTomorrowDay(date1) -> "后天"
            else -> SimpleDateFormat("MM月dd日").format(date1)
        }
        val time = when {
            // Hours are split into four buckets: below 11, 11–13, 14–16, and 17 and up. For
            // example, hour 13 picks the second label.
            date1.hours < 11 -> "上午"
            date1.hours < 14 -> "中午"
            date1.hours < 17 -> "下午"
            else -> "晚上"
        }
        val doWhat = when (type) {
            1 -> "拼房"
            2 -> "泡吧"
            3 -> "逛景点"
            4 -> "逛学校"
            5 -> "吃饭"
            6 -> "玩"
            else -> "玩"
        }
        // Strips ".00", so "50.00" becomes "50". A result of "0" is shown as the no-limit text
        // instead of an amount.
        val moneyNum = money.replace(".00", "")
        // Minutes are zero-padded but hours are not, so 9 hours and 5 minutes renders as 9:05.
        return "我对你发布的邀约" + "(" + today + time + date1.hours + ":" + (if (date1.minutes < 10) "0" + date1.minutes else date1.minutes) + "想找人一起在" + address + doWhat + ",预算" + (if (moneyNum == "0") "不限" else moneyNum + "元") + ")感兴趣,聊聊具体的吧"
    }

    fun timeIsToday(time: String): Boolean {
        // Uses an exact string comparison, so time must be a bare yyyy-MM-dd. A value that carries
        // a clock part never matches.
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        return today == time
    }

    fun timeHowDay(time: String?): String {
        if (time == null || time.isEmpty()) return "未知"
        // A non-empty string that fails the full pattern throws ParseException out of this method.
        val date: Date = allSimpleDateFormat.parse(time) ?: return "未知"
        val calendar = Calendar.getInstance()
        if (isThisYear(date)) {
            // today is read before calendar.time is overwritten. The difference uses DAY_OF_YEAR,
            // which is only meaningful within one year, as isThisYear ensures. A diff of 3 gives
            // "3" plus the days-later suffix. Past dates and diffs of 10 or more fall through to
            // the first ten characters, the yyyy-MM-dd part.
            val today = calendar.get(Calendar.DAY_OF_YEAR)
            calendar.time = date
            val day = calendar.get(Calendar.DAY_OF_YEAR)
            val diff = day - today
            if (diff == 0)
                return "今天"
            else if (diff in 1..9)
                return "" + diff + "天后"
        }
        return time.substring(0, 10)
    }

    // 当前时间是否已超过 time
    fun isOverTime(time: String?): Boolean {
        if (time == null || time.isEmpty()) {
            return false
        }
        // Falls back to the date-only pattern when the full pattern fails. A date-only value means
        // local midnight, so it counts as passed from the start of that day. If both parses fail,
        // the second ParseException propagates.
        val date: Date = try {
            allSimpleDateFormat.parse(time)
        } catch (e: Exception) {
            SimpleDateFormat("yyyy-MM-dd").parse(time)
        } ?: return false
        val nowDate = Calendar.getInstance().time
        return nowDate.after(date)
    }

    fun getDurationMin(time1: Long, time2: Long): String {
        // Formats the whole seconds between the two instants as mm:ss. For example, 125000 ms
        // gives num 125, min 2, sec 5, "02:05", and 7000 ms gives "00:07". Minutes are not capped
        // at 59, so 3600 s gives "60:00".
        val num = (time2 - time1) / 1000
        return when {
            num < 10 -> "00:0$num"
            num < 60 -> "00:$num"
            else -> {
                val min = num / 60
                val sec = num - 60 * min
                "${if (min < 10) "0$min" else min.toString()}:${if (sec < 10) "0$sec" else sec.toString()}"
            }
        }
    }

}
