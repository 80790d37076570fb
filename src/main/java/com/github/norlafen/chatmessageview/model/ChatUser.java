// Part of the chat view library com.github.norlafen.chatmessageview (a ChatMessageView fork), which the tree holds
// in part: the sender of a message (id, name shown over left bubbles, optional icon).
package com.github.norlafen.chatmessageview.model;

import android.graphics.Bitmap;

public class ChatUser {
  private final int id;
  private final String name;
  private final Bitmap icon;

  public ChatUser(int id, String name, Bitmap icon) {
    this.id = id;
    this.name = name;
    this.icon = icon;
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public Bitmap getIcon() {
    return icon;
  }
}
