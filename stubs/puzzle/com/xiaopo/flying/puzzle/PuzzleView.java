/*
 * Stand-in for the puzzle view library (package com.xiaopo.flying.puzzle), which no registry here
 * serves: a small working replacement with only what the app and lib_base call.
 */
package com.xiaopo.flying.puzzle;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one picture per area of its layout, in order, each filling its area cropped to fit and
 * inset by the piece padding, with rounded corners. With touch enabled, a tap selects the piece under
 * the finger (its frame fades in over the animate duration, with handle bars on its sides) and a drag
 * moves the picture inside its area, as far as the area stays covered.
 */
public class PuzzleView extends View {
  private PuzzleLayout puzzleLayout;
  private final List<Bitmap> pieces = new ArrayList<>();
  private final List<float[]> offsets = new ArrayList<>();
  private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
  private final Matrix pieceMatrix = new Matrix();
  private final Path clip = new Path();
  private boolean touchEnable;
  private boolean needDrawLine;
  private boolean needDrawOuterLine;
  private int lineSize = 4;
  private int lineColor;
  private int selectedLineColor;
  private int handleBarColor;
  private long animateDuration;
  private float piecePadding;
  private float pieceRadian;
  private int handling = -1;
  private int frameAlpha = 255;
  private float lastX;
  private float lastY;

  public PuzzleView(Context context) {
    this(context, null);
  }

