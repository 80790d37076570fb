/*
 * Holds typed references to the dialog_multi_order layout's LinearLayout root and its three
 * children: a back button, an orders RecyclerView and a title TextView. Both inflate overloads end
 * in bind, and callers can also call bind on a view they already have. bind looks up every child
 * once, so all fields of a returned instance are non-null.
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

public final class DialogMultiOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final RecyclerView rvOrdersList;

  @NonNull
  public final TextView titleMultiOrder;

  private DialogMultiOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull RecyclerView rvOrdersList, @NonNull TextView titleMultiOrder) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rvOrdersList = rvOrdersList;
    this.titleMultiOrder = titleMultiOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it. false
    // stops the inflater from attaching, because the addView below does that, and bind must still
    // receive the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_multi_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiOrderBinding bind(@NonNull View rootView) {
    // Any missing child breaks out and is reported by its resource name.
    int id;
    // Lookups run in field order, and id always holds the last one tried. For example, if btnBack
    // is found but rvOrdersList is not, id stays R.id.rvOrdersList, title_multi_order is never
    // searched, and the exception names rvOrdersList.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rvOrdersList;
      RecyclerView rvOrdersList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrdersList == null) {
        break missingId;
      }

      id = R.id.title_multi_order;
      TextView titleMultiOrder = ViewBindings.findChildViewById(rootView, id);
      if (titleMultiOrder == null) {
        break missingId;
      }

      // This unchecked cast throws ClassCastException when the root is not a LinearLayout, even if
      // all three children exist.
      return new DialogMultiOrderBinding((LinearLayout) rootView, btnBack, rvOrdersList,
          titleMultiOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
