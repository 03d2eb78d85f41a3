/*
 * Bundles a date as separate year, month and day values together with an enabled flag and a limit.
 */
package com.weldatra.advodroid.events;

public class DatePickerEvent {
    public int year;
    public int month;
    public int dayOfMonth;
    public boolean enabled;
    public int limit;

    /**
     * Values are stored as given with no range check, so a day such as 0 or 40 passes through
     * unchanged.
     */
    public DatePickerEvent(int year, int month, int dayOfMonth, int limit, boolean enabled) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
        this.limit = limit;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public int getLimit() {
        return limit;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }
}
