// Stand-in for com.fangxu:allangleexpandablebutton 1.2 (AllAngleExpandableButton): only a view type of a binding
// field; nothing calls it, so it is a plain empty view.
package com.fangxu.allangleexpandablebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AllAngleExpandableButton extends View {
  public AllAngleExpandableButton(Context context) {
    super(context);
  }

  public AllAngleExpandableButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
