/*
 * Fills the four row-view fields of one MoreAppFragment list holder from the row's view, and
 * clears them again on unbind so the holder no longer points at those views.
 */
package com.beltavex.unique_shayris.dashboard.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.unique_shayris.R;

public class MoreAppFragment$TrendingAdapter$VideoViewHolder_ViewBinding<T extends MoreAppFragment.TrendingAdapter.VideoViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MoreAppFragment$TrendingAdapter$VideoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the row layout or the view is not of
    // the given class. The quoted field name is used in that error message.
    target.tvProfileName = Utils.findRequiredViewAsType(source, R.id.tvProfileName, "field 'tvProfileName'", TextView.class);
    target.txtInstall = Utils.findRequiredViewAsType(source, R.id.txtInstall, "field 'txtInstall'", TextView.class);
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.ivProfilePic, "field 'ivProfilePic'", ImageView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProfileName = null;
    target.txtInstall = null;
    target.ivProfilePic = null;
    target.mainLayout = null;

    this.target = null;
  }
}
