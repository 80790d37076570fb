// Shared by the stand-ins of the Persian date libraries (saman.zamani.persiandate, ir.hamsaa.persiandatepicker,
// com.mohamadamin.persianmaterialdatetimepicker): Jalali (Solar Hijri) <-> Gregorian by day counts.
// Jalali months 1-6 have 31 days, 7-11 have 30, month 12 has 29 (30 in a leap year). Leap years follow the 33-year
// arithmetic rule (25y + 11) mod 33 < 8, which agrees with the astronomical calendar for the years in use
// (e.g. 1391, 1395, 1399, 1403, 1408). Days are counted as epoch days (1970-01-01 = 0); 1 Farvardin 1400 =
// 2021-03-21 anchors the count.
package saman.zamani.persiandate;

import java.util.Calendar;
import java.util.TimeZone;

public final class JalaliConverter {
  public static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور", "مهر",
      "آبان", "آذر", "دی", "بهمن", "اسفند"};

  private static final long DAY_MILLIS = 86_400_000L;

  /** Epoch day of 1 Farvardin of year 1 in this arithmetic; from 1 Farvardin 1400 = epoch day 18707. */
  private static final long EPOCH_OFFSET = 18707 - daysBeforeYear(1400);

  private JalaliConverter() {
  }

  public static boolean isLeap(int year) {
    return Math.floorMod(25L * year + 11, 33) < 8;
  }

  public static int monthLength(int year, int month) {
    if (month <= 6) return 31;
    if (month <= 11) return 30;
    return isLeap(year) ? 30 : 29;
  }

  /** Days from 1 Farvardin of year 1 to 1 Farvardin of the year: 365 a year plus one per leap year before it. */
  private static long daysBeforeYear(int year) {
    return 365L * (year - 1) + Math.floorDiv(8L * year + 21, 33);
  }

  private static int daysBeforeMonth(int month) {
    return month <= 7 ? 31 * (month - 1) : 186 + 30 * (month - 7);
  }

  public static long toEpochDay(int year, int month, int day) {
    return EPOCH_OFFSET + daysBeforeYear(year) + daysBeforeMonth(month) + day - 1;
  }

  /** {year, month (1-12), day} of the Jalali date on the epoch day. */
  public static int[] fromEpochDay(long epochDay) {
    int year = (int) Math.floor((epochDay - EPOCH_OFFSET) / 365.2422) + 1;
    while (toEpochDay(year + 1, 1, 1) <= epochDay) year++;
    while (toEpochDay(year, 1, 1) > epochDay) year--;
    int dayOfYear = (int) (epochDay - toEpochDay(year, 1, 1));
    int month = dayOfYear < 186 ? dayOfYear / 31 + 1 : (dayOfYear - 186) / 30 + 7;
    return new int[] {year, month, dayOfYear - daysBeforeMonth(month) + 1};
  }

  /** Epoch day of the calendar's date (its own year, month and day, in its own time zone). */
  public static long epochDayOf(Calendar calendar) {
    Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    utc.clear();
    utc.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    return Math.floorDiv(utc.getTimeInMillis(), DAY_MILLIS);
  }

  /** Moves the calendar to the Gregorian date of the epoch day; its time of day stays. */
  public static void setEpochDay(Calendar calendar, long epochDay) {
    Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    utc.setTimeInMillis(epochDay * DAY_MILLIS);
    calendar.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH));
  }

  /** {year, month, day} of today's Jalali date in the default time zone. */
  public static int[] today() {
    return fromEpochDay(epochDayOf(Calendar.getInstance()));
  }
}
