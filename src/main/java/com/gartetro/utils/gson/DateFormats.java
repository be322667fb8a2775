/*
 * Shared date pattern strings and ready-made SimpleDateFormat instances for them. Every instance
 * is created once, at class load, with the default locale that is active at that moment, so month
 * names, weekday names and AM/PM markers follow that locale.
 */
package com.gartetro.utils.gson;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormats {

    public static final String MONTH_FIRST_PATTERN = "MM/dd/yyyy";
    /**
     * MMM gives an abbreviated month name such as "Mar", followed by a zero-padded two-digit day.
     */
    public static final String MONTH_FIRST_COMMA_PATTERN = "MMM dd, yyyy";
    public static final String MONTH_FIRST_JUST_SPACES_PATTERN = "MMM dd yyyy";
    /**
     * MMMM gives the full month name, and a single d leaves the day unpadded.
     */
    public static final String MONTH_FIRST_VERBOSE_COMMA_PATTERN = "MMMM d, yyyy";

    public static final String YEAR_FIRST_PATTERN = "yyyy/MM/dd";
    public static final String YEAR_FIRST_DASHES_PATTERN = "yyyy-MM-dd";
    /**
     * A 12-hour clock with no leading zero on the hour, followed by an AM/PM marker.
     */
    public static final String HOUR_MINUTES_PATTERN = "h:mm a";

    /**
     * Z writes the numeric offset in the "-0800" form, while XXX, two lines down, writes "-08:00".
     */
    public static final String FULL_DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    /**
     * The quoted 'Z' is literal text, so the pattern itself does no conversion to UTC. The
     * formatter's own time zone decides the digits.
     */
    public static final String FULL_DATE_TIME_PATTERN_Z = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final String FULL_DATE_TIME_PATTERN_WITH_OFFSET = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";
    public static final String FULL_DAY_MONTH_PATTERN = "EEEE, MMMM d, yyyy";
    public static final String FULL_DAY_MONTH_NO_YEAR_PATTERN = "EEEE, MMMM d";


    public static final SimpleDateFormat MONTH_FIRST = new SimpleDateFormat(MONTH_FIRST_PATTERN, Locale.getDefault());
    public static final SimpleDateFormat MONTH_FIRST_COMMA = new SimpleDateFormat(MONTH_FIRST_COMMA_PATTERN, Locale.getDefault());
    public static final SimpleDateFormat MONTH_FIRST_VERBOSE_COMMA = new SimpleDateFormat(MONTH_FIRST_VERBOSE_COMMA_PATTERN, Locale.getDefault());
    public static final SimpleDateFormat MONTH_FIRST_JUST_SPACES = new SimpleDateFormat(MONTH_FIRST_JUST_SPACES_PATTERN, Locale.getDefault());

    public static final SimpleDateFormat YEAR_FIRST = new SimpleDateFormat(YEAR_FIRST_PATTERN, Locale.getDefault());
    public static final SimpleDateFormat YEAR_FIRST_DASHES = new SimpleDateFormat(YEAR_FIRST_DASHES_PATTERN, Locale.getDefault());


    public static final SimpleDateFormat HOUR_MINUTES = new SimpleDateFormat(HOUR_MINUTES_PATTERN, Locale.getDefault());

    public static final SimpleDateFormat FULL_DATE_TIME = new SimpleDateFormat(FULL_DATE_TIME_PATTERN, Locale.getDefault());
    public static final SimpleDateFormat FULL_DAY_MONTH = new SimpleDateFormat(FULL_DAY_MONTH_PATTERN, Locale.getDefault());


    /**
     * Same pattern as FULL_DATE_TIME but a separate instance, so each can be given its own time
     * zone.
     */
    public static final SimpleDateFormat FULL_DAY_UNIVERSAL = new SimpleDateFormat(FULL_DATE_TIME_PATTERN, Locale.getDefault());
    public static final SimpleDateFormat FULL_DAY_UNIVERSAL_Z = new SimpleDateFormat(FULL_DATE_TIME_PATTERN_Z, Locale.getDefault());


}
