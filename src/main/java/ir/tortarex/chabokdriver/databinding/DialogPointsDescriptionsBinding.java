/*
 * Binds the dialog_points_descriptions layout to typed fields. inflate builds the tree and passes
 * its root to bind, which looks up four child views by id in a fixed order. When all are present,
 * bind passes them with the root to the private constructor. If one is missing, bind throws a
 * NullPointerException naming that id and builds no binding.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class DialogPointsDescriptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is a plain View, so only generic View methods apply. The same R.id.divider3 is also
   * looked up in DialogPauseBinding.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final Button pointsBtnBack;

  @NonNull
  public final RecyclerView rvPointDescriptions;

  @NonNull
  public final TextView tvTitleMultiOrder;

  private DialogPointsDescriptionsBinding(@NonNull LinearLayout rootView, @NonNull View divider3,
      @NonNull Button pointsBtnBack, @NonNull RecyclerView rvPointDescriptions,
      @NonNull TextView tvTitleMultiOrder) {
    this.rootView = rootView;
    this.divider3 = divider3;
    this.pointsBtnBack = pointsBtnBack;
    this.rvPointDescriptions = rvPointDescriptions;
    this.tvTitleMultiOrder = tvTitleMultiOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPointsDescriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPointsDescriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so the inflater returns the layout root.
    // Attaching happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_points_descriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPointsDescriptionsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This id is checked first. If it is absent, the message names divider3 even when the other
      // three views are also missing.
      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.pointsBtnBack;
      Button pointsBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (pointsBtnBack == null) {
        break missingId;
      }

      id = R.id.rvPointDescriptions;
      RecyclerView rvPointDescriptions = ViewBindings.findChildViewById(rootView, id);
      if (rvPointDescriptions == null) {
        break missingId;
      }

      // The field is the camelCase form of R.id.tv_title_multi_order. As the last lookup, it is
      // checked only after the three views before it were found.
      id = R.id.tv_title_multi_order;
      TextView tvTitleMultiOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMultiOrder == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown after all lookups pass.
      return new DialogPointsDescriptionsBinding((LinearLayout) rootView, divider3, pointsBtnBack,
          rvPointDescriptions, tvTitleMultiOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
