/*
 * Only sets its layout, so any fragments it shows come from achievement_fragment_layout.
 */
package com.norlato.taskxp.view.achievements;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.norlato.taskxp.R;

public class AchievementFragmentActivity extends FragmentActivity 
{
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.achievement_fragment_layout);
    }
    
}
