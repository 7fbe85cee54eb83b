/*
 * An empty RelativeLayout subclass that adds nothing beyond its constructor.
 */
package com.norlato.taskxp.view;

import android.content.Context;
import android.widget.RelativeLayout;

public class TaskXpIcon extends RelativeLayout 
{

	public TaskXpIcon(Context context) 
	{
		super(context);

	}

}
