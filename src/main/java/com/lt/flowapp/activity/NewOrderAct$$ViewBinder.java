/*
 * Binds NewOrderAct's five view fields. bind finds each required id in the source, casts the view
 * to the field's type and assigns it, and unbind sets the same five fields back to null. A missing
 * id or a mismatched type makes bind fail with an error naming the field.
 */
package com.lt.flowapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lt.flowapp.R;

public class NewOrderAct$$ViewBinder<T extends NewOrderAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.ig_back, "field 'ig_back'");
    target.ig_back = finder.castView(view, R.id.ig_back, "field 'ig_back'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // inputPasNum is the EditText that NewOrderAct reads as the withdrawal amount when submit is
    // pressed.
    view = finder.findRequiredView(source, R.id.inputPasNum, "field 'inputPasNum'");
    target.inputPasNum = finder.castView(view, R.id.inputPasNum, "field 'inputPasNum'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
  }

  @Override
  public void unbind(T target) {
    target.tv_name = null;
    target.ig_back = null;
    target.btnSubmit = null;
    target.inputPasNum = null;
    target.tv_phone = null;
  }
}
