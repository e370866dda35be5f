/*
 * Gives typed, non-null references to the collage screen's views so callers avoid repeated
 * lookups. Both inflate overloads build activity_pingtu without attaching it and pass its root to
 * bind. bind looks up each required child by id in a fixed order and throws, naming that id, at
 * the first one that is absent. An instance therefore only exists when all five views were found,
 * and the root must be a LinearLayout because bind casts it.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.xiaopo.flying.puzzle.PuzzleView;

import com.lansadex.module_home.R;

/**
 * The collage screen: the puzzle view and the list of layouts.
 */
public final class ActivityPingtuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final Button btnRePicker;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final PuzzleView puzzle;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private, so every instance comes out of bind after each view has been checked.
   */
  private ActivityPingtuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivBack,
      @NonNull Button btnRePicker,
      @NonNull Button btnSave,
      @NonNull PuzzleView puzzle,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.btnRePicker = btnRePicker;
    this.btnSave = btnSave;
    this.puzzle = puzzle;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPingtuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is left unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPingtuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand, so both cases reach bind the
    // same way; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pingtu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPingtuBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a failed check leaves the block with id naming exactly the
    // view that was missing; later views are not checked once an earlier one fails.
    missingId: {
      id = R.id.ivBack;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.btnRePicker;
      Button btnRePicker = ViewBindings.findChildViewById(rootView, id);
      if (btnRePicker == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.puzzle;
      PuzzleView puzzle = ViewBindings.findChildViewById(rootView, id);
      if (puzzle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new ActivityPingtuBinding((LinearLayout) rootView,
          ivBack,
          btnRePicker,
          btnSave,
          puzzle,
          rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
