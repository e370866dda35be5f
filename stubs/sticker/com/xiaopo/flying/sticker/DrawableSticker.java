/*
 * Stand-in for the sticker view library (package com.xiaopo.flying.sticker), which no registry here
 * serves: a small working replacement with only what the app calls.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** A sticker showing a drawable at its intrinsic size. */
public class DrawableSticker extends Sticker {
  private final Drawable drawable;

  public DrawableSticker(Drawable drawable) {
    this.drawable = drawable;
    drawable.setBounds(0, 0, getWidth(), getHeight());
  }

  @Override
  public int getWidth() {
    return drawable.getIntrinsicWidth();
  }

  @Override
  public int getHeight() {
    return drawable.getIntrinsicHeight();
  }

  @Override
  protected void drawContent(Canvas canvas) {
    drawable.draw(canvas);
  }
}
