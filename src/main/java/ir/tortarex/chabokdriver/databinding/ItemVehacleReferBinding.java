/*
 * Binds the item_vehacle_refer layout, whose CardView root contains one required text view, and
 * exposes both through typed fields. Instances come only from bind, either called directly or
 * reached through inflate.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class ItemVehacleReferBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView crdVihacleItem;

  @NonNull
  public final TextView tvVehacleItem;

  private ItemVehacleReferBinding(@NonNull CardView rootView, @NonNull CardView crdVihacleItem,
      @NonNull TextView tvVehacleItem) {
    this.rootView = rootView;
    this.crdVihacleItem = crdVihacleItem;
    this.tvVehacleItem = tvVehacleItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehacleReferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehacleReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater build LayoutParams for it, while attachment stays with
    // the addView call below.
    View root = inflater.inflate(R.layout.item_vehacle_refer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehacleReferBinding bind(@NonNull View rootView) {
    // The root doubles as crdVihacleItem, so that field and getRoot return the same object; the
    // cast throws ClassCastException if the root is not a CardView.
    CardView crdVihacleItem = (CardView) rootView;

    int id = R.id.tvVehacleItem;
    TextView tvVehacleItem = ViewBindings.findChildViewById(rootView, id);
    // With a single required child no labelled block is needed, so the failed lookup reports its
    // own id directly.
    if (tvVehacleItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemVehacleReferBinding((CardView) rootView, crdVihacleItem, tvVehacleItem);
  }
}
