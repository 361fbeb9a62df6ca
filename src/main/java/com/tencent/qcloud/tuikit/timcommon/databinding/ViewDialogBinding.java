/*
 * Binds the dialog layout to typed references for its two buttons, divider image, alert container
 * and title; the outer background container is the root view itself. Both inflate overloads funnel
 * into bind, which either returns a fully populated binding or throws, naming the first view it
 * could not find.
 */
package com.tencent.qcloud.tuikit.timcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

import androidx.viewbinding.ViewBindings;

public final class ViewDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnNeg;

  public final Button btnPos;

  public final ImageView imgLine;

  public final LinearLayout llAlert;

  /**
   * This is the same object as rootView, because bind takes it from the root rather than looking
   * it up by id.
   */
  public final LinearLayout llBackground;

  public final TextView tvTitle;

  private ViewDialogBinding(LinearLayout rootView, Button btnNeg,
      Button btnPos, ImageView imgLine, LinearLayout llAlert,
      LinearLayout llBackground, TextView tvTitle) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.imgLine = imgLine;
    this.llAlert = llAlert;
    this.llBackground = llBackground;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root, then added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDialogBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run btn_neg, btn_pos, img_line, ll_alert, tv_title in that order, so if both buttons
    // were absent the message would name btn_neg only.
    missingId: {
      id = R.id.btn_neg;
      Button btnNeg = ViewBindings.findChildViewById(rootView, id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      Button btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.ll_alert;
      LinearLayout llAlert = ViewBindings.findChildViewById(rootView, id);
      if (llAlert == null) {
        break missingId;
      }

      // Needs no null check because it is the root passed in and can never be missing; if that
      // root is not a LinearLayout, the cast throws a ClassCastException instead.
      LinearLayout llBackground = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewDialogBinding((LinearLayout) rootView, btnNeg, btnPos, imgLine, llAlert,
          llBackground, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
