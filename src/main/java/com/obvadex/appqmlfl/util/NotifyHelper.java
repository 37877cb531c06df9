/*
 * Adds calendar events through the CalendarContract provider and deletes them by exact title.
 * computeTrigger gives a start time in the default time zone. scheduleReminder inserts the event,
 * then an alert reminder against the new event's id. The provider calls need calendar read and
 * write permissions.
 */
package com.obvadex.appqmlfl.util;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Calendar reminders: events with an alert at their start, found again by title to cancel them.
 */
public class NotifyHelper {

    /** The time, in milliseconds, of the given hour on the day dayOffset days from today. */
    public static long computeTrigger(int dayOffset, int hour) {
        Calendar calendar = Calendar.getInstance();
        // The day is moved before the clock is set, so dayOffset 1 and hour 9 give tomorrow at
        // 09:00:00.000 local time even when called at 23:59. An offset past the year's end rolls
        // into the next year.
        calendar.add(Calendar.DAY_OF_YEAR, dayOffset);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static void scheduleReminder(Context context, String title, String desc, long start, long end) {
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId(context));
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, desc);
        event.put(CalendarContract.Events.DTSTART, start);
        event.put(CalendarContract.Events.DTEND, end);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
        // A null insert result means no event was made, so no reminder is added.
        if (uri == null) {
            return;
        }
        ContentValues reminder = new ContentValues();
        // parseId reads the new event's row id from the last path segment of the returned URI.
        reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(uri));
        // Zero minutes puts the alert at the event's start time.
        reminder.put(CalendarContract.Reminders.MINUTES, 0);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
    }

    public static void cancelReminder(Context context, String title) {
        // Deletes every event with this exact title on any calendar, including events this helper
        // did not add.
        context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                CalendarContract.Events.TITLE + "=?", new String[]{title});
    }

    /** The first calendar on the device, or 1 when none can be read. */
    private static long calendarId(Context context) {
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        return 1;
    }
}
