/*
 * Pins down the static date string conversions of DateTimeUtils and its instance comparison,
 * minute difference, parsing and month arithmetic. It also covers what each returns when its input
 * fails to parse: null for the conversions, false for the comparison, and 0 for both the
 * difference and the millisecond parse.
 */
package pax.bat.common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateTimeUtilsTest {
    /**
     * Day first, 24-hour clock with seconds; some cases pass a 12-hour format with an AM/PM marker
     * instead, to show that the format argument is used.
     */
    private static final String FORMAT = "dd-MM-yyyy HH:mm:ss";
    private final DateTimeUtils dateTimeUtils = new DateTimeUtils();

    @Test
    public void conversionsTurnEachFormatIntoTheOtherAndGiveNullWhenTheInputDoesNotParse() {
        // Year-first input comes out day first; a slash-separated input does not parse and gives
        // null.
        assertEquals("15-03-2027", DateTimeUtils.getFormatedDate("2027-03-15"));
        assertNull(DateTimeUtils.getFormatedDate("15/03/2027"));
        assertEquals("2027-03-15", DateTimeUtils.getFormatedDate2("15-03-2027"));
        assertNull(DateTimeUtils.getFormatedDate2("2027/03/15"));
        // This conversion drops the time part, and an input without a time gives null.
        assertEquals("2027-03-15", DateTimeUtils.getFormatedDate1("2027-03-15 10:20:30"));
        assertNull(DateTimeUtils.getFormatedDate1("2027-03-15"));
    }

    @Test
    public void compareDatesIsTrueWhenTheFirstIsTheSameInstantOrLater() {
        assertTrue(dateTimeUtils.compareDates("15-03-2027 10:00:01", "15-03-2027 10:00:00", FORMAT));
        // The same instant counts as true, so the first date may be equal to or later than the
        // second.
        assertTrue(dateTimeUtils.compareDates("15-03-2027 10:00:00", "15-03-2027 10:00:00", FORMAT));
        assertFalse(dateTimeUtils.compareDates("14-03-2027 10:00:00", "15-03-2027 10:00:00", FORMAT));
        // An unparsable first date gives false rather than an exception.
        assertFalse(dateTimeUtils.compareDates("tomorrow", "15-03-2027 10:00:00", FORMAT));
        // 1:30 PM comes after 10:00 AM only when the AM/PM marker is read, which the given format
        // supplies.
        assertTrue(dateTimeUtils.compareDates("15-03-2027 01:30 PM", "15-03-2027 10:00 AM", "dd-MM-yyyy hh:mm a"));
    }

    @Test
    public void dateDifferenceIsInWholeMinutesTruncatedTowardZero() {
        // Ninety seconds gives 1 minute and minus ninety gives -1, so the result is truncated
        // toward zero; a date with no time part gives 0.
        assertEquals(1, dateTimeUtils.dateDifferenceInTime("15-03-2027 10:00:00", "15-03-2027 10:01:30", FORMAT));
        assertEquals(-1, dateTimeUtils.dateDifferenceInTime("15-03-2027 10:01:30", "15-03-2027 10:00:00", FORMAT));
        assertEquals(0, dateTimeUtils.dateDifferenceInTime("15-03-2027", "15-03-2027 10:00:00", FORMAT));
        // From 10:00 AM to 1:30 PM is 3 h 30 min, which is 210 minutes.
        assertEquals(210, dateTimeUtils.dateDifferenceInTime("15-03-2027 10:00 AM", "15-03-2027 01:30 PM", "dd-MM-yyyy hh:mm a"));
    }

    @Test
    public void addMonthsAndStringToTimeMillis() throws Exception {
        // The expected values come from SimpleDateFormat in the same default time zone, so the
        // test holds in any zone it runs in.
        long march = new SimpleDateFormat(FORMAT).parse("15-03-2027 10:00:00").getTime();
        assertEquals(march, dateTimeUtils.stringToTimeMillis("15-03-2027 10:00:00", FORMAT));
        assertEquals(0, dateTimeUtils.stringToTimeMillis("March", FORMAT));
        assertEquals(new SimpleDateFormat(FORMAT).parse("15-05-2027 10:00:00").getTime(),
                dateTimeUtils.addMonthsInDate(march, 2));
        // Adding one month to day 31 of January lands on the last day of February, the 28th, with
        // the time of day kept.
        assertEquals(new SimpleDateFormat(FORMAT).parse("28-02-2027 10:00:00").getTime(),
                dateTimeUtils.addMonthsInDate(new SimpleDateFormat(FORMAT).parse("31-01-2027 10:00:00").getTime(), 1));
    }
}
