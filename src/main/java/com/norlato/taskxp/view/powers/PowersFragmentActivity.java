/*
 * Hosts the powers screen by setting its content view to powers_fragment_layout and adds no
 * behaviour of its own.
 */
package com.norlato.taskxp.view.powers;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.norlato.taskxp.R;

public class PowersFragmentActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.powers_fragment_layout);
	}
}
