/*
 * Fills the annotated fields of a CategoryDetailsAdapter view holder from one inflated list row,
 * and releases them again. The constructor looks up each id under the row's root view and casts
 * the result to the field's type. The row layout must therefore contain every one of these ids
 * with a matching view class. unbind nulls the same fields and then the target, so the holder
 * keeps no view references afterwards.
 */
package com.beltavex.unique_shayris.dashboard.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.unique_shayris.R;
import com.varunest.sparkbutton.SparkButton;

public class CategoryDetailsAdapter$ViewHolder_ViewBinding<T extends CategoryDetailsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CategoryDetailsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when its id is absent or holds another view
    // type, so a layout change shows up here, when the row is bound.
    target.linerAdd = Utils.findRequiredViewAsType(source, R.id.linerAdd, "field 'linerAdd'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.linerWhatUp = Utils.findRequiredViewAsType(source, R.id.linerWhatUp, "field 'linerWhatUp'", LinearLayout.class);
    target.linerCopy = Utils.findRequiredViewAsType(source, R.id.linerCopy, "field 'linerCopy'", LinearLayout.class);
    target.linerShare = Utils.findRequiredViewAsType(source, R.id.linerShare, "field 'linerShare'", LinearLayout.class);
    target.linerEdit = Utils.findRequiredViewAsType(source, R.id.linerEdit, "field 'linerEdit'", LinearLayout.class);
    target.linerZoom = Utils.findRequiredViewAsType(source, R.id.linerZoom, "field 'linerZoom'", LinearLayout.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", RelativeLayout.class);
    // The four buttons are looked up as the spark button library type, so a row that uses a plain
    // button for one of these ids fails this cast.
    target.btnWhatup = Utils.findRequiredViewAsType(source, R.id.btnWhatup, "field 'btnWhatup'", SparkButton.class);
    target.btnCopy = Utils.findRequiredViewAsType(source, R.id.btnCopy, "field 'btnCopy'", SparkButton.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", SparkButton.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btnEdit, "field 'btnEdit'", SparkButton.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    // viewLayout is typed as a plain View, so only its presence is checked, not its class.
    target.viewLayout = Utils.findRequiredView(source, R.id.viewLayout, "field 'viewLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target is set to null last, so a repeated call finds null
    // and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linerAdd = null;
    target.txtTitle = null;
    target.linerWhatUp = null;
    target.linerCopy = null;
    target.linerShare = null;
    target.linerEdit = null;
    target.linerZoom = null;
    target.main = null;
    target.btnWhatup = null;
    target.btnCopy = null;
    target.btnShare = null;
    target.btnEdit = null;
    target.mainLayout = null;
    target.viewLayout = null;

    this.target = null;
  }
}
