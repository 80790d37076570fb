/*
 * Binds the top bar layout to typed fields: a `ConstraintLayout` root holding menu, refresh and
 * order-pack cards plus order count texts. `inflate` builds the tree from
 * `R.layout.main_top_layout` and passes it to `bind`. `bind` looks up ten children by ID in
 * sequence and throws, naming the first missing one. Only after all ten succeed does it call the
 * private constructor, so every field of a returned binding is non-null. No field aliases the
 * root, which is reachable only through `getRoot`.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class MainTopLayoutBinding implements ViewBinding {
  /**
   * Declared as `ConstraintLayout`, so `bind` requires the inflated root to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView crdRefresher;

  /**
   * Typed as `CardView` although named with an iv prefix. `bind` looks it up under `R.id.iv_menu`,
   * and a view of another type there fails the assignment with `ClassCastException`.
   */
  @NonNull
  public final CardView ivMenu;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final FrameLayout lnrOrdersCount;

  @NonNull
  public final TextView menuLabel;

  @NonNull
  public final CardView orderPackCard;

  @NonNull
  public final ImageView orderPackIcon;

  @NonNull
  public final TextView refreshLabel;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvOrderCountDetail;

  /**
   * Private and called only from `bind` after every lookup has succeeded, so the arguments are
   * stored unchecked.
   */
  private MainTopLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView crdRefresher,
      @NonNull CardView ivMenu, @NonNull ImageView ivRefresh, @NonNull FrameLayout lnrOrdersCount,
      @NonNull TextView menuLabel, @NonNull CardView orderPackCard,
      @NonNull ImageView orderPackIcon, @NonNull TextView refreshLabel,
      @NonNull TextView tvOrderCount, @NonNull TextView tvOrderCountDetail) {
    this.rootView = rootView;
    this.crdRefresher = crdRefresher;
    this.ivMenu = ivMenu;
    this.ivRefresh = ivRefresh;
    this.lnrOrdersCount = lnrOrdersCount;
    this.menuLabel = menuLabel;
    this.orderPackCard = orderPackCard;
    this.orderPackIcon = orderPackIcon;
    this.refreshLabel = refreshLabel;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderCountDetail = tvOrderCountDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` only shapes the layout params here. The manual `addView` below needs a non-null
    // `parent` whenever `attachToParent` is true.
    View root = inflater.inflate(R.layout.main_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // `bind` runs after any attach, so a missing view throws with the root possibly already added
    // to `parent`.
    return bind(root);
  }

  @NonNull
  public static MainTopLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out past the return. The sequence from `crdRefresher` to
    // `tvOrderCountDetail` decides which ID is reported when several are missing; for example,
    // with both `menuLabel` and `tvOrderCount` absent, the message names `menuLabel`.
    missingId: {
      id = R.id.crdRefresher;
      CardView crdRefresher = ViewBindings.findChildViewById(rootView, id);
      if (crdRefresher == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      CardView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.lnrOrdersCount;
      FrameLayout lnrOrdersCount = ViewBindings.findChildViewById(rootView, id);
      if (lnrOrdersCount == null) {
        break missingId;
      }

      id = R.id.menuLabel;
      TextView menuLabel = ViewBindings.findChildViewById(rootView, id);
      if (menuLabel == null) {
        break missingId;
      }

      id = R.id.orderPackCard;
      CardView orderPackCard = ViewBindings.findChildViewById(rootView, id);
      if (orderPackCard == null) {
        break missingId;
      }

      id = R.id.orderPackIcon;
      ImageView orderPackIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderPackIcon == null) {
        break missingId;
      }

      id = R.id.refreshLabel;
      TextView refreshLabel = ViewBindings.findChildViewById(rootView, id);
      if (refreshLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderCount;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tvOrderCountDetail;
      TextView tvOrderCountDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCountDetail == null) {
        break missingId;
      }

      // The cast requires a `ConstraintLayout` root; a mismatch throws `ClassCastException`, not
      // the missing-view exception.
      return new MainTopLayoutBinding((ConstraintLayout) rootView, crdRefresher, ivMenu, ivRefresh,
          lnrOrdersCount, menuLabel, orderPackCard, orderPackIcon, refreshLabel, tvOrderCount,
          tvOrderCountDetail);
    }
    // Reached only by a break. `id` still holds the failed lookup's ID, converted here to its
    // `package:id/name` form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
