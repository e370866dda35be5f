/*
 * Gives typed access to a chat row that holds both bubbles at once, each as its own nested
 * binding: a LayoutChatLeftBinding and a LayoutChatRightBinding. The inflate overloads build
 * item_chat unattached and pass the root to bind. bind finds each bubble's root view by id and
 * binds inside it in turn, so the row's binding carries every bubble view already checked.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_home.R;

/**
 * One line of a chat list, shown in one of its two bubbles.
 */
public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutChatLeftBinding itemLeft;

  @NonNull
  public final LayoutChatRightBinding itemRight;

  private ItemChatBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutChatLeftBinding itemLeft,
      @NonNull LayoutChatRightBinding itemRight) {
    this.rootView = rootView;
    this.itemLeft = itemLeft;
    this.itemRight = itemRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is added after inflation.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemLeft;
      // Found as a plain View because the bubble's own binding class does the typed lookups inside
      // it.
      View itemLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemLeft == null) {
        break missingId;
      }
      // May throw on its own, naming an id inside the left bubble, before the right bubble is
      // looked at.
      LayoutChatLeftBinding binding_itemLeft = LayoutChatLeftBinding.bind(itemLeft);

      id = R.id.itemRight;
      View itemRight = ViewBindings.findChildViewById(rootView, id);
      if (itemRight == null) {
        break missingId;
      }
      LayoutChatRightBinding binding_itemRight = LayoutChatRightBinding.bind(itemRight);

      return new ItemChatBinding((LinearLayout) rootView,
          binding_itemLeft,
          binding_itemRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
