/*
 * Turns epoch timestamps and second or millisecond counts into display strings, using shared
 * static SimpleDateFormat instances that the static initializer builds once when the class loads.
 * The relative-date methods read the message time and the current time into two Calendar objects
 * and pick one layout: today, yesterday (tested by isYesterday), same year or another year. Labels
 * come from string resources through ResourceUtils. Several entry points accept either seconds or
 * milliseconds and treat a 10-digit value as seconds. The duration helpers split a count into
 * hours, minutes and seconds and zero-pad each printed field.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class TimeFormatter {

    public transient char charValue;

    public transient long longValue;

    /**
     * This is the only formatter built with Locale.CHINA. It uses the same pattern string as
     * yearMonthDay, so the two outputs can differ only in locale-dependent text.
     */
    public static final SimpleDateFormat chinaDateFormat;

    public static final SimpleDateFormat timeFormat;

    public static final SimpleDateFormat yearMonthDay;

    public static final SimpleDateFormat shortTimeFormat;

    public static final SimpleDateFormat timestampFormat;

    public static final SimpleDateFormat shortDateFormatUppercase;

    public static final SimpleDateFormat shortDateTimeFormat;

    public static final SimpleDateFormat longDateFormatUppercase;

    public static final SimpleDateFormat yearMonthFormatUppercase;

    public static final SimpleDateFormat timestampFormatUppercase;

    public static final SimpleDateFormat longDateFormatUppercaseTwo;

    public static final SimpleDateFormat hourMinuteSecondFormat;

    /**
     * Built from the same pattern string as timeFormat, but kept as its own instance for the
     * yesterday label.
     */
    public static final SimpleDateFormat yesterdayTimeFormat;

    public static final SimpleDateFormat hourMinuteFormat;

    public static final SimpleDateFormat longFormatCN;

    static {
        StringDecoder.decode("IhsPTw8rFhpLNh0MCg===");
        chinaDateFormat = new SimpleDateFormat(StringDecoder.decode("FgseV0MiOkNKB0ktLksCH11dHQ==="), Locale.CHINA);
        // Every formatter below except chinaDateFormat shares this one locale. SimpleDateFormat
        // instances are not synchronized, so callers on several threads must not use these shared
        // statics at the same time without their own locking.
        Locale locale = new Locale(StringDecoder.decode("Chw=="));
        timeFormat = new SimpleDateFormat(StringDecoder.decode("JzpdQwM=="), locale);
        yearMonthDay = new SimpleDateFormat(StringDecoder.decode("FgseV0MiOkNKB0ktLksCH11dHQ==="), locale);
        shortTimeFormat = new SimpleDateFormat(StringDecoder.decode("FgseV0MiOkNKBw==="), locale);
        timestampFormat = new SimpleDateFormat(StringDecoder.decode("FgseV0MiOkNKB0ktLksCHw==="), locale);
        new SimpleDateFormat(StringDecoder.decode("FgseV0AiOkBKBw==="), locale);
        shortDateFormatUppercase = new SimpleDateFormat(StringDecoder.decode("Ij9KSgo=="), locale);
        shortDateTimeFormat = new SimpleDateFormat(StringDecoder.decode("Ij9KSgpPPyYUDgQ=="), locale);
        longDateFormatUppercase = new SimpleDateFormat(StringDecoder.decode("FgtKYyNCEwo=="), locale);
        new SimpleDateFormat(StringDecoder.decode("FgtKYyNCEwoOKyFfCxw=="), locale);
        new SimpleDateFormat(StringDecoder.decode("Ij9JSgo=="), locale);
        yearMonthFormatUppercase = new SimpleDateFormat(StringDecoder.decode("CxZIYyNADhdXGkktLksCHw==="), locale);
        timestampFormatUppercase = new SimpleDateFormat(StringDecoder.decode("CxZIYyNPPyYUDgQ=="), locale);
        longDateFormatUppercaseTwo = new SimpleDateFormat(StringDecoder.decode("CxZIYyNADhdXGkktLksCH11dHQ==="), locale);
        hourMinuteSecondFormat = new SimpleDateFormat(StringDecoder.decode("JzpdQwNVBB0=="), locale);
        new SimpleDateFormat(StringDecoder.decode("Ah9dXR0=="), locale);
        new SimpleDateFormat(StringDecoder.decode("FgseV0MiOkNKB0QtLl8CH0ldHQ==="), locale);
        new SimpleDateFormat(StringDecoder.decode("Ij9ISgpADhcOKyFfCxw=="), locale);
        new SimpleDateFormat(StringDecoder.decode("JzpdQwNVBB0UMDo2="), locale);
        new SimpleDateFormat(StringDecoder.decode("FgseV0MiOkNKB0QtLl8CH0ldHUEkPX0=="), locale);
        new SimpleDateFormat(StringDecoder.decode("FgseVyMiEwpmKwQIFQI=="), locale);
        yesterdayTimeFormat = new SimpleDateFormat(StringDecoder.decode("JzpdQwM=="), locale);
        new SimpleDateFormat(StringDecoder.decode("Ah8=="), locale);
        new SimpleDateFormat(StringDecoder.decode("Jzo=="), locale);
        hourMinuteFormat = new SimpleDateFormat(StringDecoder.decode("FgseVyMiEwo=="), locale);
        longFormatCN = new SimpleDateFormat(StringDecoder.decode("Ij9ISgpADhdXGkktLksCHw==="), locale);
    }

    public static String formatYesterday(long timestamp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Builds the result as the yesterday resource label, then a short separator, then the time
        // from yesterdayTimeFormat in the default time zone.
        return ResourceUtils.getString(R.string.mihaa_yesterday) + StringDecoder.decode("Tw===") + yesterdayTimeFormat.format(new Date(timestamp));
    }

    public static String formatMonthDay(long timestamp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return shortTimeFormat.format(new Date(timestamp));
    }

    public static String formatChineseDate(long timestamp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return chinaDateFormat.format(new Date(timestamp));
    }

    public static String formatShortDate(long timestampSec) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Input is in seconds and is scaled to milliseconds here. formatShortTimestamp uses the
        // same formatter but takes milliseconds.
        return longDateFormatUppercaseTwo.format(new Date(timestampSec * 1000L));
    }

    public static String formatFullTimestamp(long timestamp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return longDateFormatUppercase.format(new Date(timestamp));
    }

    public static String formatLongCN(long timestamp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return longFormatCN.format(new Date(timestamp));
    }

    public static String formatShortTimestamp(long timestamp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return longDateFormatUppercaseTwo.format(new Date(timestamp));
    }

    public static String formatMinute(long timestamp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return hourMinuteSecondFormat.format(new Date(timestamp));
    }

    public static String formatShortMonthDay(long timestamp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return shortDateTimeFormat.format(new Date(timestamp));
    }

    public static String parseChineseDate(long timestamp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return yearMonthDay.format(new Date(timestamp));
    }

    /**
     * Formats a count of seconds as [hh:][mm:]ss. Each printed field has at least two digits, and
     * whole days are removed and never printed.
     */
    public static String formatDuration(long seconds) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        long totalSeconds = seconds;
        long dayRest = totalSeconds % 86400L;
        // Because 86400 is a multiple of 3600, this value also equals the remainder within the
        // day's last hour. That is why the day branch can reuse it.
        long s = totalSeconds % 3600L;
        long h;
        long m;
        // From one day up, whole days are subtracted and only the remainder is formatted. For
        // example, 90061 leaves rest 3661, which gives h 1, m 1, s 1 and the output 01:01:01. An
        // exact 86400 leaves all fields zero and gives 00.
        if (totalSeconds >= 86400L) {
            long d = totalSeconds / 86400L;
            if (dayRest == 0L) {
                m = 0L;
                h = 0L;
                s = 0L;
            } else {
                long rest = totalSeconds - d * 86400L;
                if (rest < 3600L || rest >= 86400L) {
                    if (rest < 3600L) {
                        m = rest / 60L;
                        s = rest % 60L;
                        if (s != 0L) {
                            h = 0L;
                        } else {
                            h = 0L;
                            s = 0L;
                        }
                    } else {
                        m = 0L;
                        h = 0L;
                        s = 0L;
                    }
                } else {
                    h = rest / 3600L;
                    if (s == 0L) {
                        m = 0L;
                        s = 0L;
                    } else if (s < 60L) {
                        if (s < 60L) {
                            m = 0L;
                        } else {
                            m = 0L;
                            s = 0L;
                        }
                    } else {
                        m = s / 60L;
                        s %= 60L;
                        if (s == 0L) {
                            s = 0L;
                        }
                    }
                }
            }
        } else if (totalSeconds < 3600L || totalSeconds >= 86400L) {
            // Under an hour, there is no hour field. For example, 125 gives m 2, s 5 and the
            // output 02:05, while 45 gives m 0 and just 45.
            if (totalSeconds < 3600L) {
                m = totalSeconds / 60L;
                s = totalSeconds % 60L;
                if (s != 0L) {
                    h = 0L;
                } else {
                    h = 0L;
                    s = 0L;
                }
            } else {
                m = 0L;
                h = 0L;
                s = 0L;
            }
        } else {
            // From one hour up to one day, the hour count comes first and the leftover within the
            // hour is split. For example, 3725 gives h 1, then s 125, which splits into m 2 and s
            // 5, so the output is 01:02:05.
            h = totalSeconds / 3600L;
            if (s != 0L) {
                if (s >= 60L) {
                    m = s / 60L;
                    s %= 60L;
                    if (s == 0L) {
                        s = 0L;
                    }
                } else if (s < 60L) {
                    m = 0L;
                } else {
                    m = 0L;
                    s = 0L;
                }
            } else {
                m = 0L;
                s = 0L;
            }
        }
        StringBuffer sb = new StringBuffer();
        if (h > 0L) {
            sb.append(h < 10L ? "0" + h : Long.valueOf(h)).append(":");
        }
        // Any zero field is dropped, not just a leading one. For example, 3605 seconds gives h 1,
        // m 0, s 5 and prints 01:05. The seconds field is always printed.
        if (m > 0L) {
            sb.append(m < 10L ? "0" + m : Long.valueOf(m)).append(":");
        }
        sb.append(s < 10L ? "0" + s : Long.valueOf(s));
        return sb.toString();
    }

    public static int daysBetween(long startTimestamp, long endTimestamp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The long division already truncates toward zero before Math.floor sees the value. So a
        // gap of minus 1.5 days yields -1, and any gap under 24 hours yields 0.
        return (int) Math.floor((endTimestamp - startTimestamp) / 86400000L);
    }

    /**
     * The day of the timestamp (ms) as whole days since the epoch, in text: 4 days later the
     * number is 4 larger (InitCheckNoticeTipsContinuation compares two of them).
     */
    public static String formatUnixTimestamp(long timestamp) {
        // Plain epoch division counts UTC days, so this number changes at UTC midnight, not local
        // midnight.
        return String.valueOf(timestamp / 86400000L);
    }

    public static String formatIsoTimestamp(String unixTimestamp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        long ms = 0L;
        try {
            // The string is read as seconds. For example, "1700000000" becomes 1700000000000 ms
            // before formatting.
            long sec = Long.parseLong(unixTimestamp);
            ms = sec * 1000L;
        } catch (Exception e) {
            // unparsable input falls back to the epoch
        }
        return timestampFormatUppercase.format(new Date(ms));
    }

    public static String formatTime(long timestamp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return timeFormat.format(new Date(timestamp));
    }

    public static String formatTimestamp(long timestamp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return timestampFormat.format(new Date(timestamp));
    }

    /**
     * Today shows only the time, yesterday shows the label plus the time, a date in the current
     * year uses the short layout and an older date uses the long layout. The timestamp must be in
     * milliseconds, and day boundaries follow the device's default time zone.
     */
    public static String formatDate(Context context, long timestamp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        String result = "";
        Calendar msgCal = Calendar.getInstance();
        msgCal.setTimeInMillis(timestamp);
        Calendar nowCal = Calendar.getInstance();
        int msgYear = msgCal.get(Calendar.YEAR);
        int nowYear = nowCal.get(Calendar.YEAR);
        int msgMonth = msgCal.get(Calendar.MONTH);
        int nowMonth = nowCal.get(Calendar.MONTH);
        int msgDay = msgCal.get(Calendar.DAY_OF_MONTH);
        int nowDay = nowCal.get(Calendar.DAY_OF_MONTH);
        // The day matches today only when year, month and day of month all match, so the same date
        // in another month or year is not today.
        if (msgYear == nowYear && msgMonth == nowMonth && msgDay == nowDay) {
            result = formatTime(timestamp);
        } else if (isYesterday(msgCal, nowCal)) {
            result = formatYesterday(timestamp);
        } else if (msgYear == nowYear) {
            result = formatShortDateUppercase(timestamp);
        } else if (msgYear != nowYear) {
            // This test is true whenever the earlier ones fail, so result is never left empty
            // here.
            result = formatFullTimestamp(timestamp);
        }
        return result;
    }

    public static String formatYearMonth(long timestamp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return yearMonthFormatUppercase.format(new Date(timestamp));
    }

    public static String formatHourMinute(long timestamp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return hourMinuteFormat.format(new Date(timestamp));
    }

    public static String formatShortDateUppercase(long timestamp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return shortDateFormatUppercase.format(new Date(timestamp));
    }

    /**
     * Splits milliseconds into hours, minutes and seconds and always prints minutes and seconds.
     */
    public static String formatElapsedTime(long durationMs) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Zero and negative durations return a fixed string instead of being formatted.
        if (durationMs <= 0) {
            return StringDecoder.decode("X0JdHl4==");
        }
        // Milliseconds are truncated to whole seconds, so 999 ms prints 00:00. For example, 65000
        // ms prints 01:05 and 3725000 ms prints 01:02:05, since the hour field appears only from
        // 3600 seconds up.
        long totalSec = durationMs / 1000;
        long h = totalSec / 3600;
        long rest = totalSec - h * 3600;
        long m = rest / 60;
        long s = rest - m * 60;
        StringBuffer sb = new StringBuffer();
        if (h > 0) {
            if (h < 10) sb.append("0");
            sb.append(h);
            sb.append(":");
        }
        if (m < 10) sb.append("0");
        sb.append(m);
        sb.append(":");
        if (s < 10) sb.append("0");
        sb.append(s);
        return sb.toString();
    }

    public static String formatDateWithWeekday(long timestamp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        String result = "";
        // 10 digits means the value is in seconds
        if (("" + timestamp).length() == 10) {
            timestamp = timestamp * 1000;
        }
        Calendar msgCal = Calendar.getInstance();
        msgCal.setTimeInMillis(timestamp);
        Calendar nowCal = Calendar.getInstance();
        int msgYear = msgCal.get(Calendar.YEAR);
        int nowYear = nowCal.get(Calendar.YEAR);
        int msgMonth = msgCal.get(Calendar.MONTH);
        int nowMonth = nowCal.get(Calendar.MONTH);
        // Day of year is used for today; isYesterday also recognizes yesterday across a month or
        // year boundary.
        int msgDay = msgCal.get(Calendar.DAY_OF_YEAR);
        int nowDay = nowCal.get(Calendar.DAY_OF_YEAR);
        if (msgYear == nowYear && msgMonth == nowMonth && msgDay == nowDay) {
            result = formatTime(timestamp);
        } else if (isYesterday(msgCal, nowCal)) {
            // Yesterday is shown as a resource template filled with the time through
            // UserBadgeUtils.format. formatDate, by contrast, joins the label and time itself.
            result = UserBadgeUtils.format(ResourceUtils.getString(R.string.mihaa_yesterday_for_date), formatTime(timestamp));
        } else if (msgYear == nowYear) {
            // Inside the current year, shortDateTimeFormat is used. Other years fall to
            // timestampFormat.
            result = formatShortMonthDay(timestamp);
        } else if (msgYear != nowYear) {
            result = formatTimestamp(timestamp);
        }
        return result;
    }

    /**
     * Works like formatDate but also accepts 10-digit seconds. For yesterday it returns the label
     * without a time.
     */
    public static String formatDateWithYear(long timestamp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        String result = "";
        if (("" + timestamp).length() == 10) {
            timestamp = timestamp * 1000;
        }
        Calendar msgCal = Calendar.getInstance();
        msgCal.setTimeInMillis(timestamp);
        Calendar nowCal = Calendar.getInstance();
        int msgYear = msgCal.get(Calendar.YEAR);
        int nowYear = nowCal.get(Calendar.YEAR);
        int msgMonth = msgCal.get(Calendar.MONTH);
        int nowMonth = nowCal.get(Calendar.MONTH);
        int msgDay = msgCal.get(Calendar.DAY_OF_MONTH);
        int nowDay = nowCal.get(Calendar.DAY_OF_MONTH);
        if (msgYear == nowYear && msgMonth == nowMonth && msgDay == nowDay) {
            result = formatTime(timestamp);
        } else if (isYesterday(msgCal, nowCal)) {
            result = ResourceUtils.getString(R.string.mihaa_yesterday);
        } else if (msgYear == nowYear) {
            result = formatShortDateUppercase(timestamp);
        } else {
            // Unlike formatDate, a date from another year is formatted with shortTimeFormat, the
            // same formatter formatMonthDay uses.
            result = formatMonthDay(timestamp);
        }
        return result;
    }

    /**
     * Compares the timestamp in milliseconds with the current date in the default time zone. It
     * does not convert 10-digit seconds.
     */
    public static boolean isSameDay(long timestamp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Calendar msgCal = Calendar.getInstance();
        msgCal.setTimeInMillis(timestamp);
        Calendar nowCal = Calendar.getInstance();
        int msgYear = msgCal.get(Calendar.YEAR);
        int nowYear = nowCal.get(Calendar.YEAR);
        int msgMonth = msgCal.get(Calendar.MONTH);
        int nowMonth = nowCal.get(Calendar.MONTH);
        int msgDay = msgCal.get(Calendar.DAY_OF_MONTH);
        int nowDay = nowCal.get(Calendar.DAY_OF_MONTH);
        return msgYear == nowYear && msgMonth == nowMonth && msgDay == nowDay;
    }

    /**
     * This matches formatDateWithYear except for other years, which use longDateFormatUppercase,
     * as formatDate does. It also accepts 10-digit seconds, and yesterday is just the label.
     */
    public static String formatRelativeDateWithYesterday(Context context, long timestamp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (("" + timestamp).length() == 10) {
            timestamp = timestamp * 1000;
        }
        Calendar msgCal = Calendar.getInstance();
        msgCal.setTimeInMillis(timestamp);
        Calendar nowCal = Calendar.getInstance();
        int msgYear = msgCal.get(Calendar.YEAR);
        int nowYear = nowCal.get(Calendar.YEAR);
        int msgMonth = msgCal.get(Calendar.MONTH);
        int nowMonth = nowCal.get(Calendar.MONTH);
        int msgDay = msgCal.get(Calendar.DAY_OF_MONTH);
        int nowDay = nowCal.get(Calendar.DAY_OF_MONTH);
        String result = "";
        if (msgYear == nowYear && msgMonth == nowMonth && msgDay == nowDay) {
            result = formatTime(timestamp);
        } else if (isYesterday(msgCal, nowCal)) {
            result = ResourceUtils.getString(R.string.mihaa_yesterday);
        } else if (msgYear == nowYear) {
            result = formatShortDateUppercase(timestamp);
        } else {
            result = formatFullTimestamp(timestamp);
        }
        return result;
    }

    public static String formatRelativeDate(Context context, long timestamp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Passes the call straight to formatDate, so both give the same string for the same input.
        return formatDate(context, timestamp);
    }

    /**
     * Today becomes an hours-ago count, yesterday becomes the label and anything older becomes a
     * date from yearMonthDay.
     */
    public static String formatAutoRefreshTime(long timestamp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (("" + timestamp).length() == 10) {
            timestamp = timestamp * 1000;
        }
        Calendar msgCal = Calendar.getInstance();
        msgCal.setTimeInMillis(timestamp);
        Calendar nowCal = Calendar.getInstance();
        int msgYear = msgCal.get(Calendar.YEAR);
        int nowYear = nowCal.get(Calendar.YEAR);
        int msgMonth = msgCal.get(Calendar.MONTH);
        int nowMonth = nowCal.get(Calendar.MONTH);
        int msgDay = msgCal.get(Calendar.DAY_OF_MONTH);
        int nowDay = nowCal.get(Calendar.DAY_OF_MONTH);
        if (msgYear == nowYear && msgMonth == nowMonth && msgDay == nowDay) {
            // The hour count is truncated. For example, 5 hours 59 minutes ago gives 5.
            int hours = (int) ((System.currentTimeMillis() - timestamp) / 1000 / 60 / 60);
            // Under an hour ago, or a time later than now, gives 0 or less. This is raised to 1,
            // so the text never shows zero hours.
            if (hours <= 0) {
                hours = 1;
            }
            return UserBadgeUtils.format(ResourceUtils.getString(R.string.mihaa_pair_date), hours);
        } else if (isYesterday(msgCal, nowCal)) {
            return ResourceUtils.getString(R.string.mihaa_yesterday);
        } else {
            return parseChineseDate(timestamp);
        }
    }

    /**
     * Works on a clone so the caller's nowCal is not moved. Stepping back one day lets Calendar
     * roll over months and years. For example, on January 1 the previous day is December 31 of the
     * prior year, and year plus day of year are compared against that.
     */
    private static boolean isYesterday(Calendar msgCal, Calendar nowCal) {
        Calendar prev = (Calendar) nowCal.clone();
        prev.add(Calendar.DAY_OF_MONTH, -1);
        return msgCal.get(Calendar.YEAR) == prev.get(Calendar.YEAR)
                && msgCal.get(Calendar.DAY_OF_YEAR) == prev.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Always returns 1 and reads no instance state.
     */
    public int getCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * Returns 1 whatever the two characters are.
     */
    public int compareChars(char c1, char c3) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

}
