/*
 * Stand-in for the puzzle view library (package com.xiaopo.flying.puzzle), which no registry here
 * serves: a small working replacement with only what the app and lib_base call.
 */
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

import java.util.Arrays;
import java.util.List;

/** A way of splitting a view into areas, each a rectangle given in fractions of the view (0 to 1). */
public class PuzzleLayout {
  private final List<RectF> areas;

  public PuzzleLayout(RectF... areas) {
    this.areas = Arrays.asList(areas);
  }

  public int getAreaCount() {
    return areas.size();
  }

  /** Area [index] as a rectangle of a view [width] by [height]. */
  public RectF getArea(int index, float width, float height) {
    RectF area = areas.get(index);
    return new RectF(area.left * width, area.top * height, area.right * width, area.bottom * height);
  }
}
