// Part of the chat view library com.github.norlafen.chatmessageview (a ChatMessageView fork), which the tree holds
// in part: the scrolling list of chat bubbles. Messages are shown oldest first (MessageDateComparator), with a
// date separator before each new day, the sender's name over left bubbles, right bubbles for isRight() messages,
// and the send time under each bubble. A click or long click on a bubble goes to the bubble listeners.
package com.github.norlafen.chatmessageview.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.norlafen.chatmessageview.model.Message;
import com.github.norlafen.chatmessageview.util.MessageDateComparator;
import com.github.norlafen.chatmessageview.util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the latest list passed to refresh in messages and rebuilds every row of list from it.
 * Colors and sizes are read only while rows are built, so each style setter calls refresh to apply
 * its value to bubbles already on screen.
 */
public class MessageView extends ScrollView {
  private final LinearLayout list;
  /**
   * Holds the caller's list object rather than a copy, so a rebuild started by a setter reads
   * whatever that list contains at that moment.
   */
  private List<Message> messages = new ArrayList<>();
  private int rightBubbleColor = Color.rgb(33, 150, 243);
  private int leftBubbleColor = Color.rgb(238, 238, 238);
  private int rightMessageTextColor = Color.WHITE;
  private int leftMessageTextColor = Color.BLACK;
  private int usernameTextColor = Color.GRAY;
  private int sendTimeTextColor = Color.GRAY;
  private int dateSeparatorTextColor = Color.GRAY;
  private float dateSeparatorFontSize = 12;
  private Message.OnBubbleClickListener bubbleClickListener;
  private Message.OnBubbleLongClickListener bubbleLongClickListener;

  public MessageView(Context context) {
    this(context, null);
  }

  /**
   * A ScrollView takes one direct child, so every separator and row goes into this vertical list,
   * which is as wide as the view and as tall as its content.
   */
  public MessageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    list = new LinearLayout(context);
    list.setOrientation(LinearLayout.VERTICAL);
    addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  public void init(List<Message> messages) {
    refresh(messages);
  }

  /**
   * Sorts a copy so the caller's list keeps its order, then clears all old rows. It walks the
   * sorted messages and adds a date separator whenever the day changes, followed by that message's
   * row.
   */
  public void refresh(List<Message> messages) {
    this.messages = messages;
    List<Message> sorted = new ArrayList<>(messages);
    Collections.sort(sorted, new MessageDateComparator());
    list.removeAllViews();
    Calendar previous = null;
    for (Message message : sorted) {
      // previous is null only for the first message, so the first row always gets a separator.
      // Example: messages at 23:50 and 23:55 on one day and 00:10 on the next give two separators,
      // the second placed just before the 00:10 row.
      if (previous == null || !TimeUtils.isSameDay(previous, message.getCreatedAt())) {
        TextView separator = text(TimeUtils.INSTANCE.calendarToString(message.getCreatedAt(), "yyyy/MM/dd"),
            dateSeparatorTextColor, dateSeparatorFontSize);
        separator.setGravity(Gravity.CENTER);
        list.addView(separator, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
      }
      previous = message.getCreatedAt();
      list.addView(row(message));
    }
  }

  /**
   * Builds one message as a vertical stack pushed to the sender's side. The name shows only for a
   * left message that has a user, then comes the colored bubble, then the HH:mm send time.
   */
  private LinearLayout row(final Message message) {
    boolean right = message.isRight();
    LinearLayout row = new LinearLayout(getContext());
    row.setOrientation(LinearLayout.VERTICAL);
    row.setGravity(right ? Gravity.RIGHT : Gravity.LEFT);
    int pad = dp(8);
    row.setPadding(pad, pad / 2, pad, pad / 2);
    if (!right && message.getUser() != null) {
      row.addView(text(message.getUser().getName(), usernameTextColor, 12));
    }
    // A null text shows as an empty bubble. A VOICE message gets a play-triangle prefix in front
    // of its text.
    String body = message.getMessageText() == null ? "" : message.getMessageText();
    TextView bubble = text(message.getType() == Message.Type.VOICE ? "\u25B6 " + body : body,
        right ? rightMessageTextColor : leftMessageTextColor, 14);
    GradientDrawable background = new GradientDrawable();
    background.setColor(right ? rightBubbleColor : leftBubbleColor);
    background.setCornerRadius(dp(12));
    bubble.setBackground(background);
    bubble.setPadding(pad, pad, pad, pad);
    // The listener field is read at click time, so a listener set after the rows were built still
    // gets clicks without a refresh.
    bubble.setOnClickListener(v -> {
      if (bubbleClickListener != null) bubbleClickListener.onClick(message);
    });
    bubble.setOnLongClickListener(v -> {
      // With no listener the long press is not consumed and returns false. With one it returns
      // true, which consumes the press so no plain click follows.
      if (bubbleLongClickListener == null) return false;
      bubbleLongClickListener.onLongClick(message);
      return true;
    });
    row.addView(bubble);
    row.addView(text(TimeUtils.INSTANCE.calendarToString(message.getCreatedAt(), "HH:mm"), sendTimeTextColor, 10));
    return row;
  }

  private TextView text(String value, int color, float sp) {
    TextView view = new TextView(getContext());
    view.setText(value);
    view.setTextColor(color);
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    return view;
  }

  /**
   * Converts dp to pixels with the screen density and rounds. At density 2.0, dp(8) is 16 px and
   * dp(12) is 24 px; at 1.5, dp(8) is 12 px.
   */
  private int dp(int value) {
    return Math.round(value * getResources().getDisplayMetrics().density);
  }

  /** Removes every message from the view. */
  public void removeAll() {
    // Replacing messages, and not only clearing views, keeps a later setter's refresh from
    // bringing the old rows back.
    messages = new ArrayList<>();
    list.removeAllViews();
  }

  public void scrollToEnd() {
    // Posting waits until pending layout has run, so list height already counts the rows that
    // refresh just added.
    post(() -> smoothScrollTo(0, list.getHeight()));
  }

  public void scrollToEndFast() {
    post(() -> scrollTo(0, list.getHeight()));
  }

  /**
   * Each style setter rebuilds all rows, so its cost grows with the number of messages shown.
   */
  public void setRightBubbleColor(int color) {
    rightBubbleColor = color;
    refresh(messages);
  }

  public void setDateSeparatorTextColor(int color) {
    dateSeparatorTextColor = color;
    refresh(messages);
  }

  public void setRightMessageTextColor(int color) {
    rightMessageTextColor = color;
    refresh(messages);
  }

  public void setLeftMessageTextColor(int color) {
    leftMessageTextColor = color;
    refresh(messages);
  }

  public void setUsernameTextColor(int color) {
    usernameTextColor = color;
    refresh(messages);
  }

  public void setSendTimeTextColor(int color) {
    sendTimeTextColor = color;
    refresh(messages);
  }

  public void setDateSeparatorFontSize(float size) {
    dateSeparatorFontSize = size;
    refresh(messages);
  }

  public void setOnBubbleClickListener(Message.OnBubbleClickListener listener) {
    bubbleClickListener = listener;
  }

  public void setOnBubbleLongClickListener(Message.OnBubbleLongClickListener listener) {
    bubbleLongClickListener = listener;
  }
}
