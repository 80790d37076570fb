/*
 * Gives typed access to the navigation_view tree. Its root is a NavigationView holding a ListView,
 * three SwitchCompat toggles, two RelativeLayouts, five TextViews and a header wrapped in its own
 * DrawerHeaderBinding. inflate creates the tree and calls bind. bind checks each ID in turn and
 * either builds the instance or throws, naming the first missing ID. The root is stored twice, as
 * rootView and as navigation.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import ir.tortarex.chabokdriver.R;

public final class NavigationViewBinding implements ViewBinding {
  @NonNull
  private final NavigationView rootView;

  @NonNull
  public final ListView drawerList;

  /**
   * A DrawerHeaderBinding built from the view with ID header, not that view itself.
   */
  @NonNull
  public final DrawerHeaderBinding header;

  /**
   * The root view again, not a child: bind casts rootView into this field, so navigation and
   * getRoot() are the same object.
   */
  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final RelativeLayout rlnBox;

  @NonNull
  public final RelativeLayout rlnMultiOrder;

  /**
   * Looked up under R.id.sc_active, so the field name and the resource name differ. tvDumb1 and
   * tvVersion likewise map to tv_dumb1 and tv_version; search the layout for those names when
   * renaming.
   */
  @NonNull
  public final SwitchCompat scActive;

  @NonNull
  public final SwitchCompat scBox;

  @NonNull
  public final SwitchCompat scSecondOrder;

  @NonNull
  public final TextView tvBox;

  @NonNull
  public final TextView tvCanGet2order;

  @NonNull
  public final TextView tvDumb1;

  @NonNull
  public final TextView tvOnOff;

  @NonNull
  public final TextView tvVersion;

  private NavigationViewBinding(@NonNull NavigationView rootView, @NonNull ListView drawerList,
      @NonNull DrawerHeaderBinding header, @NonNull NavigationView navigation,
      @NonNull RelativeLayout rlnBox, @NonNull RelativeLayout rlnMultiOrder,
      @NonNull SwitchCompat scActive, @NonNull SwitchCompat scBox,
      @NonNull SwitchCompat scSecondOrder, @NonNull TextView tvBox,
      @NonNull TextView tvCanGet2order, @NonNull TextView tvDumb1, @NonNull TextView tvOnOff,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.drawerList = drawerList;
    this.header = header;
    this.navigation = navigation;
    this.rlnBox = rlnBox;
    this.rlnMultiOrder = rlnMultiOrder;
    this.scActive = scActive;
    this.scBox = scBox;
    this.scSecondOrder = scSecondOrder;
    this.tvBox = tvBox;
    this.tvCanGet2order = tvCanGet2order;
    this.tvDumb1 = tvDumb1;
    this.tvOnOff = tvOnOff;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here. With attachToParent true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.drawerList;
      // A null result means nothing below rootView has this ID, which triggers the break.
      ListView drawerList = ViewBindings.findChildViewById(rootView, id);
      if (drawerList == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Only this wrapped binding, not the raw header view, goes to the constructor.
      DrawerHeaderBinding binding_header = DrawerHeaderBinding.bind(header);

      // Cast here, between the header and rlnBox lookups. A root that is not a NavigationView
      // therefore throws ClassCastException before the later IDs are checked, even if some of them
      // are missing.
      NavigationView navigation = (NavigationView) rootView;

      id = R.id.rlnBox;
      RelativeLayout rlnBox = ViewBindings.findChildViewById(rootView, id);
      if (rlnBox == null) {
        break missingId;
      }

      id = R.id.rlnMultiOrder;
      RelativeLayout rlnMultiOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlnMultiOrder == null) {
        break missingId;
      }

      id = R.id.sc_active;
      SwitchCompat scActive = ViewBindings.findChildViewById(rootView, id);
      if (scActive == null) {
        break missingId;
      }

      id = R.id.scBox;
      SwitchCompat scBox = ViewBindings.findChildViewById(rootView, id);
      if (scBox == null) {
        break missingId;
      }

      id = R.id.scSecondOrder;
      SwitchCompat scSecondOrder = ViewBindings.findChildViewById(rootView, id);
      if (scSecondOrder == null) {
        break missingId;
      }

      id = R.id.tvBox;
      TextView tvBox = ViewBindings.findChildViewById(rootView, id);
      if (tvBox == null) {
        break missingId;
      }

      id = R.id.tvCanGet2order;
      TextView tvCanGet2order = ViewBindings.findChildViewById(rootView, id);
      if (tvCanGet2order == null) {
        break missingId;
      }

      id = R.id.tv_dumb1;
      TextView tvDumb1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDumb1 == null) {
        break missingId;
      }

      id = R.id.tvOnOff;
      TextView tvOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOnOff == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same reference as navigation.
      return new NavigationViewBinding((NavigationView) rootView, drawerList, binding_header,
          navigation, rlnBox, rlnMultiOrder, scActive, scBox, scSecondOrder, tvBox,
          tvCanGet2order, tvDumb1, tvOnOff, tvVersion);
    }
    // Reached only by a break. For example, if rlnBox were absent, id would hold R.id.rlnBox and
    // the message would end with its resource name, in the form package:id/rlnBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
