// Stand-in for com.mohamadamin:PersianMaterialDateTimePicker 1.2 (utils.PersianCalendar): a GregorianCalendar that
// also reads its date in the Jalali calendar. getPersianLongDate gives, as in the library,
// "<weekday>  <day, two digits>  <month name>  <year>", e.g. "چهارشنبه  01  فروردین  1403" for 2024-03-20.
package com.mohamadamin.persianmaterialdatetimepicker.utils;

import java.util.GregorianCalendar;

import saman.zamani.persiandate.JalaliConverter;

public class PersianCalendar extends GregorianCalendar {
  /** Persian week days from Saturday (the first day of the Persian week) to Friday. */
  private static final String[] WEEK_DAYS = {"شنبه", "یک‌شنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنج‌شنبه", "جمعه"};

  public PersianCalendar() {
    super();
  }

  private int[] jalali() {
    return JalaliConverter.fromEpochDay(JalaliConverter.epochDayOf(this));
  }

  public String getPersianWeekDayName() {
    return WEEK_DAYS[get(DAY_OF_WEEK) % 7];
  }

  public String getPersianLongDate() {
    int[] date = jalali();
    return getPersianWeekDayName() + "  " + (date[2] < 10 ? "0" + date[2] : String.valueOf(date[2])) + "  "
        + JalaliConverter.MONTH_NAMES[date[1] - 1] + "  " + date[0];
  }
}
