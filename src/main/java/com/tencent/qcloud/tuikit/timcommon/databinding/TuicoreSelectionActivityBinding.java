/*
 * Binds the selection screen's layout to typed references for its text field, title bar and list,
 * and fails fast when any of the three views is absent. Both inflate overloads go through bind, so
 * they share the same lookups and the same error.
 */
package com.tencent.qcloud.tuikit.timcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;

import androidx.viewbinding.ViewBindings;

public final class TuicoreSelectionActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText editContentEt;

  public final TitleBarLayout editTitleBar;

  public final RecyclerView selectList;

  private TuicoreSelectionActivityBinding(LinearLayout rootView,
      EditText editContentEt, TitleBarLayout editTitleBar,
      RecyclerView selectList) {
    this.rootView = rootView;
    this.editContentEt = editContentEt;
    this.editTitleBar = editTitleBar;
    this.selectList = selectList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TuicoreSelectionActivityBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  public static TuicoreSelectionActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root rather than
    // parent. Attaching is then done by hand, which lets bind work on that root.
    View root = inflater.inflate(R.layout.tuicore_selection_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TuicoreSelectionActivityBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Views are checked in a fixed order, so the exception names only the first absent one, even
    // if several are missing.
    missingId: {
      id = R.id.edit_content_et;
      EditText editContentEt = ViewBindings.findChildViewById(rootView, id);
      if (editContentEt == null) {
        break missingId;
      }

      id = R.id.edit_title_bar;
      TitleBarLayout editTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (editTitleBar == null) {
        break missingId;
      }

      id = R.id.select_list;
      RecyclerView selectList = ViewBindings.findChildViewById(rootView, id);
      if (selectList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException instead of the missing-view error.
      return new TuicoreSelectionActivityBinding((LinearLayout) rootView, editContentEt,
          editTitleBar, selectList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
