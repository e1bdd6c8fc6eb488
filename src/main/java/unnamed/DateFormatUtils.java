/*
 * Builds localized date strings and accessibility descriptions for a date picker. formatDate
 * compares calendar years and then picks either a current-year pattern or an other-year pattern.
 * The format helpers use CalendarUtils formatters on API 24 and above, and below that they fall
 * back to a legacy formatter or DateUtils. dayDescription and yearNavigationDescription put those
 * results into string resource templates.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.format.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateFormatUtils {

    public static String formatCurrentYearDate(long millis) {
        return formatCurrentYearDate(millis, Locale.getDefault());
    }

    /**
     * Compares only the year fields of today and of millis, so a date in last December counts as
     * another year even if it was yesterday.
     */
    private static boolean isCurrentYear(long millis) {
        Calendar now = CalendarUtils.todayCalendar();
        Calendar calendar = CalendarUtils.emptyCalendar();
        calendar.setTimeInMillis(millis);
        // 1 is Calendar.YEAR
        return now.get(1) == calendar.get(1);
    }

    public static String formatYearMonth(long millis) {
        // 8228: show year without month day, in UTC
        return Build.VERSION.SDK_INT >= 24 ? CalendarUtils.yearMonthFormat(Locale.getDefault()).format(new Date(millis)) : DateUtils.formatDateTime(null, millis, 8228);
    }

    public static String dayDescription(Context context, long millis, boolean isToday, boolean isStart, boolean isEnd) {
        // The today template is applied first, and a start or end template then wraps that
        // already-wrapped text. When both isStart and isEnd are true, only the start template is
        // used.
        String description = formatDate(millis);
        if (isToday) {
            description = String.format(context.getString(StringIds.mtrl_picker_today_description), description);
        }
        return isStart ? String.format(context.getString(StringIds.mtrl_picker_start_date_description), description) : isEnd ? String.format(context.getString(StringIds.mtrl_picker_end_date_description), description) : description;
    }

    public static String formatDate(long millis) {
        return isCurrentYear(millis) ? formatCurrentYearDate(millis) : formatOtherYearDate(millis);
    }

    public static String formatCurrentYearDate(long millis, Locale locale) {
        return Build.VERSION.SDK_INT >= 24 ? CalendarUtils.currentYearFormat(locale).format(new Date(millis)) : CalendarUtils.legacyDateFormat(locale).format(new Date(millis));
    }

    public static String yearNavigationDescription(Context context, int year) {
        // Uses the current-year template only when year equals today's year field; both templates
        // get the year as an Integer format argument.
        return CalendarUtils.todayCalendar().get(1) == year ? String.format(context.getString(StringIds.mtrl_picker_navigate_to_current_year_description), Integer.valueOf(year)) : String.format(context.getString(StringIds.mtrl_picker_navigate_to_year_description), Integer.valueOf(year));
    }

    public static String formatOtherYearDate(long millis) {
        return formatOtherYearDate(millis, Locale.getDefault());
    }

    public static String formatOtherYearDate(long millis, Locale locale) {
        return Build.VERSION.SDK_INT >= 24 ? CalendarUtils.otherYearFormat(locale).format(new Date(millis)) : CalendarUtils.legacyDateFormat(locale).format(new Date(millis));
    }
}
