/*
 * Binds the dialog_call layout: a LinearLayout root holding the btnBackCall button, a plain View
 * divider3, the rvCallNumbers RecyclerView and two TextViews. inflate inflates the layout and
 * calls bind. bind resolves the five children by id and builds the binding with the root cast to
 * LinearLayout. The RecyclerView is exposed as found, with no adapter or layout manager set here,
 * so callers must configure it before it shows any items.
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

@SuppressWarnings("all")
public final class DialogCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBackCall;

  /**
   * Typed as View, so a child of any view class with this id passes both the lookup and the
   * assignment.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final RecyclerView rvCallNumbers;

  @NonNull
  public final TextView tvDumbDetailsCall;

  @NonNull
  public final TextView tvDumbTitleCall;

  private DialogCallBinding(@NonNull LinearLayout rootView, @NonNull Button btnBackCall,
      @NonNull View divider3, @NonNull RecyclerView rvCallNumbers,
      @NonNull TextView tvDumbDetailsCall, @NonNull TextView tvDumbTitleCall) {
    this.rootView = rootView;
    this.btnBackCall = btnBackCall;
    this.divider3 = divider3;
    this.rvCallNumbers = rvCallNumbers;
    this.tvDumbDetailsCall = tvDumbDetailsCall;
    this.tvDumbTitleCall = tvDumbTitleCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind always gets the layout's own LinearLayout root.
    View root = inflater.inflate(R.layout.dialog_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      id = R.id.btnBackCall;
      Button btnBackCall = ViewBindings.findChildViewById(rootView, id);
      if (btnBackCall == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.rvCallNumbers;
      // Example: a layout with btnBackCall and divider3 but no rvCallNumbers breaks here with id
      // set to R.id.rvCallNumbers, and the exception message names that resource.
      RecyclerView rvCallNumbers = ViewBindings.findChildViewById(rootView, id);
      if (rvCallNumbers == null) {
        break missingId;
      }

      id = R.id.tvDumbDetailsCall;
      TextView tvDumbDetailsCall = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbDetailsCall == null) {
        break missingId;
      }

      id = R.id.tvDumbTitleCall;
      TextView tvDumbTitleCall = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbTitleCall == null) {
        break missingId;
      }

      // Argument order must match the constructor. The two TextViews share a type, so swapping
      // them would compile and silently exchange tvDumbDetailsCall and tvDumbTitleCall.
      return new DialogCallBinding((LinearLayout) rootView, btnBackCall, divider3, rvCallNumbers,
          tvDumbDetailsCall, tvDumbTitleCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
