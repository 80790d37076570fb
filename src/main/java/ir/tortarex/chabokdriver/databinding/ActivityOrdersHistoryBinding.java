/*
 * Binds the activity_orders_history layout, whose root is a ConstraintLayout, to twelve typed
 * fields. These are the date buttons and their clear icons, text views for the dates and the
 * filter label, two LinearLayouts, a RecyclerView, a SwipeRefreshLayout and a nested
 * Toolbar2Binding for the included toolbar. inflate builds the tree and calls bind, which finds
 * each view by ID in field order; the toolbar's view is wrapped by Toolbar2Binding.bind before the
 * remaining lookups. Any missing view ends bind with a NullPointerException, so a constructed
 * binding has no null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class ActivityOrdersHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ConstraintLayout, so the view under this ID must be one, or the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout EndDateBtn;

  @NonNull
  public final ConstraintLayout StartDateBtn;

  @NonNull
  public final ImageView btnClearEndDate;

  @NonNull
  public final ImageView btnClearStartDate;

  @NonNull
  public final TextView dateFilterLabel;

  @NonNull
  public final LinearLayout lnrDateFilter;

  @NonNull
  public final LinearLayout lnrEmpty;

  @NonNull
  public final RecyclerView recyclerViewOrderHistory;

  @NonNull
  public final SwipeRefreshLayout refresher;

  /**
   * Holds a nested binding rather than a View, so the toolbar's own children are reached through
   * it.
   */
  @NonNull
  public final Toolbar2Binding toolbar;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Same-typed parameters, such as the two ConstraintLayouts or the TextViews, must stay in this
   * order; mixing them up compiles but binds the wrong views.
   */
  private ActivityOrdersHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout EndDateBtn, @NonNull ConstraintLayout StartDateBtn,
      @NonNull ImageView btnClearEndDate, @NonNull ImageView btnClearStartDate,
      @NonNull TextView dateFilterLabel, @NonNull LinearLayout lnrDateFilter,
      @NonNull LinearLayout lnrEmpty, @NonNull RecyclerView recyclerViewOrderHistory,
      @NonNull SwipeRefreshLayout refresher, @NonNull Toolbar2Binding toolbar,
      @NonNull TextView tvEndDate, @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.EndDateBtn = EndDateBtn;
    this.StartDateBtn = StartDateBtn;
    this.btnClearEndDate = btnClearEndDate;
    this.btnClearStartDate = btnClearStartDate;
    this.dateFilterLabel = dateFilterLabel;
    this.lnrDateFilter = lnrDateFilter;
    this.lnrEmpty = lnrEmpty;
    this.recyclerViewOrderHistory = recyclerViewOrderHistory;
    this.refresher = refresher;
    this.toolbar = toolbar;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind; attaching is done
    // separately when requested.
    View root = inflater.inflate(R.layout.activity_orders_history, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrdersHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.EndDateBtn;
      ConstraintLayout EndDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (EndDateBtn == null) {
        break missingId;
      }

      id = R.id.StartDateBtn;
      ConstraintLayout StartDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (StartDateBtn == null) {
        break missingId;
      }

      id = R.id.btnClearEndDate;
      ImageView btnClearEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btnClearEndDate == null) {
        break missingId;
      }

      id = R.id.btnClearStartDate;
      ImageView btnClearStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnClearStartDate == null) {
        break missingId;
      }

      id = R.id.dateFilterLabel;
      TextView dateFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterLabel == null) {
        break missingId;
      }

      id = R.id.lnrDateFilter;
      LinearLayout lnrDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (lnrDateFilter == null) {
        break missingId;
      }

      id = R.id.lnrEmpty;
      LinearLayout lnrEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lnrEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view_order_history;
      RecyclerView recyclerViewOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrderHistory == null) {
        break missingId;
      }

      id = R.id.refresher;
      SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This ID names the included layout's root, so it is fetched as a plain View and only then
      // wrapped.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before tvEndDate and tvStartDate are checked, so a layout missing both the toolbar
      // and tvStartDate reports the toolbar, the first failure in order.
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // Every field is set by now; the cast requires a ConstraintLayout root.
      return new ActivityOrdersHistoryBinding((ConstraintLayout) rootView, EndDateBtn,
          StartDateBtn, btnClearEndDate, btnClearStartDate, dateFilterLabel, lnrDateFilter,
          lnrEmpty, recyclerViewOrderHistory, refresher, binding_toolbar, tvEndDate, tvStartDate);
    }
    // The full resource name, for example "ir.tortarex.chabokdriver:id/tvEndDate", identifies
    // which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
