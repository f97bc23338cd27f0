package com.mitano.traffic.library.utils;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 常用的字符串工具
 */
public class CommonUtils {

	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	private static final Pattern UNICODE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

	/**
	 * null, "" and the text "null" all count as empty.
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0 || "null".equals(str);
	}

	/**
	 * 11位大陆手机号: 1, then 3-9, then nine digits.
	 */
	public static boolean isMobile(String str) {
		return MOBILE.matcher(str).matches();
	}

	/**
	 * Shows an amount in M as M or, from 1024M on, as G: whole amounts without decimals ("500M",
	 * "2G"), others with two ("12.50M", "1.46G").
	 */
	public static String convertTraffic(String traffic) {
		// Example: "1536" is 1.5G and shows "1.50G"; "2048" shows "2G"; "500" shows "500M".
		double value = Double.parseDouble(traffic);
		String unit = "M";
		if (value >= 1024) {
			value = value / 1024;
			unit = "G";
		}
		// A whole value is printed as a long, so it reads "2G", not "2.00G".
		if (value == Math.floor(value)) {
			return (long) value + unit;
		}
		return new DecimalFormat("##0.00").format(value) + unit;
	}

	/**
	 * Decodes the \\uXXXX escapes in server text; the rest is kept as it is.
	 */
	public static String decodeUnicodeStr(String str) {
		Matcher matcher = UNICODE.matcher(str);
		StringBuffer sb = new StringBuffer();
		while (matcher.find()) {
			char ch = (char) Integer.parseInt(matcher.group(1), 16);
			// quoteReplacement keeps a decoded '$' or '\' from being read as a group reference.
			matcher.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(ch)));
		}
		matcher.appendTail(sb);
		return sb.toString();
	}
}
