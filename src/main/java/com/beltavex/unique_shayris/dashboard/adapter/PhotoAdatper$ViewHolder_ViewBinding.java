/*
 * Connects each view field of PhotoAdatper.ViewHolder to the view with the matching id in a photo
 * row, and later releases those references. ButterKnife.bind in the holder's constructor creates
 * this binding, and its constructor does every lookup at once. unbind then clears the references
 * and may run only once per binding.
 */
package com.beltavex.unique_shayris.dashboard.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.unique_shayris.R;
import com.varunest.sparkbutton.SparkButton;

public class PhotoAdatper$ViewHolder_ViewBinding<T extends PhotoAdatper.ViewHolder> implements Unbinder {
  /**
   * The bound holder. It is set to null on unbind, and a null value is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public PhotoAdatper$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup: if the id is absent from the row layout or the view is not of the given
    // type, it throws, and the quoted field name appears in the message.
    target.imagePhoto = Utils.findRequiredViewAsType(source, R.id.imagePhoto, "field 'imagePhoto'", ImageView.class);
    target.linerWhatUp = Utils.findRequiredViewAsType(source, R.id.linerWhatUp, "field 'linerWhatUp'", LinearLayout.class);
    target.linerDownload = Utils.findRequiredViewAsType(source, R.id.linerDownload, "field 'linerDownload'", LinearLayout.class);
    target.linerShare = Utils.findRequiredViewAsType(source, R.id.linerShare, "field 'linerShare'", LinearLayout.class);
    target.linerFb = Utils.findRequiredViewAsType(source, R.id.linerFb, "field 'linerFb'", LinearLayout.class);
    target.linerZoom = Utils.findRequiredViewAsType(source, R.id.linerZoom, "field 'linerZoom'", LinearLayout.class);
    target.btnWhatup = Utils.findRequiredViewAsType(source, R.id.btnWhatup, "field 'btnWhatup'", SparkButton.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btnDownload, "field 'btnDownload'", SparkButton.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", SparkButton.class);
    target.btnZoom = Utils.findRequiredViewAsType(source, R.id.btnZoom, "field 'btnZoom'", SparkButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that any later unbind call fails at the check above.
    this.target = null;

    // Dropping every view reference means the holder no longer keeps the row's views reachable
    // through these fields.
    target.imagePhoto = null;
    target.linerWhatUp = null;
    target.linerDownload = null;
    target.linerShare = null;
    target.linerFb = null;
    target.linerZoom = null;
    target.btnWhatup = null;
    target.btnDownload = null;
    target.btnShare = null;
    target.btnZoom = null;
  }
}
