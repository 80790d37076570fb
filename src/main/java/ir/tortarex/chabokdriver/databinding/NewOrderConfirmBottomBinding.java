/*
 * Binds the new_order_confirm_bottom tree, a CardView root holding a TextView and three
 * LinearLayouts, to typed fields. inflate creates the tree and calls bind. bind casts the root,
 * looks up four child IDs in order, and throws naming the first missing one.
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

public final class NewOrderConfirmBottomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the root CardView itself, not a child found by ID, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final CardView crdConfirmOrder;

  @NonNull
  public final TextView editText2;

  @NonNull
  public final LinearLayout lnrIgnore;

  @NonNull
  public final LinearLayout lnrProgress;

  @NonNull
  public final LinearLayout lnrProgressInside;

  private NewOrderConfirmBottomBinding(@NonNull CardView rootView,
      @NonNull CardView crdConfirmOrder, @NonNull TextView editText2,
      @NonNull LinearLayout lnrIgnore, @NonNull LinearLayout lnrProgress,
      @NonNull LinearLayout lnrProgressInside) {
    this.rootView = rootView;
    this.crdConfirmOrder = crdConfirmOrder;
    this.editText2 = editText2;
    this.lnrIgnore = lnrIgnore;
    this.lnrProgress = lnrProgress;
    this.lnrProgressInside = lnrProgressInside;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOrderConfirmBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOrderConfirmBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only. Attaching happens below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.new_order_confirm_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOrderConfirmBottomBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup. A root that is not a CardView fails with
    // ClassCastException, and no missing-view message is produced.
    CardView crdConfirmOrder = (CardView) rootView;

    // The first missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.editText2;
      // Declared as a TextView, so the view under this ID must be a TextView or a subclass, or the
      // assignment throws ClassCastException.
      TextView editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.lnrIgnore;
      LinearLayout lnrIgnore = ViewBindings.findChildViewById(rootView, id);
      if (lnrIgnore == null) {
        break missingId;
      }

      id = R.id.lnrProgress;
      LinearLayout lnrProgress = ViewBindings.findChildViewById(rootView, id);
      if (lnrProgress == null) {
        break missingId;
      }

      id = R.id.lnrProgressInside;
      LinearLayout lnrProgressInside = ViewBindings.findChildViewById(rootView, id);
      if (lnrProgressInside == null) {
        break missingId;
      }

      // rootView is cast a second time; both casts give the same object, so crdConfirmOrder and
      // getRoot() agree.
      return new NewOrderConfirmBottomBinding((CardView) rootView, crdConfirmOrder, editText2,
          lnrIgnore, lnrProgress, lnrProgressInside);
    }
    // id names the first of editText2, lnrIgnore, lnrProgress and lnrProgressInside that was
    // absent, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
