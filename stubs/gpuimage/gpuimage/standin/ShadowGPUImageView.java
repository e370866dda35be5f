/*
 * Stand-in for GPUImage's GL renderer, for Robolectric, which has no GL: without it
 * GPUImageView.capture() waits forever for a frame. This shadow's capture() returns the picture the
 * view was given, as it is (no filter is rendered).
 */
package gpuimage.standin;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

@Implements(GPUImageView.class)
public class ShadowGPUImageView extends ShadowViewGroup {
  @RealObject
  private GPUImageView realView;

  @Implementation
  protected Bitmap capture() {
    GPUImage gpuImage = realView.getGPUImage();
    return ReflectionHelpers.getField(gpuImage, "currentBitmap");
  }
}
