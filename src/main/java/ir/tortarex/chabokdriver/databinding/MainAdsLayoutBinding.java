/*
 * Binds the ads layout, a `CardView` root containing a `SliderView` from the autoimageslider
 * library, to typed fields. `inflate` builds the tree from `R.layout.main_ads_layout` and passes
 * it to `bind`. `bind` looks up the single child by ID and throws, naming it, if it is absent.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smarteist.autoimageslider.SliderView;

import ir.tortarex.chabokdriver.R;

public final class MainAdsLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final CardView lnrSliders;

  private MainAdsLayoutBinding(@NonNull CardView rootView, @NonNull SliderView imageSlider,
      @NonNull CardView lnrSliders) {
    this.rootView = rootView;
    this.imageSlider = imageSlider;
    this.lnrSliders = lnrSliders;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAdsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAdsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done manually below, so `parent` must be non-null whenever `attachToParent` is
    // true.
    View root = inflater.inflate(R.layout.main_ads_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAdsLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the exception can name it. Only `imageSlider` is looked up,
    // so a throw always names that ID.
    int id;
    missingId: {
      id = R.id.imageSlider;
      SliderView imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      // `lnrSliders` is the root `CardView` itself, not a child, so no ID check applies. A root of
      // another type fails this cast with `ClassCastException`.
      CardView lnrSliders = (CardView) rootView;

      // Root and `lnrSliders` refer to one object, cast twice.
      return new MainAdsLayoutBinding((CardView) rootView, imageSlider, lnrSliders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
