/*
 * Gives typed access to the fragment_marketing_customer views under a ConstraintLayout root,
 * including two sub-bindings of type ProgressItemBinding. inflate builds the tree and passes the
 * root to bind, which resolves each child by id in field order. For the two progress entries, bind
 * first finds the View and then hands it to ProgressItemBinding.bind, storing that nested binding
 * instead of the view. The holder is constructed only after every lookup, nested ones included,
 * has returned, so each field is non-null.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class FragmentMarketingCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addCustomer;

  @NonNull
  public final TextView addCustomerLabel;

  @NonNull
  public final LinearLayout crdEmptyCustomer;

  /**
   * Holds a nested binding rather than a view; the subtree it wraps comes from the
   * customerProgressActive id in this layout.
   */
  @NonNull
  public final ProgressItemBinding customerProgressActive;

  /**
   * A second, independent ProgressItemBinding over a different subtree, so the same nested binding
   * type appears twice with separate fields.
   */
  @NonNull
  public final ProgressItemBinding customerProgressIntroduced;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final RecyclerView recyclerViewCustomers;

  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final TextView tvDumbEmptyMarketing;

  @NonNull
  public final TextView tvDumbTitleMarketing;

  private FragmentMarketingCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addCustomer, @NonNull TextView addCustomerLabel,
      @NonNull LinearLayout crdEmptyCustomer, @NonNull ProgressItemBinding customerProgressActive,
      @NonNull ProgressItemBinding customerProgressIntroduced, @NonNull LinearLayout header,
      @NonNull LinearLayout progressContainer, @NonNull RecyclerView recyclerViewCustomers,
      @NonNull SwipeRefreshLayout refresher, @NonNull TextView tvDumbEmptyMarketing,
      @NonNull TextView tvDumbTitleMarketing) {
    this.rootView = rootView;
    this.addCustomer = addCustomer;
    this.addCustomerLabel = addCustomerLabel;
    this.crdEmptyCustomer = crdEmptyCustomer;
    this.customerProgressActive = customerProgressActive;
    this.customerProgressIntroduced = customerProgressIntroduced;
    this.header = header;
    this.progressContainer = progressContainer;
    this.recyclerViewCustomers = recyclerViewCustomers;
    this.refresher = refresher;
    this.tvDumbEmptyMarketing = tvDumbEmptyMarketing;
    this.tvDumbTitleMarketing = tvDumbTitleMarketing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketingCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketingCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false during inflation so the inflater returns the layout's root. When asked,
    // attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_marketing_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketingCustomerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.addCustomer;
      LinearLayout addCustomer = ViewBindings.findChildViewById(rootView, id);
      if (addCustomer == null) {
        break missingId;
      }

      id = R.id.addCustomerLabel;
      TextView addCustomerLabel = ViewBindings.findChildViewById(rootView, id);
      if (addCustomerLabel == null) {
        break missingId;
      }

      id = R.id.crdEmptyCustomer;
      LinearLayout crdEmptyCustomer = ViewBindings.findChildViewById(rootView, id);
      if (crdEmptyCustomer == null) {
        break missingId;
      }

      // Nested entries take two steps. The lookup yields a plain View, and only after its null
      // check is it passed to ProgressItemBinding.bind, so a missing container is reported through
      // this method's own error with R.id.customerProgressActive.
      id = R.id.customerProgressActive;
      View customerProgressActive = ViewBindings.findChildViewById(rootView, id);
      if (customerProgressActive == null) {
        break missingId;
      }
      ProgressItemBinding binding_customerProgressActive = ProgressItemBinding.bind(customerProgressActive);

      // Same two steps for the second entry. If the first entry were present and this one absent,
      // the break leaves id at R.id.customerProgressIntroduced.
      id = R.id.customerProgressIntroduced;
      View customerProgressIntroduced = ViewBindings.findChildViewById(rootView, id);
      if (customerProgressIntroduced == null) {
        break missingId;
      }
      ProgressItemBinding binding_customerProgressIntroduced = ProgressItemBinding.bind(customerProgressIntroduced);

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.recyclerViewCustomers;
      RecyclerView recyclerViewCustomers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCustomers == null) {
        break missingId;
      }

      id = R.id.refresher;
      SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.tvDumbEmptyMarketing;
      TextView tvDumbEmptyMarketing = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbEmptyMarketing == null) {
        break missingId;
      }

      id = R.id.tvDumbTitleMarketing;
      TextView tvDumbTitleMarketing = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbTitleMarketing == null) {
        break missingId;
      }

      // The holder receives the nested bindings built above, not the raw views. The cast requires
      // the layout root to be a ConstraintLayout.
      return new FragmentMarketingCustomerBinding((ConstraintLayout) rootView, addCustomer,
          addCustomerLabel, crdEmptyCustomer, binding_customerProgressActive,
          binding_customerProgressIntroduced, header, progressContainer, recyclerViewCustomers,
          refresher, tvDumbEmptyMarketing, tvDumbTitleMarketing);
    }
    // Reached only via break, so id is the first id whose lookup returned null, and
    // getResourceName turns it into a package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
