/*
 * Holds typed references to sixteen required child views of the activity_transactions layout, to
 * its ConstraintLayout root and to a nested Toolbar2Binding for the included toolbar. The inflate
 * overloads build the tree from the layout and pass it to bind, which also accepts an existing
 * tree. bind looks the ids up in a fixed order, wraps the toolbar view as soon as it is found, and
 * throws on the first id it cannot find, so a returned binding has every field set. All fields are
 * final and are assigned once by the private constructor.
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

public final class ActivityTransactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout; if the layout gives this id another class, the assignment in bind
   * throws ClassCastException instead of the missing-view exception.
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
  public final LinearLayout lnrTransactionsHeader;

  @NonNull
  public final RecyclerView recyclerViewTransactions;

  @NonNull
  public final SwipeRefreshLayout refresher;

  /**
   * This is a nested binding for the included toolbar rather than a View; the toolbar's children
   * are reached through it.
   */
  @NonNull
  public final Toolbar2Binding toolbar;

  @NonNull
  public final TextView tvDayIncome;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvMonthIncome;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvdumn;

  @NonNull
  public final TextView tvdumn1;

  /**
   * Seven TextView, three LinearLayout and two ConstraintLayout parameters share types, so a swap
   * in bind's call still compiles but binds the wrong views; keep the argument order matching this
   * list.
   */
  private ActivityTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout EndDateBtn, @NonNull ConstraintLayout StartDateBtn,
      @NonNull ImageView btnClearEndDate, @NonNull ImageView btnClearStartDate,
      @NonNull TextView dateFilterLabel, @NonNull LinearLayout lnrDateFilter,
      @NonNull LinearLayout lnrEmpty, @NonNull LinearLayout lnrTransactionsHeader,
      @NonNull RecyclerView recyclerViewTransactions, @NonNull SwipeRefreshLayout refresher,
      @NonNull Toolbar2Binding toolbar, @NonNull TextView tvDayIncome, @NonNull TextView tvEndDate,
      @NonNull TextView tvMonthIncome, @NonNull TextView tvStartDate, @NonNull TextView tvdumn,
      @NonNull TextView tvdumn1) {
    this.rootView = rootView;
    this.EndDateBtn = EndDateBtn;
    this.StartDateBtn = StartDateBtn;
    this.btnClearEndDate = btnClearEndDate;
    this.btnClearStartDate = btnClearStartDate;
    this.dateFilterLabel = dateFilterLabel;
    this.lnrDateFilter = lnrDateFilter;
    this.lnrEmpty = lnrEmpty;
    this.lnrTransactionsHeader = lnrTransactionsHeader;
    this.recyclerViewTransactions = recyclerViewTransactions;
    this.refresher = refresher;
    this.toolbar = toolbar;
    this.tvDayIncome = tvDayIncome;
    this.tvEndDate = tvEndDate;
    this.tvMonthIncome = tvMonthIncome;
    this.tvStartDate = tvStartDate;
    this.tvdumn = tvdumn;
    this.tvdumn1 = tvdumn1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the tree gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params and attaching goes
    // through addView; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With 17 ids checked in order, a layout missing both refresher and tvdumn1 reports only
    // refresher, since the block exits at the first null and the later lookups never run.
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

      id = R.id.lnrTransactionsHeader;
      LinearLayout lnrTransactionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnrTransactionsHeader == null) {
        break missingId;
      }

      id = R.id.recyclerViewTransactions;
      RecyclerView recyclerViewTransactions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTransactions == null) {
        break missingId;
      }

      id = R.id.refresher;
      SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      // Found as a plain View and wrapped by Toolbar2Binding.bind right after the null check, so
      // that inner bind runs before tv_dayIncome and the later ids are searched.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      // The field names are camelCase forms of the ids, so tvDayIncome comes from tv_dayIncome and
      // tvMonthIncome comes from tv_monthIncome.
      id = R.id.tv_dayIncome;
      TextView tvDayIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvDayIncome == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_monthIncome;
      TextView tvMonthIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthIncome == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvdumn;
      TextView tvdumn = ViewBindings.findChildViewById(rootView, id);
      if (tvdumn == null) {
        break missingId;
      }

      id = R.id.tvdumn1;
      TextView tvdumn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvdumn1 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, so pass the layout's root
      // and not a child such as refresher.
      return new ActivityTransactionsBinding((ConstraintLayout) rootView, EndDateBtn,
          StartDateBtn, btnClearEndDate, btnClearStartDate, dateFilterLabel, lnrDateFilter, lnrEmpty,
          lnrTransactionsHeader, recyclerViewTransactions, refresher, binding_toolbar, tvDayIncome,
          tvEndDate, tvMonthIncome, tvStartDate, tvdumn, tvdumn1);
    }
    // id still holds the id of the failed lookup, and getResourceName gives a package:id/name
    // string; the message ends in id/lnrEmpty, for example, when only lnrEmpty is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
