// Stand-in for the Persian date picker ir.hamsaa.persiandatepicker 1.8 (api.PersianPickerDate): the picked Jalali
// date.
package ir.hamsaa.persiandatepicker.api;

/**
 * Holds only the Jalali parts; the library's date also gives a timestamp.
 */
public class PersianPickerDate {
  private final int persianYear;
  private final int persianMonth;
  private final int persianDay;

  public PersianPickerDate(int persianYear, int persianMonth, int persianDay) {
    this.persianYear = persianYear;
    this.persianMonth = persianMonth;
    this.persianDay = persianDay;
  }

  public int getPersianYear() {
    return persianYear;
  }

  public int getPersianMonth() {
    return persianMonth;
  }

  public int getPersianDay() {
    return persianDay;
  }
}
