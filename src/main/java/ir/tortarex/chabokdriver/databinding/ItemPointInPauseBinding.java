/*
 * Holds the views of the item_point_in_pause layout: a CardView root, a LinearLayout and four
 * TextViews. Both inflate methods lead into bind. bind looks up the five children in field order
 * and stops at the first one missing. Callers get the root from getRoot and the children from the
 * public final fields. No field changes after construction, so one instance stays tied to one
 * inflated tree.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class ItemPointInPauseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout lnrStopTime;

  @NonNull
  public final TextView tvNoStopTime;

  @NonNull
  public final TextView tvPointAddress;

  @NonNull
  public final TextView tvPointName;

  @NonNull
  public final TextView tvStopTime;

  private ItemPointInPauseBinding(@NonNull CardView rootView, @NonNull LinearLayout lnrStopTime,
      @NonNull TextView tvNoStopTime, @NonNull TextView tvPointAddress,
      @NonNull TextView tvPointName, @NonNull TextView tvStopTime) {
    this.rootView = rootView;
    this.lnrStopTime = lnrStopTime;
    this.tvNoStopTime = tvNoStopTime;
    this.tvPointAddress = tvPointAddress;
    this.tvPointName = tvPointName;
    this.tvStopTime = tvStopTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointInPauseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching, so the root's layout
    // params are not set by any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointInPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind runs on the new root alone. If attaching is
    // requested, addView runs before bind.
    View root = inflater.inflate(R.layout.item_point_in_pause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointInPauseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lnrStopTime is looked up as a LinearLayout. If the view with this id is another type, the
      // assignment throws a ClassCastException.
      id = R.id.lnrStopTime;
      LinearLayout lnrStopTime = ViewBindings.findChildViewById(rootView, id);
      if (lnrStopTime == null) {
        break missingId;
      }

      id = R.id.tvNoStopTime;
      TextView tvNoStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNoStopTime == null) {
        break missingId;
      }

      id = R.id.tvPointAddress;
      TextView tvPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPointAddress == null) {
        break missingId;
      }

      id = R.id.tvPointName;
      TextView tvPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvPointName == null) {
        break missingId;
      }

      id = R.id.tvStopTime;
      TextView tvStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTime == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed, which also makes getRoot return a
      // CardView.
      return new ItemPointInPauseBinding((CardView) rootView, lnrStopTime, tvNoStopTime,
          tvPointAddress, tvPointName, tvStopTime);
    }
    // The NullPointerException reports the first of the five ids that was not found. Later ids are
    // not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
