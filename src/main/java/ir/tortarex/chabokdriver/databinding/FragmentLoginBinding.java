/*
 * Gives typed access to the fragment_login views: a TextInputLayout, a TextInputEditText, a Button
 * and three TextViews under a LinearLayout root. inflate builds the tree and hands its root to
 * bind, which looks up each child by id in a fixed order and constructs the holder only once all
 * six are found. Every field is final and set once in the private constructor. So bind is the only
 * way to obtain an instance, and each instance holds non-null views.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.tortarex.chabokdriver.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout TextInputLayoutNumber;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextInputEditText etNumber;

  @NonNull
  public final TextView tvDumbLogin;

  @NonNull
  public final TextView tvSupportPage;

  @NonNull
  public final TextView tvTerm;

  private FragmentLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout TextInputLayoutNumber, @NonNull Button btnLogin,
      @NonNull TextInputEditText etNumber, @NonNull TextView tvDumbLogin,
      @NonNull TextView tvSupportPage, @NonNull TextView tvTerm) {
    this.rootView = rootView;
    this.TextInputLayoutNumber = TextInputLayoutNumber;
    this.btnLogin = btnLogin;
    this.etNumber = etNumber;
    this.tvDumbLogin = tvDumbLogin;
    this.tvSupportPage = tvSupportPage;
    this.tvTerm = tvTerm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // When attachToParent is true, parent must be non-null, because the root is added to it here
    // after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups stop at the first absent view. If tvSupportPage and tvTerm were both missing, id
      // would hold R.id.tvSupportPage at the break, so only that name reaches the exception and
      // tvTerm is never checked.
      id = R.id.TextInputLayoutNumber;
      TextInputLayout TextInputLayoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (TextInputLayoutNumber == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etNumber;
      TextInputEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.tvDumbLogin;
      TextView tvDumbLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbLogin == null) {
        break missingId;
      }

      id = R.id.tvSupportPage;
      TextView tvSupportPage = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportPage == null) {
        break missingId;
      }

      id = R.id.tvTerm;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayout. Any other root type fails
      // here with a ClassCastException, not with the missing-view error.
      return new FragmentLoginBinding((LinearLayout) rootView, TextInputLayoutNumber, btnLogin,
          etNumber, tvDumbLogin, tvSupportPage, tvTerm);
    }
    // Runs only after a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
