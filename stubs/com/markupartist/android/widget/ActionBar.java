/*
 * Stand-in for the action bar widget library (outside code that no registry serves). A small
 * working bar: the home item, an "up" mark, the title and one button per action; a tap runs the
 * item's action. Each item shows its drawable with the drawable's resource name written on it,
 * since the art is placeholder.
 */
package com.markupartist.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionBar extends LinearLayout {

	public interface Action {
		int getDrawable();

		void performAction(View view);
	}

	private final Button homeButton;
	private final TextView upMark;
	private final TextView titleView;
	private final LinearLayout actions;

	public ActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundColor(Color.rgb(0x20, 0x30, 0x50));

		upMark = new TextView(context);
		upMark.setText("<");
		upMark.setTextColor(Color.WHITE);
		upMark.setVisibility(GONE);
		addView(upMark);

		homeButton = new Button(context);
		homeButton.setVisibility(GONE);
		addView(homeButton);

		titleView = new TextView(context);
		titleView.setTextColor(Color.WHITE);
		titleView.setTextSize(18);
		addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

		actions = new LinearLayout(context);
		addView(actions);
	}

	public void setHomeAction(Action action) {
		bind(homeButton, action);
		homeButton.setVisibility(VISIBLE);
	}

	public void setDisplayHomeAsUpEnabled(boolean show) {
		upMark.setVisibility(show ? VISIBLE : GONE);
	}

	public void setTitle(int resid) {
		titleView.setText(resid);
	}

	public void addAction(Action action) {
		Button button = new Button(getContext());
		bind(button, action);
		actions.addView(button);
	}

	public void removeAllActions() {
		actions.removeAllViews();
	}

	public int getActionCount() {
		return actions.getChildCount();
	}

	private void bind(Button button, final Action action) {
		button.setBackgroundResource(action.getDrawable());
		button.setText(getResources().getResourceEntryName(action.getDrawable()));
		button.setTextColor(Color.BLACK);
		button.setAllCaps(false);
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				action.performAction(view);
			}
		});
	}
}
