/*
 * Wraps the views of the fragment_marketnig_driver layout in typed public fields, so callers can
 * use them without repeated lookups. Callers get an instance through inflate, which inflates the
 * layout and hands the tree to bind, or they call bind directly on a tree inflated elsewhere. bind
 * resolves each required id in a fixed order and wraps the three included progress views in
 * ProgressItemBinding. Only after every lookup succeeds does it call the private constructor. The
 * object keeps no state beyond these final references, and a missing id ends binding with a
 * NullPointerException that names it.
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

public final class FragmentMarketnigDriverBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the incoming view to ConstraintLayout, so getRoot
   * returns exactly the view that was bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addDriver;

  @NonNull
  public final TextView addDriverLabel;

  @NonNull
  public final LinearLayout crdEmptyDriver;

  /**
   * The three progress fields hold nested bindings rather than views: each wraps the child found
   * under its own id, and its inner views are reached through that binding.
   */
  @NonNull
  public final ProgressItemBinding driverProgressHired;

  @NonNull
  public final ProgressItemBinding driverProgressInHiring;

  @NonNull
  public final ProgressItemBinding driverProgressIntroduced;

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

  /**
   * Reached only from bind once every lookup has succeeded, so none of the public fields is ever
   * null.
   */
  private FragmentMarketnigDriverBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addDriver, @NonNull TextView addDriverLabel,
      @NonNull LinearLayout crdEmptyDriver, @NonNull ProgressItemBinding driverProgressHired,
      @NonNull ProgressItemBinding driverProgressInHiring,
      @NonNull ProgressItemBinding driverProgressIntroduced, @NonNull LinearLayout header,
      @NonNull LinearLayout progressContainer, @NonNull RecyclerView recyclerViewCustomers,
      @NonNull SwipeRefreshLayout refresher, @NonNull TextView tvDumbEmptyMarketing,
      @NonNull TextView tvDumbTitleMarketing) {
    this.rootView = rootView;
    this.addDriver = addDriver;
    this.addDriverLabel = addDriverLabel;
    this.crdEmptyDriver = crdEmptyDriver;
    this.driverProgressHired = driverProgressHired;
    this.driverProgressInHiring = driverProgressInHiring;
    this.driverProgressIntroduced = driverProgressIntroduced;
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

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentMarketnigDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketnigDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root. Passing
    // false keeps the inflater from attaching it, so the return value is the new root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_marketnig_driver, parent, false);
    // Attachment is done by hand, so parent must be non-null whenever attachToParent is true,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first absent id is reported, because lookups stop at the first failure. If both
   * header and refresher are missing, id still holds R.id.header at the break, and refresher is
   * never checked.
   */
  @NonNull
  public static FragmentMarketnigDriverBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // A break skips the return at the end of this block and falls through to the throw, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.addDriver;
      LinearLayout addDriver = ViewBindings.findChildViewById(rootView, id);
      if (addDriver == null) {
        break missingId;
      }

      id = R.id.addDriverLabel;
      TextView addDriverLabel = ViewBindings.findChildViewById(rootView, id);
      if (addDriverLabel == null) {
        break missingId;
      }

      id = R.id.crdEmptyDriver;
      LinearLayout crdEmptyDriver = ViewBindings.findChildViewById(rootView, id);
      if (crdEmptyDriver == null) {
        break missingId;
      }

      id = R.id.driverProgressHired;
      View driverProgressHired = ViewBindings.findChildViewById(rootView, id);
      if (driverProgressHired == null) {
        break missingId;
      }
      // The raw view is found first and only then passed to ProgressItemBinding.bind. Any
      // exception from that call leaves this method directly rather than through the missing-id
      // path.
      ProgressItemBinding binding_driverProgressHired = ProgressItemBinding.bind(driverProgressHired);

      id = R.id.driverProgressInHiring;
      View driverProgressInHiring = ViewBindings.findChildViewById(rootView, id);
      if (driverProgressInHiring == null) {
        break missingId;
      }
      ProgressItemBinding binding_driverProgressInHiring = ProgressItemBinding.bind(driverProgressInHiring);

      id = R.id.driverProgressIntroduced;
      View driverProgressIntroduced = ViewBindings.findChildViewById(rootView, id);
      if (driverProgressIntroduced == null) {
        break missingId;
      }
      ProgressItemBinding binding_driverProgressIntroduced = ProgressItemBinding.bind(driverProgressIntroduced);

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

      // The cast requires the layout's top element to be a ConstraintLayout. Any other root type
      // fails here with ClassCastException, even after all lookups have passed.
      return new FragmentMarketnigDriverBinding((ConstraintLayout) rootView, addDriver,
          addDriverLabel, crdEmptyDriver, binding_driverProgressHired, binding_driverProgressInHiring,
          binding_driverProgressIntroduced, header, progressContainer, recyclerViewCustomers,
          refresher, tvDumbEmptyMarketing, tvDumbTitleMarketing);
    }
    // getResourceName turns the numeric id into its package:type/name string, so the message names
    // the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
