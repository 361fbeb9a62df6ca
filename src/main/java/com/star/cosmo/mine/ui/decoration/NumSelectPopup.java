/*
 * Bubble popup attached to a view, offering fixed count choices. Each row sends its count text to
 * the callback set with setCallback.
 */
package com.star.cosmo.mine.ui.decoration;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BubbleAttachPopupView;

import app.ui.click.NumSelectListener;

import symeili.top.aowu.R;

public class NumSelectPopup extends BubbleAttachPopupView implements View.OnClickListener {

	/**
	 * The onClick handler casts this to NumSelectListener, so any callback passed in must be of
	 * that type.
	 */
	public SelectCallback callback;

	@Override
	public int getImplLayoutId() {
		return R.layout.mine_num_select_popup;
	}

	@Override
	public final void onClick(View v) {
		// Each id matches one row: ll sends an empty string, and the rest send their count text,
		// for example ll66 sends "66". Clicks on other ids do nothing.
		int id = v.getId();
		if (id == R.id.ll) {
			((NumSelectListener) callback).onSelect("");
		} else if (id == R.id.ll1) {
			((NumSelectListener) callback).onSelect("1");
		} else if (id == R.id.ll3) {
			((NumSelectListener) callback).onSelect("3");
		} else if (id == R.id.ll6) {
			((NumSelectListener) callback).onSelect("6");
		} else if (id == R.id.ll10) {
			((NumSelectListener) callback).onSelect("10");
		} else if (id == R.id.ll66) {
			((NumSelectListener) callback).onSelect("66");
		} else if (id == R.id.ll99) {
			((NumSelectListener) callback).onSelect("99");
		}
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		// A transparent bubble background, so only the layout's own drawing shows.
		setBubbleBgColor(getContext().getResources().getColor(R.color.home_transparent));
		// All seven rows share this popup as their listener, which sends each click to onClick by
		// view id.
		findViewById(R.id.ll).setOnClickListener(this);
		findViewById(R.id.ll1).setOnClickListener(this);
		findViewById(R.id.ll3).setOnClickListener(this);
		findViewById(R.id.ll6).setOnClickListener(this);
		findViewById(R.id.ll10).setOnClickListener(this);
		findViewById(R.id.ll66).setOnClickListener(this);
		findViewById(R.id.ll99).setOnClickListener(this);
	}

	public void setCallback(SelectCallback callback) {
		this.callback = callback;
	}

	public NumSelectPopup(Context context) {
		super(context);
	}

	/**
	 * Receives the chosen count as text, not as a number.
	 */
	public interface SelectCallback {
		void onSelect(String num);
	}
}
