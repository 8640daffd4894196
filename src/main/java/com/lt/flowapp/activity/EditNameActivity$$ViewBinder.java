/*
 * Binds the four view fields of EditNameActivity from the given source, casting each view to its
 * field type, and nulls all four in unbind; bind fails through the Finder when any required id is
 * missing.
 */
package com.lt.flowapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lt.flowapp.R;

public class EditNameActivity$$ViewBinder<T extends com.lt.flowapp.activity.EditNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the Finder's error when the view is missing or of the
    // wrong type.
    view = finder.findRequiredView(source, R.id.inputTelNum, "field 'inputTelNum'");
    target.inputTelNum = finder.castView(view, R.id.inputTelNum, "field 'inputTelNum'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.ig_back, "field 'ig_back'");
    target.ig_back = finder.castView(view, R.id.ig_back, "field 'ig_back'");
  }

  @Override
  public void unbind(T target) {
    target.inputTelNum = null;
    target.btnSubmit = null;
    target.tv_name = null;
    target.ig_back = null;
  }
}
