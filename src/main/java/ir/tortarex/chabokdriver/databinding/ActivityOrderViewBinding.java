/*
 * Binds the activity_order_view layout, whose root is a RelativeLayout holding fourteen required
 * views: a Chooser, a FrameLayout, two LinearLayouts, a MapView, a RecyclerView and eight
 * TextViews. inflate creates the tree and calls bind, which looks the views up one by one in a
 * fixed order. bind constructs the binding only once all fourteen have been found. The first
 * lookup that returns null stops bind with a NullPointerException naming that view's resource, and
 * the views after it are not checked.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;

import ir.tortarex.chabokdriver.R;

import misano.twosidechooser.Chooser;

public final class ActivityOrderViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Chooser chooser;

  @NonNull
  public final FrameLayout frmAccepted;

  @NonNull
  public final LinearLayout lnrMessageNewOrder;

  @NonNull
  public final LinearLayout lnrReturns;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyclerViewPoints;

  @NonNull
  public final TextView tvAccCounter;

  @NonNull
  public final TextView tvAccMessage;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReturns;

  @NonNull
  public final TextView tvdumb1;

  @NonNull
  public final TextView tvdumb2;

  /**
   * Arguments come in the same order in which bind finds the views; swapping two of the same-typed
   * TextViews here would bind them to the wrong fields without any error.
   */
  private ActivityOrderViewBinding(@NonNull RelativeLayout rootView, @NonNull Chooser chooser,
      @NonNull FrameLayout frmAccepted, @NonNull LinearLayout lnrMessageNewOrder,
      @NonNull LinearLayout lnrReturns, @NonNull MapView mapView,
      @NonNull RecyclerView recyclerViewPoints, @NonNull TextView tvAccCounter,
      @NonNull TextView tvAccMessage, @NonNull TextView tvDistance, @NonNull TextView tvMessage,
      @NonNull TextView tvPrice, @NonNull TextView tvReturns, @NonNull TextView tvdumb1,
      @NonNull TextView tvdumb2) {
    this.rootView = rootView;
    this.chooser = chooser;
    this.frmAccepted = frmAccepted;
    this.lnrMessageNewOrder = lnrMessageNewOrder;
    this.lnrReturns = lnrReturns;
    this.mapView = mapView;
    this.recyclerViewPoints = recyclerViewPoints;
    this.tvAccCounter = tvAccCounter;
    this.tvAccMessage = tvAccMessage;
    this.tvDistance = tvDistance;
    this.tvMessage = tvMessage;
    this.tvPrice = tvPrice;
    this.tvReturns = tvReturns;
    this.tvdumb1 = tvdumb1;
    this.tvdumb2 = tvdumb2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; with true, inflate
    // would return the parent, and the cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_order_view, parent, false);
    // Setting this to true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run in field order, and that order decides which view the exception names when
      // several are missing. For example, with both lnr_returns and tvPrice absent, the fourth
      // lookup breaks out first and id holds R.id.lnr_returns.
      id = R.id.chooser;
      Chooser chooser = ViewBindings.findChildViewById(rootView, id);
      if (chooser == null) {
        break missingId;
      }

      id = R.id.frm_accepted;
      FrameLayout frmAccepted = ViewBindings.findChildViewById(rootView, id);
      if (frmAccepted == null) {
        break missingId;
      }

      id = R.id.lnr_message_new_order;
      LinearLayout lnrMessageNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (lnrMessageNewOrder == null) {
        break missingId;
      }

      id = R.id.lnr_returns;
      LinearLayout lnrReturns = ViewBindings.findChildViewById(rootView, id);
      if (lnrReturns == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.recyclerViewPoints;
      RecyclerView recyclerViewPoints = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPoints == null) {
        break missingId;
      }

      id = R.id.tv_accCounter;
      TextView tvAccCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvAccCounter == null) {
        break missingId;
      }

      id = R.id.tv_accMessage;
      TextView tvAccMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAccMessage == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_returns;
      TextView tvReturns = ViewBindings.findChildViewById(rootView, id);
      if (tvReturns == null) {
        break missingId;
      }

      // tvdumb1 and tvdumb2 are required as well; removing either from the layout makes every bind
      // throw.
      id = R.id.tvdumb1;
      TextView tvdumb1 = ViewBindings.findChildViewById(rootView, id);
      if (tvdumb1 == null) {
        break missingId;
      }

      id = R.id.tvdumb2;
      TextView tvdumb2 = ViewBindings.findChildViewById(rootView, id);
      if (tvdumb2 == null) {
        break missingId;
      }

      // All fourteen lookups succeeded here; the cast requires the layout's top element to be a
      // RelativeLayout.
      return new ActivityOrderViewBinding((RelativeLayout) rootView, chooser, frmAccepted,
          lnrMessageNewOrder, lnrReturns, mapView, recyclerViewPoints, tvAccCounter, tvAccMessage,
          tvDistance, tvMessage, tvPrice, tvReturns, tvdumb1, tvdumb2);
    }
    // The resource name, for example "ir.tortarex.chabokdriver:id/chooser", tells which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
