// Stand-in for the date library saman.zamani.persiandate (PersianDate): a moment held as a Gregorian calendar with
// its Jalali year, month and day; a new PersianDate is now. Setting a Jalali part moves the date and keeps the time
// of day, as in the library.
package saman.zamani.persiandate;

import java.util.Calendar;
import java.util.Date;

public class PersianDate {
  private final Calendar calendar = Calendar.getInstance();
  private int shYear;
  private int shMonth;
  private int shDay;

  public PersianDate() {
    int[] jalali = JalaliConverter.fromEpochDay(JalaliConverter.epochDayOf(calendar));
    shYear = jalali[0];
    shMonth = jalali[1];
    shDay = jalali[2];
  }

  public int getShYear() {
    return shYear;
  }

  public void setShYear(int shYear) {
    this.shYear = shYear;
    update();
  }

  public int getShMonth() {
    return shMonth;
  }

  public void setShMonth(int shMonth) {
    this.shMonth = shMonth;
    update();
  }

  public int getShDay() {
    return shDay;
  }

  public void setShDay(int shDay) {
    this.shDay = shDay;
    update();
  }

  private void update() {
    JalaliConverter.setEpochDay(calendar, JalaliConverter.toEpochDay(shYear, shMonth, shDay));
  }

  public Date toDate() {
    return calendar.getTime();
  }
}
