/*
 * Formats strings for display: shortens counts, masks phone and ID numbers, adds thousands
 * separators and strips spaces.
 */
package com.melsatix.core.utilities;

import android.text.TextUtils;

public class StrUtils {

    public static String getReadNum(int num) {
        if (num < 10000) {
            return num + "";
        }
        // Integer division: 25000 gives "2W".
        return num / 10000 + "W";
    }

    public static String setPhoneStr(String phone) {
        // Keeps characters 0-2 and 7-10, so needs at least 11 characters: 13812345678 becomes
        // 138****5678.
        return TextUtils.isEmpty(phone) ? "" : phone.substring(0, 3) + "****" + phone.substring(7, 11);
    }

    public static String setIdCardStr(String IdCard) {
        if (IdCard.length() > 8) {
            // One asterisk per character between the first four and last four.
            String phoneNum = IdCard.substring(4, IdCard.length() - 4);
            StringBuilder str1 = new StringBuilder();
            for (int i = 0; i < phoneNum.length(); i++) {
                str1.append("*");
            }
            return TextUtils.isEmpty(IdCard) ? "" : (IdCard.substring(0, 4) + str1 + IdCard.substring(IdCard.length() - 4));
        }
        return IdCard;
    }

    public static StringBuilder setComma(String str) {
        StringBuilder sb = new StringBuilder(str);// 接收字符串
        // Inserts from the right: "1234567" gets commas at 4, then 1, giving "1,234,567".
        for (int i = str.length() - 3; i > 0; i -= 3) {
            sb.insert(i, ",");
        }
        return sb;
    }

    // 去掉字符串中的所有空格
    public static String getkg(String text) {
        text = text.replaceAll(" +", "");
        return text;
    }
}
