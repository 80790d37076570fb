/*
 * Wraps the dialog_webview layout: a LinearLayout root with a ConstraintLayout header, a close
 * ImageView and a WebView. inflate builds the tree and bind looks up the three children once,
 * keeping them in final fields. Callers load content and handle the close action through these
 * fields.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class DialogWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivCloseWebView;

  @NonNull
  public final WebView webView;

  /**
   * Private; instances come only from bind after each child is confirmed non-null.
   */
  private DialogWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout header, @NonNull ImageView ivCloseWebView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.header = header;
    this.ivCloseWebView = ivCloseWebView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but never attaches by itself; the explicit
    // addView below does that only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // header is searched first and webView last. A layout lacking both header and webView
    // therefore reports header.
    missingId: {
      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivCloseWebView;
      ImageView ivCloseWebView = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWebView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new DialogWebviewBinding((LinearLayout) rootView, header, ivCloseWebView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
