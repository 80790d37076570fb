/*
 * Holds typed references to the eight child views of the item_check layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, and bind can also take a root that was
 * inflated elsewhere. bind finds each child by id and returns a binding only when all eight are
 * found; otherwise it throws and names the first id it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.vipulasri.timelineview.TimelineView;

import ir.tortarex.chabokdriver.R;

public final class ItemCheckBinding implements ViewBinding {
  /**
   * bind casts whatever root it is given to LinearLayout, so the top element of item_check must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView crdDumb;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final LinearLayout lnrDumb;

  @NonNull
  public final TimelineView timeMarker;

  @NonNull
  public final TextView tvActionCheck;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvCheckDetails;

  private ItemCheckBinding(@NonNull LinearLayout rootView, @NonNull CardView crdDumb,
      @NonNull ImageView ivCheck, @NonNull ImageView ivDone, @NonNull LinearLayout lnrDumb,
      @NonNull TimelineView timeMarker, @NonNull TextView tvActionCheck,
      @NonNull TextView tvCheck, @NonNull TextView tvCheckDetails) {
    this.rootView = rootView;
    this.crdDumb = crdDumb;
    this.ivCheck = ivCheck;
    this.ivDone = ivDone;
    this.lnrDumb = lnrDumb;
    this.timeMarker = timeMarker;
    this.tvActionCheck = tvActionCheck;
    this.tvCheck = tvCheck;
    this.tvCheckDetails = tvCheckDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here. The parent, if given, only supplies layout params, so
    // bind gets the inflated root rather than the parent the inflater would return with true.
    View root = inflater.inflate(R.layout.item_check, parent, false);
    if (attachToParent) {
      // This line is reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before it searches, so a break leaves id holding the one that
    // failed. Lookups run in field order: if tvCheck and tvCheckDetails were both missing, the
    // message would name tvCheck.
    missingId: {
      id = R.id.crd_dumb;
      CardView crdDumb = ViewBindings.findChildViewById(rootView, id);
      if (crdDumb == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.lnr_dumb;
      LinearLayout lnrDumb = ViewBindings.findChildViewById(rootView, id);
      if (lnrDumb == null) {
        break missingId;
      }

      id = R.id.time_marker;
      TimelineView timeMarker = ViewBindings.findChildViewById(rootView, id);
      if (timeMarker == null) {
        break missingId;
      }

      id = R.id.tvActionCheck;
      TextView tvActionCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvActionCheck == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvCheckDetails;
      TextView tvCheckDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDetails == null) {
        break missingId;
      }

      return new ItemCheckBinding((LinearLayout) rootView, crdDumb, ivCheck, ivDone, lnrDumb,
          timeMarker, tvActionCheck, tvCheck, tvCheckDetails);
    }
    // Turns the numeric id into its resource name, so the message points to the missing view in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
