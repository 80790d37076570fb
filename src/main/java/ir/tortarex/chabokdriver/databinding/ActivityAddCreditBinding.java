/*
 * Ties the views of layout activity_add_credit to typed final fields. inflate builds the view tree
 * from the layout, adds it to a parent if asked, and passes its root to bind; bind can also be
 * called on an existing root. bind takes the root itself as actCredit, then looks up each other
 * required id below it in a fixed order. It wraps the toolbar subtree in a Toolbar2Binding and
 * throws a NullPointerException naming the first id that is absent. The resulting object never
 * changes, and getRoot returns the RelativeLayout root.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * Each public field is final and set only by the private constructor, so one binding always refers
 * to the same view tree.
 */
public final class ActivityAddCreditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout object as rootView, since bind passes the root for both;
   * unlike rootView, it is exposed as a named public field rather than through getRoot.
   */
  @NonNull
  public final RelativeLayout actCredit;

  @NonNull
  public final CardView crdActivePrice;

  @NonNull
  public final CardView crdConfirm;

  @NonNull
  public final LinearLayout inactiveFieldLine;

  @NonNull
  public final LinearLayout inactiveFieldLnr;

  @NonNull
  public final ImageView ivRefreshCredit;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LinearLayout lnrRefreshCredit;

  @NonNull
  public final RecyclerView rvCredit;

  /**
   * A nested binding rather than a View; the toolbar's children are reached through the fields of
   * Toolbar2Binding.
   */
  @NonNull
  public final Toolbar2Binding toolbar;

  @NonNull
  public final MoneyTextView tvAfterPrice;

  @NonNull
  public final MoneyTextView tvCurrentPrice;

  @NonNull
  public final TextView tvDumb;

  @NonNull
  public final TextView tvDumb2;

  @NonNull
  public final TextView tvDumb3;

  @NonNull
  public final TextView tvDumbPay;

  @NonNull
  public final TextView tvDumbToman2;

  @NonNull
  public final MoneyTextView tvMinPrice;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvWarning;

  /**
   * Only bind calls this; it stores its arguments without checks, relying on bind to have found
   * every view.
   */
  private ActivityAddCreditBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actCredit, @NonNull CardView crdActivePrice,
      @NonNull CardView crdConfirm, @NonNull LinearLayout inactiveFieldLine,
      @NonNull LinearLayout inactiveFieldLnr, @NonNull ImageView ivRefreshCredit,
      @NonNull ImageView ivWarning, @NonNull LinearLayout lnrRefreshCredit,
      @NonNull RecyclerView rvCredit, @NonNull Toolbar2Binding toolbar,
      @NonNull MoneyTextView tvAfterPrice, @NonNull MoneyTextView tvCurrentPrice,
      @NonNull TextView tvDumb, @NonNull TextView tvDumb2, @NonNull TextView tvDumb3,
      @NonNull TextView tvDumbPay, @NonNull TextView tvDumbToman2,
      @NonNull MoneyTextView tvMinPrice, @NonNull TextView tvPayment, @NonNull TextView tvPrice,
      @NonNull TextView tvRefresh, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.actCredit = actCredit;
    this.crdActivePrice = crdActivePrice;
    this.crdConfirm = crdConfirm;
    this.inactiveFieldLine = inactiveFieldLine;
    this.inactiveFieldLnr = inactiveFieldLnr;
    this.ivRefreshCredit = ivRefreshCredit;
    this.ivWarning = ivWarning;
    this.lnrRefreshCredit = lnrRefreshCredit;
    this.rvCredit = rvCredit;
    this.toolbar = toolbar;
    this.tvAfterPrice = tvAfterPrice;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvDumb = tvDumb;
    this.tvDumb2 = tvDumb2;
    this.tvDumb3 = tvDumb3;
    this.tvDumbPay = tvDumbPay;
    this.tvDumbToman2 = tvDumbToman2;
    this.tvMinPrice = tvMinPrice;
    this.tvPayment = tvPayment;
    this.tvPrice = tvPrice;
    this.tvRefresh = tvRefresh;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root rather than the parent;
    // the parent, if given, only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_add_credit, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attachToParent true with a null parent throws a
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCreditBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the id that could not be
    // found.
    int id;
    // Breaking out of this labeled block is the only route to the throw below; a full set of views
    // returns from inside it.
    missingId: {
      // The root is taken as actCredit without a lookup because findChildViewById only searches
      // below the root, so actCredit can never be reported missing; a root of any other type fails
      // this cast with a ClassCastException.
      RelativeLayout actCredit = (RelativeLayout) rootView;

      id = R.id.crdActivePrice;
      // Lookups return null for an absent id and run in this order, so if both crdActivePrice and
      // crdConfirm were missing, only crdActivePrice would be reported.
      CardView crdActivePrice = ViewBindings.findChildViewById(rootView, id);
      if (crdActivePrice == null) {
        break missingId;
      }

      id = R.id.crdConfirm;
      CardView crdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (crdConfirm == null) {
        break missingId;
      }

      id = R.id.inactiveFieldLine;
      LinearLayout inactiveFieldLine = ViewBindings.findChildViewById(rootView, id);
      if (inactiveFieldLine == null) {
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

      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.lnrRefreshCredit;
      LinearLayout lnrRefreshCredit = ViewBindings.findChildViewById(rootView, id);
      if (lnrRefreshCredit == null) {
        break missingId;
      }

      id = R.id.rvCredit;
      RecyclerView rvCredit = ViewBindings.findChildViewById(rootView, id);
      if (rvCredit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because it is passed to Toolbar2Binding.bind, which resolves the
      // toolbar's own children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Called only after the null check, so Toolbar2Binding.bind never receives null.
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

      id = R.id.tvDumb;
      TextView tvDumb = ViewBindings.findChildViewById(rootView, id);
      if (tvDumb == null) {
        break missingId;
      }

      id = R.id.tvDumb2;
      TextView tvDumb2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDumb2 == null) {
        break missingId;
      }

      id = R.id.tvDumb3;
      TextView tvDumb3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDumb3 == null) {
        break missingId;
      }

      id = R.id.tvDumbPay;
      TextView tvDumbPay = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbPay == null) {
        break missingId;
      }

      id = R.id.tvDumbToman2;
      TextView tvDumbToman2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbToman2 == null) {
        break missingId;
      }

      id = R.id.tvMinPrice;
      MoneyTextView tvMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPrice == null) {
        break missingId;
      }

      id = R.id.tvPayment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      // Reached only when all twenty-one lookups succeeded; rootView is passed twice, once as the
      // private root and once as actCredit.
      return new ActivityAddCreditBinding((RelativeLayout) rootView, actCredit, crdActivePrice,
          crdConfirm, inactiveFieldLine, inactiveFieldLnr, ivRefreshCredit, ivWarning,
          lnrRefreshCredit, rvCredit, binding_toolbar, tvAfterPrice, tvCurrentPrice, tvDumb,
          tvDumb2, tvDumb3, tvDumbPay, tvDumbToman2, tvMinPrice, tvPayment, tvPrice, tvRefresh,
          tvWarning);
    }
    // getResourceName gives a readable name such as ir.tortarex.chabokdriver:id/tvPrice for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is thrown whichever view is absent, and nothing is returned on this
    // path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
