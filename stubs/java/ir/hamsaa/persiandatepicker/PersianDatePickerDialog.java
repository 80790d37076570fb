// Stand-in for the Persian date picker ir.hamsaa.persiandatepicker 1.8 (PersianDatePickerDialog): an AlertDialog
// with three NumberPickers (day, month by name, year) over the Jalali calendar. The positive button reports the
// picked date to the listener, the today button moves the pickers to today, the negative button or a cancel
// reports onDismissed. As in the library, -1/-2/-3 stand for this year/month/day. It shows as a dialog even when
// asked for a bottom sheet.
package ir.hamsaa.persiandatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import ir.hamsaa.persiandatepicker.api.PersianPickerDate;
import ir.hamsaa.persiandatepicker.api.PersianPickerListener;
import saman.zamani.persiandate.JalaliConverter;

public class PersianDatePickerDialog {
  public static final int THIS_YEAR = -1;
  public static final int THIS_MONTH = -2;
  public static final int THIS_DAY = -3;

  private final Context context;
  private String positiveText = "تایید";
  private String negativeText = "انصراف";
  private String todayText = "امروز";
  private boolean todayVisible;
  private int minYear = 1300;
  private int maxYear = THIS_YEAR;
  private int initYear = THIS_YEAR;
  private int initMonth = THIS_MONTH;
  private int initDay = THIS_DAY;
  private Integer actionTextColor;
  private Typeface typeface;
  private int titleType;
  private boolean showInBottomSheet;
  private PersianPickerListener listener;

  public PersianDatePickerDialog(Context context) {
    this.context = context;
  }

  public PersianDatePickerDialog setPositiveButtonString(String text) {
    positiveText = text;
    return this;
  }

  public PersianDatePickerDialog setNegativeButton(String text) {
    negativeText = text;
    return this;
  }

  public PersianDatePickerDialog setTodayButton(String text) {
    todayText = text;
    return this;
  }

  public PersianDatePickerDialog setTodayButtonVisible(boolean visible) {
    todayVisible = visible;
    return this;
  }

  public PersianDatePickerDialog setMinYear(int year) {
    minYear = year;
    return this;
  }

  public PersianDatePickerDialog setMaxYear(int year) {
    maxYear = year;
    return this;
  }

  public PersianDatePickerDialog setInitDate(int year, int month, int day) {
    initYear = year;
    initMonth = month;
    initDay = day;
    return this;
  }

  public PersianDatePickerDialog setActionTextColor(int color) {
    actionTextColor = color;
    return this;
  }

  public PersianDatePickerDialog setTypeFace(Typeface typeface) {
    this.typeface = typeface;
    return this;
  }

  /**
   * The title type is stored but never read. This stub always titles the dialog as day, month name
   * and year, while the library uses the title type to choose the title format.
   */
  public PersianDatePickerDialog setTitleType(int titleType) {
    this.titleType = titleType;
    return this;
  }

  public PersianDatePickerDialog setShowInBottomSheet(boolean showInBottomSheet) {
    this.showInBottomSheet = showInBottomSheet;
    return this;
  }

  public PersianDatePickerDialog setListener(PersianPickerListener listener) {
    this.listener = listener;
    return this;
  }

  public void show() {
    final int[] today = JalaliConverter.today();
    final NumberPicker year = picker(minYear, maxYear == THIS_YEAR ? today[0] : maxYear,
        initYear == THIS_YEAR ? today[0] : initYear);
    final NumberPicker month = picker(1, 12, initMonth == THIS_MONTH ? today[1] : initMonth);
    month.setDisplayedValues(JalaliConverter.MONTH_NAMES);
    final NumberPicker day = picker(1, 31, initDay == THIS_DAY ? today[2] : initDay);
    LinearLayout pickers = new LinearLayout(context);
    pickers.setGravity(Gravity.CENTER);
    pickers.addView(day);
    pickers.addView(month);
    pickers.addView(year);

    final AlertDialog dialog = new AlertDialog.Builder(context)
        .setTitle(" ")
        .setView(pickers)
        .setPositiveButton(positiveText, (d, which) -> {
          if (listener != null) {
            listener.onDateSelected(new PersianPickerDate(year.getValue(), month.getValue(), day.getValue()));
          }
        })
        .setNegativeButton(negativeText, (d, which) -> {
          if (listener != null) listener.onDismissed();
        })
        .setOnCancelListener(d -> {
          if (listener != null) listener.onDismissed();
        })
        .setNeutralButton(todayVisible ? todayText : null, null)
        .create();
    NumberPicker.OnValueChangeListener onChange = (p, oldValue, newValue) -> {
      day.setMaxValue(JalaliConverter.monthLength(year.getValue(), month.getValue()));
      dialog.setTitle(day.getValue() + " " + JalaliConverter.MONTH_NAMES[month.getValue() - 1] + " " + year.getValue());
    };
    year.setOnValueChangedListener(onChange);
    month.setOnValueChangedListener(onChange);
    day.setOnValueChangedListener(onChange);
    onChange.onValueChange(day, 0, 0);
    dialog.show();

    for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
      Button button = dialog.getButton(which);
      if (button == null) continue;
      if (actionTextColor != null) button.setTextColor(actionTextColor);
      if (typeface != null) button.setTypeface(typeface);
    }
    Button todayButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
    if (todayButton != null) {
      todayButton.setOnClickListener(v -> {
        year.setValue(today[0]);
        month.setValue(today[1]);
        onChange.onValueChange(month, 0, 0);
        day.setValue(today[2]);
        onChange.onValueChange(day, 0, 0);
      });
    }
  }

  private NumberPicker picker(int min, int max, int value) {
    NumberPicker picker = new NumberPicker(context);
    picker.setMinValue(min);
    picker.setMaxValue(Math.max(min, max));
    picker.setValue(Math.max(min, Math.min(picker.getMaxValue(), value)));
    picker.setWrapSelectorWheel(false);
    return picker;
  }
}
