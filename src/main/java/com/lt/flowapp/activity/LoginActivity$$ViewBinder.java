/*
 * Connects LoginActivity's two input fields, submit button, check image and two text views to its
 * fields by id, and unbind clears those references. No listeners are attached here. LoginActivity
 * registers them itself in onCreate after binding, so bind must run before those calls or they
 * would hit null fields.
 */
package com.lt.flowapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lt.flowapp.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and castView fails if the view
    // does not match the field's type, such as a non-EditText under inputTelNum.
    view = finder.findRequiredView(source, R.id.inputTelNum, "field 'inputTelNum'");
    target.inputTelNum = finder.castView(view, R.id.inputTelNum, "field 'inputTelNum'");
    view = finder.findRequiredView(source, R.id.inputPasNum, "field 'inputPasNum'");
    target.inputPasNum = finder.castView(view, R.id.inputPasNum, "field 'inputPasNum'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = finder.castView(view, R.id.check, "field 'check'");
    view = finder.findRequiredView(source, R.id.tv_yonghu, "field 'tv_yonghu'");
    target.tv_yonghu = finder.castView(view, R.id.tv_yonghu, "field 'tv_yonghu'");
    view = finder.findRequiredView(source, R.id.tv_yinsi, "field 'tv_yinsi'");
    target.tv_yinsi = finder.castView(view, R.id.tv_yinsi, "field 'tv_yinsi'");
  }

  @Override public void unbind(T target) {
    target.inputTelNum = null;
    target.inputPasNum = null;
    target.btnSubmit = null;
    target.check = null;
    target.tv_yonghu = null;
    target.tv_yinsi = null;
  }
}
