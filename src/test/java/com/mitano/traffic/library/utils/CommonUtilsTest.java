/*
 * Pins the input rules of four CommonUtils string helpers with sample values.
 */
package com.mitano.traffic.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CommonUtilsTest {

	@Test
	public void emptyIsNullBlankOrTheWordNull() {
		assertTrue(CommonUtils.isEmpty(null));
		assertTrue(CommonUtils.isEmpty(""));
		// The literal text "null" counts as empty, but "0" does not.
		assertTrue(CommonUtils.isEmpty("null"));
		assertFalse(CommonUtils.isEmpty("0"));
	}

	@Test
	public void mobileIsElevenDigitsFromOneThreeToOneNine() {
		assertTrue(CommonUtils.isMobile("13800138000"));
		assertTrue(CommonUtils.isMobile("19912345678"));
		// A number starting with 12 fails, and so do ten digits, twelve digits and a letter.
		assertFalse(CommonUtils.isMobile("12800138000"));
		assertFalse(CommonUtils.isMobile("1380013800"));
		assertFalse(CommonUtils.isMobile("138001380001"));
		assertFalse(CommonUtils.isMobile("1380013800a"));
	}

	@Test
	public void trafficBelow1024IsMegabytesAndFrom1024Gigabytes() {
		assertEquals("1023M", CommonUtils.convertTraffic("1023"));
		// Values below 1024 stay in megabytes with two decimals unless they are whole. For 1500,
		// 1500 / 1024 = 1.4648, which prints as 1.46G, and 1024 gives 1G.
		assertEquals("12.50M", CommonUtils.convertTraffic("12.5"));
		assertEquals("1G", CommonUtils.convertTraffic("1024"));
		assertEquals("1.46G", CommonUtils.convertTraffic("1500"));
	}

	@Test
	public void unicodeEscapesAreDecodedAndOtherTextKept() {
		assertEquals("user 不存在!", CommonUtils.decodeUnicodeStr("user \\u4e0D\\u5b58\\u5728!"));
	}
}
