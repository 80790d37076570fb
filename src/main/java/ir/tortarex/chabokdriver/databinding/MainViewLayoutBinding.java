/*
 * Wraps the main_view_layout tree in an object whose fields hold typed references to its named
 * child views, so callers need no repeated lookups. The inflate overloads build the tree and hand
 * it to bind, which is also the entry point for a tree inflated elsewhere. bind checks each
 * required ID in turn and builds nested bindings for the sub-layouts that have their own binding
 * classes. It then either constructs the instance or throws, naming the first absent ID.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

import ng.max.slideview.SlideView;

public final class MainViewLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout; getRoot hands it back.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView crdCall;

  /**
   * A nested binding built by MainOrderDetailsButtonLayoutBinding.bind from the view found under
   * R.id.crdDetails, rather than that view itself.
   */
  @NonNull
  public final MainOrderDetailsButtonLayoutBinding crdDetails;

  @NonNull
  public final TextView ivPullUpHint;

  /**
   * Same pattern as crdDetails: a MainTopLayoutBinding built from the view with ID layoutTop.
   */
  @NonNull
  public final MainTopLayoutBinding layoutTop;

  @NonNull
  public final LinearLayout llBottomViews;

  @NonNull
  public final LinearLayout lnrCollapse;

  /**
   * lnrInProgressOrder, mainAds, orderFabs and orderOptions are likewise nested bindings, each
   * built from the view with the matching ID.
   */
  @NonNull
  public final LayoutOrderInProgressBinding lnrInProgressOrder;

  @NonNull
  public final LinearLayout lnrPeekSize;

  @NonNull
  public final MainAdsLayoutBinding mainAds;

  @NonNull
  public final ImageView modeIcon;

  @NonNull
  public final LayoutOrderFabsBinding orderFabs;

  @NonNull
  public final LayoutOrderOptionsBinding orderOptions;

  @NonNull
  public final TextView orderServiceType;

  @NonNull
  public final TextView orderSheetTitle;

  @NonNull
  public final LinearLayout orderTopTitle;

  @NonNull
  public final SlideView slideFinish;

  @NonNull
  public final SlideView slideStart;

  @NonNull
  public final LinearLayout statusMode;

  @NonNull
  public final TextView tvDumbCall;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only stores the references; all lookups, null checks and nested binding happen in bind before
   * this runs, so every argument is already non-null.
   */
  private MainViewLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView crdCall, @NonNull MainOrderDetailsButtonLayoutBinding crdDetails,
      @NonNull TextView ivPullUpHint, @NonNull MainTopLayoutBinding layoutTop,
      @NonNull LinearLayout llBottomViews, @NonNull LinearLayout lnrCollapse,
      @NonNull LayoutOrderInProgressBinding lnrInProgressOrder,
      @NonNull LinearLayout lnrPeekSize, @NonNull MainAdsLayoutBinding mainAds,
      @NonNull ImageView modeIcon, @NonNull LayoutOrderFabsBinding orderFabs,
      @NonNull LayoutOrderOptionsBinding orderOptions, @NonNull TextView orderServiceType,
      @NonNull TextView orderSheetTitle, @NonNull LinearLayout orderTopTitle,
      @NonNull SlideView slideFinish, @NonNull SlideView slideStart,
      @NonNull LinearLayout statusMode, @NonNull TextView tvDumbCall, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.crdCall = crdCall;
    this.crdDetails = crdDetails;
    this.ivPullUpHint = ivPullUpHint;
    this.layoutTop = layoutTop;
    this.llBottomViews = llBottomViews;
    this.lnrCollapse = lnrCollapse;
    this.lnrInProgressOrder = lnrInProgressOrder;
    this.lnrPeekSize = lnrPeekSize;
    this.mainAds = mainAds;
    this.modeIcon = modeIcon;
    this.orderFabs = orderFabs;
    this.orderOptions = orderOptions;
    this.orderServiceType = orderServiceType;
    this.orderSheetTitle = orderSheetTitle;
    this.orderTopTitle = orderTopTitle;
    this.slideFinish = slideFinish;
    this.slideStart = slideStart;
    this.statusMode = statusMode;
    this.tvDumbCall = tvDumbCall;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the same CoordinatorLayout that bind received, typed more narrowly than the View the
   * interface declares.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static MainViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it
    // without adding the view. Attaching is done by hand below, so bind still receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.main_view_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView in a fixed order and stops at the first one missing.
   * For example, if both slideStart and tvStatus were absent, only slideStart would be reported.
   * rootView must be the CoordinatorLayout root of main_view_layout, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static MainViewLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.crdCall;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // ID. The typed assignment casts the result, so a view of another class under this ID throws
      // ClassCastException.
      CardView crdCall = ViewBindings.findChildViewById(rootView, id);
      if (crdCall == null) {
        break missingId;
      }

      id = R.id.crdDetails;
      View crdDetails = ViewBindings.findChildViewById(rootView, id);
      if (crdDetails == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's own bind, and only that binding object,
      // not the raw view, is passed to the constructor.
      MainOrderDetailsButtonLayoutBinding binding_crdDetails = MainOrderDetailsButtonLayoutBinding.bind(crdDetails);

      id = R.id.iv_pull_up_hint;
      TextView ivPullUpHint = ViewBindings.findChildViewById(rootView, id);
      if (ivPullUpHint == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      MainTopLayoutBinding binding_layoutTop = MainTopLayoutBinding.bind(layoutTop);

      id = R.id.ll_BottomViews;
      LinearLayout llBottomViews = ViewBindings.findChildViewById(rootView, id);
      if (llBottomViews == null) {
        break missingId;
      }

      id = R.id.lnrCollapse;
      LinearLayout lnrCollapse = ViewBindings.findChildViewById(rootView, id);
      if (lnrCollapse == null) {
        break missingId;
      }

      id = R.id.lnrInProgressOrder;
      View lnrInProgressOrder = ViewBindings.findChildViewById(rootView, id);
      if (lnrInProgressOrder == null) {
        break missingId;
      }
      LayoutOrderInProgressBinding binding_lnrInProgressOrder = LayoutOrderInProgressBinding.bind(lnrInProgressOrder);

      id = R.id.lnrPeekSize;
      LinearLayout lnrPeekSize = ViewBindings.findChildViewById(rootView, id);
      if (lnrPeekSize == null) {
        break missingId;
      }

      id = R.id.main_ads;
      View mainAds = ViewBindings.findChildViewById(rootView, id);
      if (mainAds == null) {
        break missingId;
      }
      MainAdsLayoutBinding binding_mainAds = MainAdsLayoutBinding.bind(mainAds);

      id = R.id.modeIcon;
      ImageView modeIcon = ViewBindings.findChildViewById(rootView, id);
      if (modeIcon == null) {
        break missingId;
      }

      id = R.id.orderFabs;
      View orderFabs = ViewBindings.findChildViewById(rootView, id);
      if (orderFabs == null) {
        break missingId;
      }
      LayoutOrderFabsBinding binding_orderFabs = LayoutOrderFabsBinding.bind(orderFabs);

      id = R.id.orderOptions;
      View orderOptions = ViewBindings.findChildViewById(rootView, id);
      if (orderOptions == null) {
        break missingId;
      }
      LayoutOrderOptionsBinding binding_orderOptions = LayoutOrderOptionsBinding.bind(orderOptions);

      id = R.id.orderServiceType;
      TextView orderServiceType = ViewBindings.findChildViewById(rootView, id);
      if (orderServiceType == null) {
        break missingId;
      }

      id = R.id.orderSheetTitle;
      TextView orderSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderSheetTitle == null) {
        break missingId;
      }

      id = R.id.orderTopTitle;
      LinearLayout orderTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTopTitle == null) {
        break missingId;
      }

      id = R.id.slideFinish;
      SlideView slideFinish = ViewBindings.findChildViewById(rootView, id);
      if (slideFinish == null) {
        break missingId;
      }

      id = R.id.slideStart;
      SlideView slideStart = ViewBindings.findChildViewById(rootView, id);
      if (slideStart == null) {
        break missingId;
      }

      id = R.id.statusMode;
      LinearLayout statusMode = ViewBindings.findChildViewById(rootView, id);
      if (statusMode == null) {
        break missingId;
      }

      id = R.id.tvDumbCall;
      TextView tvDumbCall = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbCall == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Every lookup succeeded. The only step left that can fail is the cast of the root.
      return new MainViewLayoutBinding((CoordinatorLayout) rootView, crdCall, binding_crdDetails,
          ivPullUpHint, binding_layoutTop, llBottomViews, lnrCollapse, binding_lnrInProgressOrder,
          lnrPeekSize, binding_mainAds, modeIcon, binding_orderFabs, binding_orderOptions,
          orderServiceType, orderSheetTitle, orderTopTitle, slideFinish, slideStart, statusMode,
          tvDumbCall, tvStatus);
    }
    // Reached only through a break, so id still holds the ID that was not found. getResourceName
    // turns it into its full name; a missing tvStatus, for example, yields a message ending in
    // package:id/tvStatus.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
