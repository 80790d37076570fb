/*
 * Gives typed access to the fragment_marketing_main views under a ConstraintLayout root: a
 * CardView, an ExoPlayer PlayerView, two ImageViews, a LinearLayout, a RecyclerView and a
 * SwipeRefreshLayout. inflate builds the tree and passes the root to bind, which resolves the
 * seven children by id in field order. bind builds the holder only when all are present, and the
 * first missing one aborts with an exception naming it.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import ir.tortarex.chabokdriver.R;

public final class FragmentMarketingMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adContainer;

  /**
   * A PlayerView from the ExoPlayer UI library; this class only locates it and sets no player on
   * it.
   */
  @NonNull
  public final PlayerView adPlayerView;

  @NonNull
  public final ImageView imageOverlay;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout lnrRefresh;

  @NonNull
  public final RecyclerView recyclerViewInfo;

  @NonNull
  public final SwipeRefreshLayout refresher;

  private FragmentMarketingMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adContainer, @NonNull PlayerView adPlayerView,
      @NonNull ImageView imageOverlay, @NonNull ImageView ivRefresh,
      @NonNull LinearLayout lnrRefresh, @NonNull RecyclerView recyclerViewInfo,
      @NonNull SwipeRefreshLayout refresher) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adPlayerView = adPlayerView;
    this.imageOverlay = imageOverlay;
    this.ivRefresh = ivRefresh;
    this.lnrRefresh = lnrRefresh;
    this.recyclerViewInfo = recyclerViewInfo;
    this.refresher = refresher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root that bind casts. parent, if
    // given, only supplies layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_marketing_main, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketingMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // adContainer is checked first, so if both it and adPlayerView were absent, the exception
      // would name R.id.adContainer.
      id = R.id.adContainer;
      CardView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adPlayerView;
      PlayerView adPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (adPlayerView == null) {
        break missingId;
      }

      id = R.id.imageOverlay;
      ImageView imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.lnrRefresh;
      LinearLayout lnrRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lnrRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerViewInfo;
      RecyclerView recyclerViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInfo == null) {
        break missingId;
      }

      id = R.id.refresher;
      SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast assumes the root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentMarketingMainBinding((ConstraintLayout) rootView, adContainer, adPlayerView,
          imageOverlay, ivRefresh, lnrRefresh, recyclerViewInfo, refresher);
    }
    // id is left at the value assigned before the lookup that returned null, which is the id the
    // message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
