/*
 * Finds HomeFragment's category list and no-data text by id in the inflated fragment view and
 * assigns them, then clears both references when unbound.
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

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups are required. A missing or wrongly typed view makes construction throw.
    target.recycleViewCat = Utils.findRequiredViewAsType(source, R.id.recycleViewCat, "field 'recycleViewCat'", RecyclerView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txtNodata, "field 'txtNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of clearing the fields again.
    this.target = null;

    target.recycleViewCat = null;
    target.txtNodata = null;
  }
}
