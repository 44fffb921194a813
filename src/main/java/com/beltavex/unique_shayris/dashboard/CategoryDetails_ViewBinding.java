/*
 * Assigns the two annotated view fields of CategoryDetails by looking up their ids under the given
 * root view, and clears them again on unbind. A lookup throws if its view is missing or has
 * another type. unbind can run only once: target is nulled at the end, so a second call throws
 * IllegalStateException.
 */
package com.beltavex.unique_shayris.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.unique_shayris.R;

public class CategoryDetails_ViewBinding<T extends CategoryDetails> implements Unbinder {
  protected T target;

  @UiThread
  public CategoryDetails_ViewBinding(T target, View source) {
    this.target = target;

    target.recycleViewDetails = Utils.findRequiredViewAsType(source, R.id.recycleViewDetails, "field 'recycleViewDetails'", RecyclerView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txtNodata, "field 'txtNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleViewDetails = null;
    target.txtNodata = null;

    this.target = null;
  }
}
