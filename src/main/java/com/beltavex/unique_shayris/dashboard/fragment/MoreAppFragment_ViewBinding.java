/*
 * Fills MoreAppFragment's recyclerMore field from a view tree when constructed, and sets it back
 * to null in unbind, both on the UI thread.
 */
package com.beltavex.unique_shayris.dashboard.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.unique_shayris.R;

/**
 * Binds recyclerMore. The view must exist in fragment_more as a RecyclerView, or the bind throws.
 */
public class MoreAppFragment_ViewBinding<T extends MoreAppFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MoreAppFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerMore = Utils.findRequiredViewAsType(source, R.id.recyclerMore, "field 'recyclerMore'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding is unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerMore = null;

    // Cleared last, which is what makes a repeated unbind throw.
    this.target = null;
  }
}
