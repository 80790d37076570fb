// Stand-in for the Persian date picker ir.hamsaa.persiandatepicker 1.8 (api.PersianPickerListener).
package ir.hamsaa.persiandatepicker.api;

public interface PersianPickerListener {
  void onDateSelected(PersianPickerDate persianPickerDate);

  void onDismissed();
}
