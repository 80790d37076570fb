/*
 * Ties the views of layout activity_add_credit2 to typed final fields so screen code can reach
 * them without doing its own lookups. An instance comes from inflate or from bind. inflate builds
 * the view tree from the layout, optionally adds it to a parent, and then hands the root to bind.
 * bind can also be called directly on a root that already exists. It looks up each required id
 * below the root in a fixed order, wraps the toolbar subtree in a Toolbar2Binding, and throws a
 * NullPointerException naming the first id it cannot find. Fields never change after construction,
 * and getRoot returns the LinearLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;
import ir.tortarex.chabokdriver.helpers.View.MoneyTextView;

/**
 * Holds one reference per required view; every field is final and set once by the private
 * constructor, so a binding stays tied to the single view tree it was built from.
 */
public final class ActivityAddCredit2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a LinearLayout instead of
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCreditLabel;

  @NonNull
  public final ImageView addMoney;

  @NonNull
  public final MoneyTextView chargeCredit;

  @NonNull
  public final CardView crdActivePrice;

  @NonNull
  public final CardView crdConfirm;

  @NonNull
  public final ImageView creditIcon;

  @NonNull
  public final ImageView creditIcon2;

  @NonNull
  public final LinearLayout inactiveFieldLnr;

  @NonNull
  public final ImageView ivRefreshCredit;

  @NonNull
  public final TextView lbl;

  @NonNull
  public final LinearLayout lnrRefreshCredit;

  @NonNull
  public final ImageView removeMoney;

  @NonNull
  public final RecyclerView rvCredit;

  /**
   * Holds a nested binding rather than a View, so the toolbar's own children are reached through
   * the fields of Toolbar2Binding.
   */
  @NonNull
  public final Toolbar2Binding toolbar;

  @NonNull
  public final MoneyTextView tvAfterPrice;

  @NonNull
  public final MoneyTextView tvCurrentPrice;

  @NonNull
  public final TextView tvDumb3;

  @NonNull
  public final MoneyTextView tvMinPrice;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView tvdumn1;

  @NonNull
  public final TextView tvdumn2;

  /**
   * Private so that bind is the only way to build an instance; it only stores its arguments and
   * checks nothing, relying on bind to have found every view.
   */
  private ActivityAddCredit2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView addCreditLabel, @NonNull ImageView addMoney,
      @NonNull MoneyTextView chargeCredit, @NonNull CardView crdActivePrice,
      @NonNull CardView crdConfirm, @NonNull ImageView creditIcon, @NonNull ImageView creditIcon2,
      @NonNull LinearLayout inactiveFieldLnr, @NonNull ImageView ivRefreshCredit,
      @NonNull TextView lbl, @NonNull LinearLayout lnrRefreshCredit,
      @NonNull ImageView removeMoney, @NonNull RecyclerView rvCredit,
      @NonNull Toolbar2Binding toolbar, @NonNull MoneyTextView tvAfterPrice,
      @NonNull MoneyTextView tvCurrentPrice, @NonNull TextView tvDumb3,
      @NonNull MoneyTextView tvMinPrice, @NonNull TextView tvRefresh, @NonNull TextView tvWarning,
      @NonNull TextView tvdumn1, @NonNull TextView tvdumn2) {
    this.rootView = rootView;
    this.addCreditLabel = addCreditLabel;
    this.addMoney = addMoney;
    this.chargeCredit = chargeCredit;
    this.crdActivePrice = crdActivePrice;
    this.crdConfirm = crdConfirm;
    this.creditIcon = creditIcon;
    this.creditIcon2 = creditIcon2;
    this.inactiveFieldLnr = inactiveFieldLnr;
    this.ivRefreshCredit = ivRefreshCredit;
    this.lbl = lbl;
    this.lnrRefreshCredit = lnrRefreshCredit;
    this.removeMoney = removeMoney;
    this.rvCredit = rvCredit;
    this.toolbar = toolbar;
    this.tvAfterPrice = tvAfterPrice;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvDumb3 = tvDumb3;
    this.tvMinPrice = tvMinPrice;
    this.tvRefresh = tvRefresh;
    this.tvWarning = tvWarning;
    this.tvdumn1 = tvdumn1;
    this.tvdumn2 = tvdumn2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, so the root gets no layout params from a container and
   * is returned detached.
   */
  @NonNull
  public static ActivityAddCredit2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCredit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: the parent is still used to build layout
    // params for the root, but inflate then returns the layout's own root instead of the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_add_credit2, parent, false);
    // A true flag with a null parent fails on this call with a NullPointerException, so callers
    // asking to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCredit2Binding bind(@NonNull View rootView) {
    // Each step stores its id here before the lookup, so when a break leaves the block this
    // variable still names the view that was not found.
    int id;
    // Labeled block used as a single failure exit: any missing view breaks out to the code after
    // it, while finding all of them returns from inside, so the throw below runs only on failure.
    missingId: {
      id = R.id.addCreditLabel;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // for an absent id; lookups run in this order, so with several views missing only the first
      // one met is reported, for example addCreditLabel before addMoney.
      TextView addCreditLabel = ViewBindings.findChildViewById(rootView, id);
      if (addCreditLabel == null) {
        break missingId;
      }

      id = R.id.addMoney;
      ImageView addMoney = ViewBindings.findChildViewById(rootView, id);
      if (addMoney == null) {
        break missingId;
      }

      id = R.id.chargeCredit;
      MoneyTextView chargeCredit = ViewBindings.findChildViewById(rootView, id);
      if (chargeCredit == null) {
        break missingId;
      }

      id = R.id.crdActivePrice;
      CardView crdActivePrice = ViewBindings.findChildViewById(rootView, id);
      if (crdActivePrice == null) {
        break missingId;
      }

      id = R.id.crdConfirm;
      CardView crdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (crdConfirm == null) {
        break missingId;
      }

      id = R.id.creditIcon;
      ImageView creditIcon = ViewBindings.findChildViewById(rootView, id);
      if (creditIcon == null) {
        break missingId;
      }

      id = R.id.creditIcon2;
      ImageView creditIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (creditIcon2 == null) {
        break missingId;
      }

      id = R.id.inactiveFieldLnr;
      LinearLayout inactiveFieldLnr = ViewBindings.findChildViewById(rootView, id);
      if (inactiveFieldLnr == null) {
        break missingId;
      }

      id = R.id.ivRefreshCredit;
      ImageView ivRefreshCredit = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshCredit == null) {
        break missingId;
      }

      id = R.id.lbl;
      TextView lbl = ViewBindings.findChildViewById(rootView, id);
      if (lbl == null) {
        break missingId;
      }

      id = R.id.lnrRefreshCredit;
      LinearLayout lnrRefreshCredit = ViewBindings.findChildViewById(rootView, id);
      if (lnrRefreshCredit == null) {
        break missingId;
      }

      id = R.id.removeMoney;
      ImageView removeMoney = ViewBindings.findChildViewById(rootView, id);
      if (removeMoney == null) {
        break missingId;
      }

      id = R.id.rvCredit;
      RecyclerView rvCredit = ViewBindings.findChildViewById(rootView, id);
      if (rvCredit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is handed to Toolbar2Binding.bind, which resolves the
      // toolbar's own children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so Toolbar2Binding.bind never receives null; lookups
      // inside the toolbar happen in that call, not in this block.
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      id = R.id.tvAfterPrice;
      MoneyTextView tvAfterPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterPrice == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      MoneyTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvDumb3;
      TextView tvDumb3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDumb3 == null) {
        break missingId;
      }

      id = R.id.tvMinPrice;
      MoneyTextView tvMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPrice == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.tvdumn1;
      TextView tvdumn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvdumn1 == null) {
        break missingId;
      }

      id = R.id.tvdumn2;
      TextView tvdumn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvdumn2 == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast assumes the layout's root is
      // a LinearLayout and throws ClassCastException otherwise.
      return new ActivityAddCredit2Binding((LinearLayout) rootView, addCreditLabel, addMoney,
          chargeCredit, crdActivePrice, crdConfirm, creditIcon, creditIcon2, inactiveFieldLnr,
          ivRefreshCredit, lbl, lnrRefreshCredit, removeMoney, rvCredit, binding_toolbar,
          tvAfterPrice, tvCurrentPrice, tvDumb3, tvMinPrice, tvRefresh, tvWarning, tvdumn1, tvdumn2);
    }
    // Turns the numeric id into its resource name, such as ir.tortarex.chabokdriver:id/tvWarning,
    // so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is thrown whichever id is absent, and nothing is returned on this
    // path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
