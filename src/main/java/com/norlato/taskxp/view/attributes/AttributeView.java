/*
 * Compound view that inflates the attributeview layout, exposes its name text, value text and icon
 * as public fields, and fills the name and icon from optional XML attributes when it is built from
 * a layout.
 */
package com.norlato.taskxp.view.attributes;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlato.taskxp.R;

public class AttributeView extends RelativeLayout {

	private LayoutInflater layoutInflater;
	private LinearLayout mainView;
	public TextView attributeNameText;
	public TextView attributeValueText;
	public ImageView atribute_icon;

	public AttributeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without attaching so the root's layout params still apply; it is added
		// explicitly at the end of the constructor.
		mainView = (LinearLayout) layoutInflater.inflate(R.layout.attributeview, this, false);

		attributeNameText = (TextView) mainView.findViewById(R.id.attribute_name_text);
		attributeValueText = (TextView) mainView.findViewById(R.id.attribute_value_text);
		atribute_icon = (ImageView) mainView.findViewById(R.id.atribute_icon);

		if (attrs != null) {
			// Index 1 of the styleable is read as the title string and index 0 as the icon; an
			// absent attribute yields null and leaves the layout's default.
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.com_norlato_taskxp_view_AttributeIconView);
			String title = typedArray.getString(1);
			if (title != null) {
				attributeNameText.setText(title);
			}
			Drawable drawable = typedArray.getDrawable(0);
			if (drawable != null) {
				atribute_icon.setImageDrawable(drawable);
			}
			typedArray.recycle();
		}
		addView(mainView);
	}

	public void setNumber(int number) {
		// Concatenating with an empty string picks the CharSequence overload, because setText(int)
		// would treat the number as a string resource id.
		attributeValueText.setText("" + number);
	}
}
