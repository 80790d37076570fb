/*
 * Binds the activity_marketing_depracated layout, a LinearLayout root holding a TabLayout and a
 * ViewPager. inflate builds the tree and calls bind, which looks up sliding_tabs and then
 * viewpager and throws a NullPointerException naming the first one it cannot find. The two widgets
 * are only handed out here; tying the tabs to the pager is left to the caller.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ir.tortarex.chabokdriver.R;

public final class ActivityMarketingDepracatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final ViewPager viewpager;

  private ActivityMarketingDepracatedBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout slidingTabs, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.slidingTabs = slidingTabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketingDepracatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketingDepracatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the LinearLayout root comes back for bind; the
    // parent, if given, supplies only layout params unless attachToParent adds the root to it.
    View root = inflater.inflate(R.layout.activity_marketing_depracated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketingDepracatedBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The id sliding_tabs is stored in the field slidingTabs. It is checked first, so if both
      // views are missing, this id is the one reported.
      id = R.id.sliding_tabs;
      TabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // A view with id viewpager must be a ViewPager or a subclass; the typed result of
      // findChildViewById relies on that at run time.
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast requires a LinearLayout.
      return new ActivityMarketingDepracatedBinding((LinearLayout) rootView, slidingTabs, viewpager);
    }
    // id is sliding_tabs or viewpager, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
