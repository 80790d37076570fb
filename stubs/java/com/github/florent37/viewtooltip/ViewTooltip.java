// Stand-in for com.github.florent37:viewtooltip 1.2 (ViewTooltip): show() puts a rounded, coloured text bubble in
// the activity's window just above the anchor view; with autoHide it is removed after the given time.
package com.github.florent37.viewtooltip;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewTooltip {
  private final View anchor;
  private boolean autoHide;
  private long duration;
  private int corner;
  private int color = Color.BLACK;
  /**
   * The position is stored but show() never reads it and always puts the bubble above the anchor;
   * this stub's Position has only TOP, while the library's ViewTooltip also offers LEFT, RIGHT and
   * BOTTOM and places the tooltip on the chosen side.
   */
  private Position position = Position.TOP;
  private String text = "";
  private Typeface typeface;

  private ViewTooltip(View anchor) {
    this.anchor = anchor;
  }

  public static ViewTooltip on(View view) {
    return new ViewTooltip(view);
  }

  public ViewTooltip autoHide(boolean autoHide, long duration) {
    this.autoHide = autoHide;
    this.duration = duration;
    return this;
  }

  public ViewTooltip corner(int corner) {
    this.corner = corner;
    return this;
  }

  public ViewTooltip color(int color) {
    this.color = color;
    return this;
  }

  public ViewTooltip position(Position position) {
    this.position = position;
    return this;
  }

  public ViewTooltip text(String text) {
    this.text = text;
    return this;
  }

  public ViewTooltip textTypeFace(Typeface typeface) {
    this.typeface = typeface;
    return this;
  }

  /** Shows the bubble; returns its view, or null when the anchor is not in an activity. */
  public TextView show() {
    Context context = anchor.getContext();
    while (context instanceof ContextWrapper && !(context instanceof Activity)) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    if (!(context instanceof Activity)) return null;
    final ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
    final TextView bubble = new TextView(context);
    bubble.setText(text);
    bubble.setTextColor(Color.WHITE);
    if (typeface != null) bubble.setTypeface(typeface);
    GradientDrawable background = new GradientDrawable();
    background.setColor(color);
    background.setCornerRadius(corner);
    bubble.setBackground(background);
    int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
    bubble.setPadding(pad, pad, pad, pad);
    int[] anchorAt = new int[2];
    int[] decorAt = new int[2];
    anchor.getLocationInWindow(anchorAt);
    decor.getLocationInWindow(decorAt);
    decor.addView(bubble, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    bubble.setX(anchorAt[0] - decorAt[0]);
    bubble.post(() -> bubble.setY(anchorAt[1] - decorAt[1] - bubble.getHeight()));
    if (autoHide) bubble.postDelayed(() -> decor.removeView(bubble), duration);
    return bubble;
  }

  public enum Position {
    TOP
  }
}
