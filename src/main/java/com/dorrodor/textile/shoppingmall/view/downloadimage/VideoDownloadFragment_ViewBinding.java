/*
 * Connects the fragment's annotated fields and click handler to its layout. The constructor finds
 * the list, the player and the download text view inside source and stores them in the fragment.
 * Clicks on the text view go through a debouncing listener to onViewClicked. unbind clears those
 * fields and the listener, and it may be called only once.
 */
package com.dorrodor.textile.shoppingmall.view.downloadimage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.media.video.LandLayoutVideo;

public class VideoDownloadFragment_ViewBinding implements Unbinder {
  private VideoDownloadFragment target;

  private View downloadButton;

  public VideoDownloadFragment_ViewBinding(final VideoDownloadFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", LandLayoutVideo.class);
    // A required lookup fails when the id is missing from source; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    // Kept so that unbind can remove the click listener from the same view.
    downloadButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VideoDownloadFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.detailPlayer = null;
    target.tvDownload = null;

    downloadButton.setOnClickListener(null);
    downloadButton = null;
  }
}
