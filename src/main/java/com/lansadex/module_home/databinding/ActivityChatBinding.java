/*
 * Binds the chat layout's views to typed fields. inflate inflates unattached, optionally adds the
 * root to a parent, and passes it to bind. bind finds each required view by id in order and throws
 * a NullPointerException naming the first one missing. The left bubble is an included layout, so
 * it is bound as its own LayoutChatLeftBinding and reached through layoutLeft.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_home.R;

/**
 * The chat screens: a title bar, a list of lines or one line in a left bubble, and previous/next.
 */
public final class ActivityChatBinding implements ViewBinding {
  /**
   * The root is a LinearLayout and bind casts to it, so changing the layout's root type breaks
   * binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar titleBar;

  @NonNull
  public final ImageView ivTitle;

  /**
   * A nested binding rather than a plain view, giving typed access to the bubble's own children.
   */
  @NonNull
  public final LayoutChatLeftBinding layoutLeft;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Button prev;

  @NonNull
  public final Button next;

  private ActivityChatBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar titleBar,
      @NonNull ImageView ivTitle,
      @NonNull LayoutChatLeftBinding layoutLeft,
      @NonNull RecyclerView rv,
      @NonNull Button prev,
      @NonNull Button next) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.ivTitle = ivTitle;
    this.layoutLeft = layoutLeft;
    this.rv = rv;
    this.prev = prev;
    this.next = next;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleBar;
      Toolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.layoutLeft;
      // Found as a plain View first, so a missing include is reported by its own id before its
      // inner views are checked.
      View layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }
      // Can itself throw for a view missing inside the bubble, naming that inner view instead.
      LayoutChatLeftBinding binding_layoutLeft = LayoutChatLeftBinding.bind(layoutLeft);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.prev;
      Button prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      return new ActivityChatBinding((LinearLayout) rootView,
          titleBar,
          ivTitle,
          binding_layoutLeft,
          rv,
          prev,
          next);
    }
    // id still holds the last lookup tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
