// Stand-in for DxLoadingButton 2.4 (com.dx.dxloadingbutton.lib.LoadingButton): only a view type of a binding field;
// nothing calls it, so it is a plain empty view.
package com.dx.dxloadingbutton.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LoadingButton extends View {
  public LoadingButton(Context context) {
    super(context);
  }

  public LoadingButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
