/*
 * Pins the default time zone to UTC around each test, so the formatted dates do not depend on the
 * host. One test checks that the millisecond and second formatters give the same minute; the other
 * checks the relative-time labels just past each boundary.
 */
package com.brivevel.hgsp.myimageselecte.utils;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The list screens pass milliseconds to the "000" variant and seconds to the other. */
public class TimeUtilTest {
    private TimeZone saved;

    @Before
    public void utc() {
        saved = TimeZone.getDefault();
        // The old zone is saved so restore can put it back after each test.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void millisAndSecondsGiveTheSameMinute() {
        // 1600000000123 ms and 1600000000 s are the same instant; the extra 123 ms vanish at
        // minute precision.
        assertEquals("2020-09-13 12:26", TimeUtil.stampToYyyyMMddHHmm000(1600000000123L));
        assertEquals("2020-09-13 12:26", TimeUtil.stampToYyyyMMddHHmm(1600000000L));
    }

    @Test
    public void relativeTimeCountsBackFromNow() {
        // getTimeRange takes epoch seconds as a string, so now is taken in seconds.
        long now = System.currentTimeMillis() / 1000;
        assertEquals("刚刚", TimeUtil.getTimeRange("" + (now - 10)));
        // The extra five seconds keep each case just past its boundary, even if the test runs
        // slowly.
        assertEquals("5分钟前", TimeUtil.getTimeRange("" + (now - 300 - 5)));
        assertEquals("3小时前", TimeUtil.getTimeRange("" + (now - 3 * 3600 - 5)));
        assertEquals("2天前", TimeUtil.getTimeRange("" + (now - 2 * 86400 - 5)));
        assertEquals("10分钟前在线", TimeUtil.getTimeRangeOnline("" + (now - 600 - 5)));
    }
}
