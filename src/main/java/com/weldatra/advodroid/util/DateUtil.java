/*
 * Parses and formats dates for display. The dates arrive as ISO strings with a literal Z and are
 * read as UTC. The formatters are per-thread SimpleDateFormat instances, because SimpleDateFormat
 * is not thread-safe. getTimeLeftText and getRelativeTime turn the gap between now and such a date
 * into localized plural text.
 */
package com.weldatra.advodroid.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.dh.android.googleplay.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class DateUtil {
    /**
     * Each pattern gets its own formatter per thread, built with the default locale.
     */
    public static ThreadLocal<SimpleDateFormat> monthYearFormat = new ThreadLocalFormat("MMMM yyyy");
    public static ThreadLocal<SimpleDateFormat> isoFormat = new ThreadLocalFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
    public static ThreadLocal<SimpleDateFormat> dayMonthFormat = new ThreadLocalFormat("d MMM");
    public static ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocalFormat("yyyy-MM-dd");

    public static String getTimeLeftText(final String isoEndDateTime) {
        try {
            // An unparseable date makes parseUtcDate return null, so the dereference throws and
            // the catch returns null. A past date returns "".
            Date dueDate = parseUtcDate(isoEndDateTime);
            long timeDiff = dueDate.getTime() - System.currentTimeMillis();

            if (timeDiff < 0) {
                return "";
            } else {
                // Seconds are dropped. For example, 90,061,000 ms gives 1 day, 1 hour (25 % 24)
                // and 1 minute (1501 % 60). A gap under one minute gives all zeros, so the result
                // is "".
                int minutesLeft = (int) ((timeDiff / (1000 * 60)) % 60);
                int hoursLeft = (int) ((timeDiff / (1000 * 60 * 60)) % 24);
                int daysLeft = (int) (timeDiff / (1000 * 60 * 60 * 24));

                final StringBuilder timeLeft = new StringBuilder();
                Resources resources = WeldaTraApplication.getInstance().getResources();
                if (daysLeft > 0) {
                    timeLeft.append(resources.getQuantityString(R.plurals.days_only, daysLeft, daysLeft)).append(" ");
                }
                if (hoursLeft > 0) {
                    timeLeft.append(resources.getQuantityString(R.plurals.hours_only, hoursLeft, hoursLeft)).append(" ");
                }
                if (minutesLeft > 0) {
                    timeLeft.append(resources.getQuantityString(R.plurals.minutes_only, minutesLeft, minutesLeft)).append(" ");
                }
                return StringUtils.isNotBlank(timeLeft) ? timeLeft.append(resources.getString(R.string.left)).toString() : "";
            }
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    public static Date parseUtcDate(String utcDateStr) {
        try {
            SimpleDateFormat format = isoFormat.get();
            // UTC must be set after get(), because ThreadLocalFormat.get() resets the zone to the
            // device default on every call.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dueDate = format.parse(utcDateStr);
            return dueDate;
        } catch (ParseException e) {
            Timber.e(e);
        }
        return null;
    }

    public static String formatDate(String utcDateStr, String outputFormat) {
        Date date = parseUtcDate(utcDateStr);
        return formatDate(date, outputFormat);
    }

    public static String formatDate(Date date, String outputFormat) {
        // Only the four cached patterns are recognised; any other pattern falls back to ISO. These
        // formatters use the device's default zone, since get() resets it.
        switch (outputFormat) {
            case "yyyy-MM-dd'T'HH:mm:ss'Z'":
                return isoFormat.get().format(date);
            case "d MMM":
                return dayMonthFormat.get().format(date);
            case "MMMM yyyy":
                return monthYearFormat.get().format(date);
            case "yyyy-MM-dd":
                return dateFormat.get().format(date);
        }
        return isoFormat.get().format(date);
    }

    public static String formatUtcIso(Date date) {
        SimpleDateFormat format = isoFormat.get();
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }


    /**
     * initialValue builds one formatter per thread. get() resets the zone to the default on every
     * call, undoing any UTC zone set by an earlier caller, so callers that need UTC set it after
     * get().
     */
    public static class ThreadLocalFormat extends ThreadLocal<SimpleDateFormat> {
        public String pattern;

        public ThreadLocalFormat(String pattern) {
            this.pattern = pattern;
        }

        @Override
        public SimpleDateFormat get() {
            SimpleDateFormat dateFormat = super.get();
            dateFormat.setTimeZone(TimeZone.getDefault());
            return dateFormat;
        }

        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat(pattern, Locale.getDefault());
        }
    }


    public static String getRelativeTime(Context context, String utcDateStr) {
        Resources resources = context.getResources();
        if(StringUtils.isNotBlank(utcDateStr)) {
            long now = System.currentTimeMillis();
            Date date = parseUtcDate(utcDateStr);
            if (date != null) {
                // A future date gives a negative diff that falls into the first branch. For
                // example, 30 seconds ahead gives 0 minutes, which reads as "just now". A gap of 2
                // h 30 m gives 2 hours, and 7 days or more shows an abbreviated date with the
                // year.
                long diff = now - date.getTime();
                if (diff < 60 * 60 * 1000) {
                    long diffMinutes = diff / (60 * 1000);
                    return diffMinutes == 0 ? resources.getString(R.string.just_now) :
                            resources.getQuantityString(R.plurals.minutes, (int)diffMinutes, diffMinutes);
                } else if (diff < 24 * 60 * 60 * 1000) {
                    long diffHours = diff / (60 * 60 * 1000);
                    return resources.getQuantityString(R.plurals.hours, (int)diffHours, diffHours);
                } else if (diff < 7 * 24 * 60 * 60 * 1000) {
                    long diffDays = diff / (24 * 60 * 60 * 1000);
                    return resources.getQuantityString(R.plurals.days, (int)diffDays, diffDays);
                } else {
                    return DateUtils.formatDateTime(context, date.getTime(), DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_MONTH);
                }
            }
        }

        return "";
    }


}
