/*
 * Stand-in for the sticker view library (package com.xiaopo.flying.sticker), which no registry here
 * serves: a small working replacement with only what the app calls.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its stickers over its children. Unless locked, a touch selects the topmost sticker under the
 * finger and a drag moves it; when constrained, a sticker is kept inside the view. The selected
 * sticker has a frame.
 */
public class StickerView extends FrameLayout {
  private final List<Sticker> stickers = new ArrayList<>();
  private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private Sticker selected;
  private boolean locked;
  private boolean constrained;
  private float lastX;
  private float lastY;

  public StickerView(Context context) {
    this(context, null);
  }

  public StickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWillNotDraw(false);
    framePaint.setStyle(Paint.Style.STROKE);
    framePaint.setStrokeWidth(3);
    framePaint.setColor(Color.WHITE);
  }

  /** Adds a sticker in the middle of the view and selects it. */
  public void addSticker(Sticker sticker) {
    // The sticker keeps its intrinsic size here, whereas the library's StickerView also scales a
    // new sticker to half the scale that would fit it to the view.
    sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
    stickers.add(sticker);
    selected = sticker;
    invalidate();
  }

  public void removeAllStickers() {
    stickers.clear();
    selected = null;
    invalidate();
  }

  public void clearSelect() {
    selected = null;
    invalidate();
  }

  public void setLocked(boolean locked) {
    this.locked = locked;
  }

  public void setConstrained(boolean constrained) {
    this.constrained = constrained;
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    for (Sticker sticker : stickers) {
      sticker.draw(canvas);
    }
    if (selected != null) {
      canvas.drawRect(selected.getBound(), framePaint);
    }
  }

  /**
   * Only one-finger dragging is handled here; the library's view also pinch-zooms and rotates the
   * selected sticker and draws icons such as delete on its frame.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (locked) {
      return super.onTouchEvent(event);
    }
    float x = event.getX();
    float y = event.getY();
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        selected = null;
        for (int i = stickers.size() - 1; i >= 0 && selected == null; i--) {
          if (stickers.get(i).getBound().contains(x, y)) {
            selected = stickers.get(i);
          }
        }
        invalidate();
        break;
      case MotionEvent.ACTION_MOVE:
        if (selected != null) {
          float dx = x - lastX;
          float dy = y - lastY;
          if (constrained) {
            RectF bound = selected.getBound();
            dx = Math.max(-bound.left, Math.min(getWidth() - bound.right, dx));
            dy = Math.max(-bound.top, Math.min(getHeight() - bound.bottom, dy));
          }
          selected.matrix.postTranslate(dx, dy);
          invalidate();
        }
        break;
      default:
        break;
    }
    lastX = x;
    lastY = y;
    return selected != null || super.onTouchEvent(event);
  }
}
