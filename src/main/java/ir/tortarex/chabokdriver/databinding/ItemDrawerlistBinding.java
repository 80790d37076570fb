/*
 * Holds the six child views of the item_drawerlist layout under a LinearLayout root, found once so
 * callers can update them without further lookups. inflate creates the layout and passes it to
 * bind. bind may also be called on a root inflated elsewhere, and it succeeds only if every id is
 * present under that root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class ItemDrawerlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIsNew;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvToman;

  private ItemDrawerlistBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIsNew, @NonNull TextView tvBadge, @NonNull TextView tvCredit,
      @NonNull TextView tvItem, @NonNull TextView tvToman) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIsNew = ivIsNew;
    this.tvBadge = tvBadge;
    this.tvCredit = tvCredit;
    this.tvItem = tvItem;
    this.tvToman = tvToman;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_drawerlist, parent, false);
    // A true attachToParent with a null parent fails at this call, which is why the one-argument
    // inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerlistBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order iv_icon, ivIsNew, tv_badge, tv_credit, tv_item, tvToman. Each one
    // sets id first, so the break that leaves the block carries the id of the view that was not
    // found.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivIsNew;
      ImageView ivIsNew = ViewBindings.findChildViewById(rootView, id);
      if (ivIsNew == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      TextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvToman;
      TextView tvToman = ViewBindings.findChildViewById(rootView, id);
      if (tvToman == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children are found, so a missing child
      // is reported before a wrong root type would be.
      return new ItemDrawerlistBinding((LinearLayout) rootView, ivIcon, ivIsNew, tvBadge, tvCredit,
          tvItem, tvToman);
    }
    // getResourceName gives the id in package:type/name form, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
