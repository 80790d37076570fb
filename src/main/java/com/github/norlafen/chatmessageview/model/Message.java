// Part of the chat view library com.github.norlafen.chatmessageview (a ChatMessageView fork), which the tree holds
// in part: one chat message (sender, text, side, time, type; a voice message keeps the remote path of its clip).
package com.github.norlafen.chatmessageview.model;

import java.util.Calendar;

public class Message {
  private ChatUser user;
  private String messageText;
  private boolean right;
  private boolean iconHidden;
  private Calendar createdAt = Calendar.getInstance();
  private Type type = Type.TEXT;
  private String voicePath;

  public ChatUser getUser() {
    return user;
  }

  public void setUser(ChatUser user) {
    this.user = user;
  }

  public String getMessageText() {
    return messageText;
  }

  public void setMessageText(String messageText) {
    this.messageText = messageText;
  }

  /** True for a message shown on the right (sent by this side). */
  public boolean isRight() {
    return right;
  }

  public void setRightMessage(boolean right) {
    this.right = right;
  }

  public boolean isIconHidden() {
    return iconHidden;
  }

  public Calendar getCreatedAt() {
    return createdAt;
  }

  public void setCreatedAt(Calendar createdAt) {
    this.createdAt = createdAt;
  }

  public Type getType() {
    return type;
  }

  public void setType(Type type) {
    this.type = type;
  }

  public String getVoicePath() {
    return voicePath;
  }

  public void setVoicePath(String voicePath) {
    this.voicePath = voicePath;
  }

  public enum Type {
    TEXT,
    VOICE
  }

  public interface OnBubbleClickListener {
    void onClick(Message message);
  }

  public interface OnBubbleLongClickListener {
    void onLongClick(Message message);
  }

  public static class Builder {
    private final Message message = new Message();

    public Builder setUser(ChatUser user) {
      message.user = user;
      return this;
    }

    public Builder hideIcon(boolean hide) {
      message.iconHidden = hide;
      return this;
    }

    public Builder setCreatedAt(Calendar createdAt) {
      message.createdAt = createdAt;
      return this;
    }

    public Builder setRightMessage(boolean right) {
      message.right = right;
      return this;
    }

    public Builder setMessageText(String text) {
      message.messageText = text;
      return this;
    }

    public Message build() {
      return message;
    }
  }
}
