/*
 * Binds the layout_order_in_progress layout, a LinearLayout root with a close icon, two inner
 * LinearLayouts, three RecyclerViews and two text views. Callers inflate it through either inflate
 * overload or bind an existing root. bind looks up the eight children one at a time and builds the
 * binding only when each lookup succeeds. At the first missing id it stops, converts that id to
 * its resource name and throws a NullPointerException, so later ids are never checked. Nothing
 * here sets adapters or layout managers on the RecyclerViews; the code holding the binding must
 * supply them before any items show.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class LayoutOrderInProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseDetails;

  @NonNull
  public final LinearLayout lnrOrderDetails;

  @NonNull
  public final LinearLayout lnrOrderTags;

  /**
   * Three RecyclerViews share this layout as separate fields of the same type, so code filling
   * them must pick the matching field by name.
   */
  @NonNull
  public final RecyclerView recyclerViewPointsCheck;

  @NonNull
  public final RecyclerView rvNewOrderTags;

  @NonNull
  public final RecyclerView rvOrderOptions;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDriverMessage;

  private LayoutOrderInProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseDetails, @NonNull LinearLayout lnrOrderDetails,
      @NonNull LinearLayout lnrOrderTags, @NonNull RecyclerView recyclerViewPointsCheck,
      @NonNull RecyclerView rvNewOrderTags, @NonNull RecyclerView rvOrderOptions,
      @NonNull TextView tvAddress, @NonNull TextView tvDriverMessage) {
    this.rootView = rootView;
    this.ivCloseDetails = ivCloseDetails;
    this.lnrOrderDetails = lnrOrderDetails;
    this.lnrOrderTags = lnrOrderTags;
    this.recyclerViewPointsCheck = recyclerViewPointsCheck;
    this.rvNewOrderTags = rvNewOrderTags;
    this.rvOrderOptions = rvOrderOptions;
    this.tvAddress = tvAddress;
    this.tvDriverMessage = tvDriverMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so the caller must add it to a container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_order_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderInProgressBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the field order, so if both ivCloseDetails and tv_driver_message are
      // absent, the exception names only ivCloseDetails.
      id = R.id.ivCloseDetails;
      ImageView ivCloseDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDetails == null) {
        break missingId;
      }

      id = R.id.lnrOrderDetails;
      LinearLayout lnrOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrOrderDetails == null) {
        break missingId;
      }

      id = R.id.lnrOrderTags;
      LinearLayout lnrOrderTags = ViewBindings.findChildViewById(rootView, id);
      if (lnrOrderTags == null) {
        break missingId;
      }

      id = R.id.recyclerViewPointsCheck;
      RecyclerView recyclerViewPointsCheck = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPointsCheck == null) {
        break missingId;
      }

      id = R.id.rvNewOrderTags;
      RecyclerView rvNewOrderTags = ViewBindings.findChildViewById(rootView, id);
      if (rvNewOrderTags == null) {
        break missingId;
      }

      id = R.id.rvOrderOptions;
      RecyclerView rvOrderOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderOptions == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_driver_message;
      TextView tvDriverMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverMessage == null) {
        break missingId;
      }

      // Reaching this point means all eight children were found; the root cast requires a
      // LinearLayout at the top of the layout.
      return new LayoutOrderInProgressBinding((LinearLayout) rootView, ivCloseDetails,
          lnrOrderDetails, lnrOrderTags, recyclerViewPointsCheck, rvNewOrderTags, rvOrderOptions,
          tvAddress, tvDriverMessage);
    }
    // Only the last id recorded, the one whose lookup failed, reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
