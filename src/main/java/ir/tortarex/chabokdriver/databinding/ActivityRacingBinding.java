/*
 * Holds typed references to the views of activity_racing: three FrameLayout lanes, a race road,
 * start and finish line images, a time range Spinner, a SwipeRefreshLayout, a top layout, a nested
 * Toolbar2Binding and the RelativeLayout root. Both inflate overloads inflate the layout and pass
 * it to bind. bind searches ten child ids in order, reuses the root for racingActivity and builds
 * the binding only if every lookup succeeds. The first missing id ends the call with a
 * NullPointerException that names it.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class ActivityRacingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView finishLine;

  @NonNull
  public final FrameLayout lane1;

  @NonNull
  public final FrameLayout lane2;

  @NonNull
  public final FrameLayout lane3;

  @NonNull
  public final LinearLayout raceRoad;

  /**
   * The same object as rootView: bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final RelativeLayout racingActivity;

  @NonNull
  public final SwipeRefreshLayout racingRefresher;

  @NonNull
  public final ImageView startLine;

  @NonNull
  public final Spinner timeRangeSpinner;

  /**
   * A nested binding built from the view under the toolbar id, which gives access to that view's
   * own children.
   */
  @NonNull
  public final Toolbar2Binding toolbar;

  @NonNull
  public final LinearLayout topLayout;

  private ActivityRacingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView finishLine,
      @NonNull FrameLayout lane1, @NonNull FrameLayout lane2, @NonNull FrameLayout lane3,
      @NonNull LinearLayout raceRoad, @NonNull RelativeLayout racingActivity,
      @NonNull SwipeRefreshLayout racingRefresher, @NonNull ImageView startLine,
      @NonNull Spinner timeRangeSpinner, @NonNull Toolbar2Binding toolbar,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.finishLine = finishLine;
    this.lane1 = lane1;
    this.lane2 = lane2;
    this.lane3 = lane3;
    this.raceRoad = raceRoad;
    this.racingActivity = racingActivity;
    this.racingRefresher = racingRefresher;
    this.startLine = startLine;
    this.timeRangeSpinner = timeRangeSpinner;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRacingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the inflated layout and not parent; attaching
    // happens below only when requested.
    View root = inflater.inflate(R.layout.activity_racing, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRacingBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id kept for the error message.
    int id;
    // Lookups go in this order, so if lane2 and topLayout are both absent the error names lane2.
    missingId: {
      id = R.id.finish_line;
      // The search covers only the views under rootView, and the typed result is unchecked, so a
      // view of a different class under this id throws ClassCastException at this assignment.
      ImageView finishLine = ViewBindings.findChildViewById(rootView, id);
      if (finishLine == null) {
        break missingId;
      }

      id = R.id.lane1;
      FrameLayout lane1 = ViewBindings.findChildViewById(rootView, id);
      if (lane1 == null) {
        break missingId;
      }

      id = R.id.lane2;
      FrameLayout lane2 = ViewBindings.findChildViewById(rootView, id);
      if (lane2 == null) {
        break missingId;
      }

      id = R.id.lane3;
      FrameLayout lane3 = ViewBindings.findChildViewById(rootView, id);
      if (lane3 == null) {
        break missingId;
      }

      id = R.id.race_road;
      LinearLayout raceRoad = ViewBindings.findChildViewById(rootView, id);
      if (raceRoad == null) {
        break missingId;
      }

      // The root fills the racingActivity role, so it is cast rather than searched for, because
      // the search covers only the views below rootView. A root that is not a RelativeLayout
      // throws ClassCastException here, after five lookups have succeeded.
      RelativeLayout racingActivity = (RelativeLayout) rootView;

      id = R.id.racing_refresher;
      // SwipeRefreshLayout comes from AndroidX and is found by id like the platform widgets, so
      // the layout must declare one under racing_refresher.
      SwipeRefreshLayout racingRefresher = ViewBindings.findChildViewById(rootView, id);
      if (racingRefresher == null) {
        break missingId;
      }

      id = R.id.start_line;
      ImageView startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      id = R.id.time_range_spinner;
      Spinner timeRangeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeSpinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound before topLayout is checked, so a missing topLayout still throws even
      // after this nested binding has been made.
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new ActivityRacingBinding((RelativeLayout) rootView, finishLine, lane1, lane2, lane3,
          raceRoad, racingActivity, racingRefresher, startLine, timeRangeSpinner, binding_toolbar,
          topLayout);
    }
    // getResourceName gives a readable name for the message, such as package:id/lane2. For an id
    // these resources do not know, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
