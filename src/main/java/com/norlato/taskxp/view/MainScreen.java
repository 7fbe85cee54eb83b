/*
 * Home screen with an action bar whose home action does nothing, a six-entry grid and an
 * experience bar for the current level. Grid taps open the tasks app or the achievements, skills,
 * powers, attributes and settings screens, chosen by position. onResume refreshes both the grid
 * and the bar, so points and xp earned elsewhere appear on return. The tasks entry launches an
 * outside app named by a stored package preference.
 */
package com.norlato.taskxp.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.markupartist.android.widget.ActionBar;
import com.norlato.taskxp.LevelStrategy;
import com.norlato.taskxp.OpenFeintAction;
import com.norlato.taskxp.PackageManagerHelper;
import com.norlato.taskxp.R;
import com.norlato.taskxp.SimpleLevelStrategy;
import com.norlato.taskxp.model.Profile;
import com.norlato.taskxp.storage.DatabaseHelper;
import com.norlato.taskxp.view.achievements.AchievementFragmentActivity;
import com.norlato.taskxp.view.actionbar.HomeAction;
import com.norlato.taskxp.view.powers.PowersFragmentActivity;
import com.norlato.taskxp.view.skills.SkillsFragmentActivity;

public class MainScreen extends Activity {

    public HomeScreenAdaptor adapter;
    private ActionBar actionBar;
    /**
     * Gives the xp total needed for a level; only level + 1 is asked for.
     */
    private LevelStrategy levelStrategy = new SimpleLevelStrategy();

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        actionBar = (ActionBar)findViewById(R.id.actionbar);
        // The home action is an empty runnable, so tapping home here has no effect.
        actionBar.setHomeAction(new HomeAction(new Runnable() {
            @Override
            public void run() {   
            }
        }));
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.addAction(new OpenFeintAction());
        
        final Intent achievementScreen = new Intent(this, AchievementFragmentActivity.class);
        final Intent powersScreen = new Intent(this, PowersFragmentActivity.class);
        final Intent skillsScreen = new Intent(this, SkillsFragmentActivity.class);
        final Intent attributeScreen = new Intent(this, AttributesActivity.class);
        final Intent settingsScreen = new Intent(this, SettingsScreen.class);
        GridView homeGrid = (GridView) findViewById(R.id.homegrid);
        adapter = new HomeScreenAdaptor(this);

        homeGrid.setAdapter(adapter);
        homeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View v, int position, long id) {
                // The cases follow HomeScreenAdaptor's array order; position 0 launches the
                // outside task app instead of a screen of this app.
                switch (position) {
                case 0:
                    gotoTasks();
                    break;
                case 1:
                    startActivity(achievementScreen);
                    break;
                case 2:
                    startActivity(skillsScreen);
                    break;
                case 3:
                    startActivity(powersScreen);
                    break;
                case 4:
                    startActivity(attributeScreen);
                    break;
                case 5:
                    startActivity(settingsScreen);
                    break;
                }
            }
        });
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.xpbar);
        // Gives the xp bar its drawable before setupXpBarArea sets its progress.
        Drawable progressBarDrawable = getResources().getDrawable(R.drawable.progressbarachievement);
        progressBar.setProgressDrawable(progressBarDrawable);
        setupXpBarArea();
    }

    private void gotoTasks() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(MainScreen.this);
        // The preference holds a package name. If no launcher activity resolves for it, its market
        // listing is opened instead, when an app store is there to open it.
        String integratePref = sharedPref.getString("preferedapp", "com.timsu.astrid");
        ResolveInfo preferedAppInfo = PackageManagerHelper.getResolveInfo(integratePref, MainScreen.this);
        if (preferedAppInfo == null) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("market://details?id=" + integratePref)));
            } catch (ActivityNotFoundException e) {
            }
        } else {
            // Starts the resolved activity explicitly with a main/launcher intent, the way a home
            // launcher opens it.
            ComponentName astridComponentName = new ComponentName(
                    preferedAppInfo.activityInfo.packageName, preferedAppInfo.activityInfo.name);
            Intent astridIntent = new Intent(Intent.ACTION_MAIN);
            astridIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            astridIntent.setComponent(astridComponentName);
            startActivity(astridIntent);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // notifyDataSetChanged makes the grid call getView again, which recomputes the point
        // badges.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        setupXpBarArea();
    }

    /**
     * Loads the profile, writes the current and next level numbers, and fills the bar with the
     * share of xp gathered toward the next level.
     */
    private void setupXpBarArea() {
        ProgressBar progressBar= (ProgressBar)findViewById(R.id.xpbar);
        Profile profile = DatabaseHelper.loadProfile(this);
        int level = profile.getLevel();
        int currentXp = profile.getXp();
        int xpForNextLevel = levelStrategy.getXpForLevel(level + 1);
        TextView xpText = (TextView)findViewById(R.id.xpText);
        TextView currentLevelText = (TextView)findViewById(R.id.currentLevelText);
        currentLevelText.setText(""+level);
        TextView nextLevelText = (TextView)findViewById(R.id.nextLevelText);
        nextLevelText.setText(""+(level+1));
        xpText.setText(currentXp+"/"+xpForNextLevel+"xp");
        // The division is done in integers before widening to double, so 45 xp of 200 gives
        // 4500/200 = 22, not 22.5; a target of 0 would throw ArithmeticException.
        double percent = currentXp * 100 / xpForNextLevel;
        // The inner round returns a long, which widens to float for the outer round, which returns
        // an int; for 22.0 both give 22.
        int progress = Math.round(Math.round(percent));
        progressBar.setProgress(progress);
        
        String barTextString = currentXp+"/"+xpForNextLevel;
        xpText.setText(barTextString);
    }

}
