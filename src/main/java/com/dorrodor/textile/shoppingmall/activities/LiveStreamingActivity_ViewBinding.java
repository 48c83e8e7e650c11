/*
 * Butter Knife binding of LiveStreamingActivity's one field, a LiveStreamingView found by id
 * liveStreamingView under the decor view or a given root, and nulled again by unbind.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.LiveStreamingView;

public class LiveStreamingActivity_ViewBinding implements Unbinder {
  private LiveStreamingActivity target;

  public LiveStreamingActivity_ViewBinding(LiveStreamingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveStreamingActivity_ViewBinding(final LiveStreamingActivity target, View source) {
    this.target = target;

    View view;
    target.liveStreamingView = Utils.findRequiredViewAsType(source, R.id.liveStreamingView, "field 'liveStreamingView'", LiveStreamingView.class);
  }

  /**
   * A second unbind throws IllegalStateException.
   */
  @Override
  public void unbind() {
    LiveStreamingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveStreamingView = null;
  }
}
