/*
 * Fills PhotoFragment's recycler and no-data fields from its root view, failing on a missing or
 * wrongly typed ID, and nulls both fields on unbind.
 */
package com.beltavex.unique_shayris.dashboard.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.unique_shayris.R;

public class PhotoFragment_ViewBinding<T extends PhotoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PhotoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the ID is absent or the view is not a RecyclerView. The quoted name is used in the
    // error.
    target.recycleViewCat = Utils.findRequiredViewAsType(source, R.id.recycleViewCat, "field 'recycleViewCat'", RecyclerView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txtNodata, "field 'txtNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleViewCat = null;
    target.txtNodata = null;

    this.target = null;
  }
}
