/*
 * Gives typed access to a row that has only the right-hand bubble, wrapped as a nested
 * LayoutChatRightBinding with its text, copy and share views. The inflate overloads build
 * item_chat_rainbow unattached and pass the root to bind. bind requires the itemRight view and
 * then binds inside it.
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
 * One compliment line in a right bubble.
 */
public final class ItemChatRainbowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutChatRightBinding itemRight;

  private ItemChatRainbowBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutChatRightBinding itemRight) {
    this.rootView = rootView;
    this.itemRight = itemRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRainbowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRainbowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is added to it after inflation.
    View root = inflater.inflate(R.layout.item_chat_rainbow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRainbowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemRight;
      // A missing itemRight stops here with its own id in the message; a view missing inside it is
      // reported by LayoutChatRightBinding.bind instead.
      View itemRight = ViewBindings.findChildViewById(rootView, id);
      if (itemRight == null) {
        break missingId;
      }
      LayoutChatRightBinding binding_itemRight = LayoutChatRightBinding.bind(itemRight);

      return new ItemChatRainbowBinding((LinearLayout) rootView,
          binding_itemRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
