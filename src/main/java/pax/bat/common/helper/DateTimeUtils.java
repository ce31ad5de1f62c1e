/*
 * Date helpers built on Calendar and SimpleDateFormat. They shift the current time or a
 * millisecond value, format now, convert between fixed day-first and year-first layouts, and
 * compare or subtract two strings parsed with one pattern. Each call builds its own formatter
 * objects and keeps no state. A parse failure is printed and replaced by a fallback value: 0, null
 * or false, depending on the method.
 */
package pax.bat.common.helper;

import android.os.Build;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    /**
     * The count is added as given, so a past day needs a negative value: -7 yields the moment
     * seven days before now, at the current time of day.
     */
    public Date getDateBeforeCurrent(int days) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, days);

        return cal.getTime();
    }

    /**
     * Formats the present moment as year-month-day with the default locale.
     */
    public static String currentDate()
    {
        String date = new SimpleDateFormat( "yyyy-MM-dd", Locale.getDefault() ).format( new Date() );
        return ( date );
    }

    /**
     * @return current time in milliseconds, less one second
     */
    public long getCurrentTimeInMillis() {
        return System.currentTimeMillis() - 1000;
    }
    /**
     * Calendar month arithmetic clamps the day: a value on day 31 plus one month lands on the last
     * day of a shorter month, and negative counts go back.
     */
    public long addMonthsInDate(long minDate, int addMonths) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(minDate);
        calendar.add(Calendar.MONTH, addMonths);
        return calendar.getTimeInMillis();
    }

    /**
     * Parses with the default locale; a string the pattern rejects is logged and gives 0, which
     * callers cannot tell apart from the epoch itself.
     */
    public  long stringToTimeMillis(String date,String dateFormat) {
        long time = 0;
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        try {
            Date mDate = sdf.parse(date);
            time = mDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public String getCurrentDate(String dateFormat) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat(dateFormat);
        String formattedDate = df.format(c.getTime());
        return formattedDate;
    }


    /**
     * Rewrites a year-month-day string as day-month-year; the result stays null when parsing
     * fails.
     */
    public static String getFormatedDate(String date) {
        String time = null;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat formatIn = new SimpleDateFormat("yyyy-MM-dd");
            calendar.setTime(formatIn.parse(date));

            time = sdf.format(calendar.getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Inverse of getFormatedDate: day-month-year in, year-month-day out, and null on a parse
     * failure.
     */
    public static String getFormatedDate2(String date) {
        String time = null;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat formatIn = new SimpleDateFormat("dd-MM-yyyy");
            calendar.setTime(formatIn.parse(date));

            time = sdf.format(calendar.getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Keeps only the date part of a year-month-day hour:minute:second string; the time is parsed
     * but left out of the output.
     */
    public static String getFormatedDate1(String date) {
        String time = null;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat formatIn = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            calendar.setTime(formatIn.parse(date));

            time = sdf.format(calendar.getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * True when str1 is the same moment as str2 or later; an unparsable string leaves the result
     * false, the same as an earlier str1.
     */
    public boolean compareDates(String str1, String str2, String dateFormat) {
        Date date1 = null;
        Date date2 = null;
        boolean isValid = false;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.UK);
            // On API 23 the AM and PM markers in both inputs are rewritten as a.m. and p.m., the
            // marker text the Locale.UK formatter is matched against there.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                str1 = str1.replace("AM", "a.m.");
                str1 = str1.replace("PM", "p.m.");
                str2 = str2.replace("AM", "a.m.");
                str2 = str2.replace("PM", "p.m.");
            }
            date1 = formatter.parse(str1);
            date2 = formatter.parse(str2);
            if (date1.compareTo(date2) >= 0) {
                isValid = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isValid;
    }

    public long dateDifferenceInTime(String str1, String str2, String dateFormat) {
        Date d1 = null;
        Date d2 = null;
        long different = 0;
        try {
            SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.UK);
            // Same API 23 marker rewrite as in compareDates, so both strings parse on that
            // release.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                str1=str1.replace("AM","a.m.");
                str1=str1.replace("PM","p.m.");
                str2=str2.replace("AM","a.m.");
                str2=str2.replace("PM","p.m.");
            }
            d1 = format.parse(str1);
            d2 = format.parse(str2);

            //in milliseconds
            different = d2.getTime() - d1.getTime();

            // Whole minutes from str1 to str2, negative when str2 is earlier and truncated toward
            // zero: a 150,000 ms gap gives 150 s, then 2.
            return (different/1000)/60;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only on a parse failure, so 0 also stands for an error.
        return 0;
    }
}
