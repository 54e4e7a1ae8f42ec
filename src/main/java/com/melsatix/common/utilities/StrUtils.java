package com.melsatix.common.utilities;

import android.text.TextUtils;

/**
 * 字符串格式转换工具类
 */
public class StrUtils {
	/**
	 * 阅读数格式化，达到一万时以W为单位显示
	 * @param strNum 阅读数
	 * @return 格式化后的阅读数
	 */

	public static String getReadNum(int strNum){
		if(strNum < 10000){
			return strNum+"";
		}
		// Integer division drops the remainder: 25999 gives "2W".
		int j = strNum/10000;
		return  j+"W";
	}
	/**
	 * 手机号数组中部数字显示
	 * @param str 手机号String
	 * @return 手机号相关数字string
	 */
	public static String setPhoneStr(String str) {
		if (TextUtils.isEmpty(str)) {
			return "";
		}
		// Assumes an 11-digit number: keeps digits 0-2 and 7-10 and masks the middle four, so any
		// shorter non-empty string throws.
		return str.substring(0,3)+"****"+str.substring(7,11);
	}

	/**
	 * 身份证 数组中部数字显示*
	 * @param idCard 身份证String
	 * @return 身份证相关数字string
	 */
	public static String setIdCardStr(String idCard) {
		if (idCard.length() > 8){

			StringBuilder sb = new StringBuilder();
			String str2 = idCard.substring(4,idCard.length() - 4);

			for (int j = 0;j < str2.length();j++){
				sb.append("*");
			}
			if (!(TextUtils.isEmpty(idCard))) {
				// Keeps the first and last four characters and stars the rest, e.g. 18 characters
				// give 4 + 10 stars + 4.
				return idCard.substring(0,4)+sb+idCard.substring(idCard.length() - 4);
			} else{
				return "";
			}
		} else{
			return idCard;
		}


	}

	/**
	 * 数字 ，分割
	 * @param str 数字string
	 * @return 数字string
	 */

	public static StringBuilder setComma(String str) {

		StringBuilder sb = new StringBuilder(str);

		// Inserts from the right every three digits, so earlier indices stay valid; "1234567"
		// becomes "1,234,567". Assumes digits only, with no sign or decimal part.
		for(int i = str.length()-3;i>0;i-=3) {
			sb.insert(i, ",");
		}

		return sb;
	}

	/**
	 * 去除字符串中的所有空格
	 */
	public static String getkg(String str) {
		return str.replaceAll(" +","");

	}

}
