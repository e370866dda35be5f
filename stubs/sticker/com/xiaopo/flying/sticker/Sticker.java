/*
 * Stand-in for the sticker view library (package com.xiaopo.flying.sticker), which no registry here
 * serves: a small working replacement with only what the app calls.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/** Something drawn on a StickerView, placed there by its matrix. */
public abstract class Sticker {
  final Matrix matrix = new Matrix();

  public abstract int getWidth();

  public abstract int getHeight();

  /** Draws the sticker at its own origin; the view applies the matrix. */
  protected abstract void drawContent(Canvas canvas);

  void draw(Canvas canvas) {
    canvas.save();
    canvas.concat(matrix);
    drawContent(canvas);
    canvas.restore();
  }

  /** The sticker's bounds in the view. */
  RectF getBound() {
    RectF bound = new RectF(0, 0, getWidth(), getHeight());
    matrix.mapRect(bound);
    return bound;
  }
}
