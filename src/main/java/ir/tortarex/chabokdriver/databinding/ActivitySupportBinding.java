/*
 * Holds typed references to the activity_support layout's LinearLayout root, its two call labels,
 * the support-number text, the call-support row and the WebView. It also holds a nested
 * Toolbar2Binding for the included toolbar. The inflate overloads build the tree and pass it to
 * bind, which finds each child by id in a fixed order and throws on the first one that is missing.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class ActivitySupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callLbl;

  @NonNull
  public final TextView callSupportLbl;

  @NonNull
  public final LinearLayout lnrCallSupport;

  /**
   * This is a nested binding, not a View; the toolbar's child views are reached through it.
   */
  @NonNull
  public final Toolbar2Binding toolbar;

  @NonNull
  public final TextView tvSupportNumber;

  @NonNull
  public final WebView webView;

  private ActivitySupportBinding(@NonNull LinearLayout rootView, @NonNull TextView callLbl,
      @NonNull TextView callSupportLbl, @NonNull LinearLayout lnrCallSupport,
      @NonNull Toolbar2Binding toolbar, @NonNull TextView tvSupportNumber,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.callLbl = callLbl;
    this.callSupportLbl = callSupportLbl;
    this.lnrCallSupport = lnrCallSupport;
    this.toolbar = toolbar;
    this.tvSupportNumber = tvSupportNumber;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only lends layout params; attaching goes through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.callLbl;
      TextView callLbl = ViewBindings.findChildViewById(rootView, id);
      if (callLbl == null) {
        break missingId;
      }

      id = R.id.callSupportLbl;
      TextView callSupportLbl = ViewBindings.findChildViewById(rootView, id);
      if (callSupportLbl == null) {
        break missingId;
      }

      id = R.id.lnrCallSupport;
      LinearLayout lnrCallSupport = ViewBindings.findChildViewById(rootView, id);
      if (lnrCallSupport == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because the included layout's own binding, built on the next step,
      // supplies the typed children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs right after the null check and before tvSupportNumber and webView are searched, so
      // anything it throws surfaces ahead of a missing later id.
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      id = R.id.tvSupportNumber;
      TextView tvSupportNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportNumber == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivitySupportBinding((LinearLayout) rootView, callLbl, callSupportLbl,
          lnrCallSupport, binding_toolbar, tvSupportNumber, webView);
    }
    // id holds the id of the failed lookup; if only the WebView is absent, this is R.id.webView
    // and the message ends in package:id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