  public PuzzleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    linePaint.setStyle(Paint.Style.STROKE);
  }

  /** Shows [layout], with no pieces yet. */
  public void setPuzzleLayout(PuzzleLayout layout) {
    puzzleLayout = layout;
    clearPieces();
  }

  public void setTouchEnable(boolean touchEnable) {
    this.touchEnable = touchEnable;
  }

  public void setLineSize(int lineSize) {
    this.lineSize = lineSize;
    invalidate();
  }

  public void setLineColor(int lineColor) {
    this.lineColor = lineColor;
    invalidate();
  }

  public void setSelectedLineColor(int selectedLineColor) {
    this.selectedLineColor = selectedLineColor;
    invalidate();
  }

  public void setHandleBarColor(int handleBarColor) {
    this.handleBarColor = handleBarColor;
    invalidate();
  }

  public void setAnimateDuration(long animateDuration) {
    this.animateDuration = animateDuration;
  }

  public void setPiecePadding(float piecePadding) {
    this.piecePadding = piecePadding;
    invalidate();
  }

  public void setPieceRadian(float pieceRadian) {
    this.pieceRadian = pieceRadian;
    invalidate();
  }

  public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
    this.needDrawOuterLine = needDrawOuterLine;
    invalidate();
  }

  public void setNeedDrawLine(boolean needDrawLine) {
    this.needDrawLine = needDrawLine;
    invalidate();
  }

  /** Adds pictures to the next empty areas, in order; those beyond the last area are not shown. */
  public void addPieces(List<Bitmap> bitmaps) {
    for (Bitmap bitmap : bitmaps) {
      pieces.add(bitmap);
      offsets.add(new float[2]);
    }
    invalidate();
  }

  public void clearPieces() {
    pieces.clear();
    offsets.clear();
    handling = -1;
    invalidate();
  }

  /** Drops the selected piece. */
  public void clearHandling() {
    handling = -1;
    invalidate();
  }

  private RectF pieceRect(int index) {
    RectF rect = puzzleLayout.getArea(index, getWidth(), getHeight());
    rect.inset(piecePadding, piecePadding);
    return rect;
  }

  /** The scale that makes [bitmap] cover [rect], cropping what is left over. */
  private static float cropScale(Bitmap bitmap, RectF rect) {
    return Math.max(rect.width() / bitmap.getWidth(), rect.height() / bitmap.getHeight());
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (puzzleLayout == null) {
      return;
    }
    int count = puzzleLayout.getAreaCount();
    for (int i = 0; i < Math.min(count, pieces.size()); i++) {
      Bitmap bitmap = pieces.get(i);
      RectF rect = pieceRect(i);
      float scale = cropScale(bitmap, rect);
      pieceMatrix.setScale(scale, scale);
      pieceMatrix.postTranslate(rect.centerX() - bitmap.getWidth() * scale / 2 + offsets.get(i)[0],
          rect.centerY() - bitmap.getHeight() * scale / 2 + offsets.get(i)[1]);
      clip.reset();
      clip.addRoundRect(rect, pieceRadian, pieceRadian, Path.Direction.CW);
      canvas.save();
      canvas.clipPath(clip);
      canvas.drawBitmap(bitmap, pieceMatrix, piecePaint);
      canvas.restore();
    }
    linePaint.setStrokeWidth(lineSize);
    linePaint.setColor(lineColor);
    for (int i = 0; i < count; i++) {
      RectF area = puzzleLayout.getArea(i, getWidth(), getHeight());
      drawEdge(canvas, area.left, area.top, area.right, area.top, area.top <= 0);
      drawEdge(canvas, area.left, area.bottom, area.right, area.bottom, area.bottom >= getHeight());
      drawEdge(canvas, area.left, area.top, area.left, area.bottom, area.left <= 0);
      drawEdge(canvas, area.right, area.top, area.right, area.bottom, area.right >= getWidth());
    }
    if (handling >= 0) {
      RectF rect = pieceRect(handling);
      linePaint.setColor(selectedLineColor);
      linePaint.setAlpha(frameAlpha);
      canvas.drawRect(rect, linePaint);
      linePaint.setColor(handleBarColor);
      linePaint.setAlpha(frameAlpha);
      linePaint.setStrokeWidth(lineSize * 3);
      float bar = Math.min(rect.width(), rect.height()) / 8;
      canvas.drawLine(rect.centerX() - bar, rect.top, rect.centerX() + bar, rect.top, linePaint);
      canvas.drawLine(rect.centerX() - bar, rect.bottom, rect.centerX() + bar, rect.bottom, linePaint);
      canvas.drawLine(rect.left, rect.centerY() - bar, rect.left, rect.centerY() + bar, linePaint);
      canvas.drawLine(rect.right, rect.centerY() - bar, rect.right, rect.centerY() + bar, linePaint);
    }
  }

  /** Draws an edge between areas when lines are wanted, or an edge of the view when outer lines are. */
  private void drawEdge(Canvas canvas, float x1, float y1, float x2, float y2, boolean outer) {
    if (outer ? needDrawOuterLine : needDrawLine) {
      canvas.drawLine(x1, y1, x2, y2, linePaint);
    }
  }

  /**
   * This stub handles only a one-finger tap and drag; the library's PuzzleView also zooms a piece
   * with a two-finger pinch.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!touchEnable || puzzleLayout == null) {
      return super.onTouchEvent(event);
    }
    float x = event.getX();
    float y = event.getY();
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      handling = -1;
      for (int i = 0; i < Math.min(puzzleLayout.getAreaCount(), pieces.size()); i++) {
        if (pieceRect(i).contains(x, y)) {
          handling = i;
        }
      }
      ValueAnimator fade = ValueAnimator.ofInt(0, 255).setDuration(animateDuration);
      fade.addUpdateListener(animation -> {
        frameAlpha = (int) animation.getAnimatedValue();
        invalidate();
      });
      fade.start();
    } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && handling >= 0) {
      Bitmap bitmap = pieces.get(handling);
      RectF rect = pieceRect(handling);
      float scale = cropScale(bitmap, rect);
      float[] offset = offsets.get(handling);
      float spareX = (bitmap.getWidth() * scale - rect.width()) / 2;
      float spareY = (bitmap.getHeight() * scale - rect.height()) / 2;
      offset[0] = Math.max(-spareX, Math.min(spareX, offset[0] + x - lastX));
      offset[1] = Math.max(-spareY, Math.min(spareY, offset[1] + y - lastY));
      invalidate();
    }
    lastX = x;
    lastY = y;
    return true;
  }
}
