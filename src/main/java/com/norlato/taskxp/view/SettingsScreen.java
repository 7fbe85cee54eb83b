/*
 * Builds the settings screen from an XML preference resource and wires listeners that keep
 * dependent preferences enabled only while their parent switch is on. The gtasks group (sync
 * interval list, auto-sync, indentation, sync-now) follows the gtasks integrate checkbox, and the
 * interval list also needs auto-sync checked. The Astrid group follows its own integrate checkbox.
 * After the listeners are set, onCreate applies the same rules to the stored values, then disables
 * a whole group if PackageManagerHelper returns no ResolveInfo for that group's package name.
 * setNewGTasksScheduleInterval replaces the repeating sync alarm when the interval or integration
 * setting changes.
 */
package com.norlato.taskxp.view;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;

import com.markupartist.android.widget.ActionBar;
import com.norlato.taskxp.PackageManagerHelper;
import com.norlato.taskxp.R;
import com.norlato.taskxp.alarms.AlarmScheduler;
import com.norlato.taskxp.astrid.AstridManualSyncher;
import com.norlato.taskxp.gtasks.TaskSynchronizer;
import com.norlato.taskxp.skills.SkillContainer;
import com.norlato.taskxp.view.actionbar.HomeAction;
import com.norlato.taskxp.worker.QueuedBackgroundWorker;

import java.util.Date;

public class SettingsScreen extends PreferenceActivity 
{

	private CheckBoxPreference xpPref;
	private CheckBoxPreference xpProgressPref;
	private CheckBoxPreference xpExtraPref;
	private CheckBoxPreference xpAdvancedPref;	
	private Preference synchgtasknow;
	private CheckBoxPreference astridintegrate;
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingsscreen);
        
        // Must run before any findPreference call below, since lookups of keys not yet loaded
        // return null and the casts and listener setup would then fail.
        addPreferencesFromResource(R.xml.preferences);
        this.actionBar = (ActionBar)findViewById(R.id.actionbar);
        this.actionBar.setHomeAction(new HomeAction(
        		new Runnable() 
        		{
	        		  @Override
	        		  public void run() 
	        		  {
	        			  Intent homeScreen = new Intent(SettingsScreen.this,MainScreen.class);
	        		      startActivity(homeScreen);
	        		  }
        		}));
        this.actionBar.setDisplayHomeAsUpEnabled(true);

        // The builder is created once and captured by the click listener, and each show() builds a
        // fresh dialog from it. Only the positive button resets skills; the negative button has a
        // null listener, so it just dismisses.
        final Builder confirmDialog = new AlertDialog.Builder(this)
        .setIcon(android.R.drawable.ic_dialog_alert)
        .setTitle(R.string.reset_skills)
        .setMessage(R.string.reset_skills_confirm)
        .setPositiveButton(R.string.reset_skills_confirm_yes, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialogInterface, int i) 
            {
            	SkillContainer.resetSkills(SettingsScreen.this);
            }
          })
        .setNegativeButton(R.string.reset_skills_confirm_no, null);
        
        // Each key here and below must match preferences.xml, because a missing key yields null
        // and a NullPointerException on the next call.
        Preference resetSkillsPref = this.findPreference("resetskills");
        resetSkillsPref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				confirmDialog.show();
				return true;
			}
		});
        
        gtaskssyncinterval = (ListPreference)this.findPreference("gtaskIntervalPref");
        autoSync = (CheckBoxPreference)this.findPreference("autoSyncGTasksPref");
        this.integratewithgtasks = (CheckBoxPreference)this.findPreference("integrateGTasksPref");
        indentation = (CheckBoxPreference)this.findPreference("indentationGtasks");
        synchgtasknow = this.findPreference("synchgtasknow");

        this.astridintegrate = (CheckBoxPreference)this.findPreference("astridintegrate");
        this.astridShowXp = (CheckBoxPreference)this.findPreference("astridshowxp");
        this.astridsynch = this.findPreference("astridsynch");
        
        // The change listeners run before the new value is stored, so they read newValue rather
        // than isChecked() on the changing preference; returning true lets the value be saved.
        this.astridintegrate.setOnPreferenceChangeListener(new OnPreferenceChangeListener() 
        {	
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) 
			{
				Boolean astridintegrate = (Boolean)newValue;
				astridShowXp.setEnabled(astridintegrate);
				astridsynch.setEnabled(astridintegrate);
				return true;
			}
		});
        
        // The manual Astrid sync is handed to QueuedBackgroundWorker rather than run inside the
        // click handler.
        this.astridsynch.setOnPreferenceClickListener(new OnPreferenceClickListener() 
        {	
        	@Override
        	public boolean onPreferenceClick(Preference preference) 
        	{
        		QueuedBackgroundWorker.getInstance().addWork(new Runnable() {
					@Override
					public void run() {
						AstridManualSyncher astridManualSyncher = new AstridManualSyncher(SettingsScreen.this);
						astridManualSyncher.synchronize();
					}
				}, 0);
        		return true;
        	}
        }); 
        
        this.integratewithgtasks.setOnPreferenceChangeListener(new OnPreferenceChangeListener() 
        {	
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) 
			{
				Boolean integratewithgtasks = (Boolean)newValue;
				// Both conditions are needed, so turning integration on while auto-sync is
				// unchecked leaves the interval list disabled.
				gtaskssyncinterval.setEnabled(integratewithgtasks == true && autoSync.isChecked() == true);
				synchgtasknow.setEnabled(integratewithgtasks);
				autoSync.setEnabled(integratewithgtasks);
				indentation.setEnabled(integratewithgtasks);
				// Turning integration on with auto-sync already checked reschedules from the
				// stored interval, because the interval listener fires only when that list value
				// itself changes.
				if(integratewithgtasks == true && autoSync.isChecked() == true)
				{
					String currentValue = gtaskssyncinterval.getValue();
					SettingsScreen.setNewGTasksScheduleInterval(currentValue, SettingsScreen.this);
				}
				return true;
			}
		});
        
        this.gtaskssyncinterval.setOnPreferenceChangeListener(new OnPreferenceChangeListener() 
        {	
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) 
			{
				// A ListPreference delivers its new value as a String, which is passed on
				// unparsed.
				String interval = (String)newValue;
				SettingsScreen.setNewGTasksScheduleInterval(interval, SettingsScreen.this);
				return true;
			}
		});

        this.autoSync.setOnPreferenceChangeListener(new OnPreferenceChangeListener() 
        {	
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) 
			{
				Boolean autosync = (Boolean)newValue;
				gtaskssyncinterval.setEnabled(autosync);
				return true;
			}
		});
        
        // The listeners react only to user edits, so the same enabled rules are applied here to
        // the persisted state on every creation.
        boolean integrate = this.integratewithgtasks.isChecked();
        gtaskssyncinterval.setEnabled(integrate && autoSync.isChecked() == true);
        synchgtasknow.setEnabled(integrate);
        autoSync.setEnabled(integrate);        
        indentation.setEnabled(integrate);
        astridShowXp.setEnabled(astridintegrate.isChecked());
        astridsynch.setEnabled(astridintegrate.isChecked());
        
        
        // Unlike the Astrid sync, this click calls the TaskSynchronizer singleton directly.
        this.synchgtasknow.setOnPreferenceClickListener(new OnPreferenceClickListener() 
        {	
			@Override
			public boolean onPreferenceClick(Preference preference) 
			{
				TaskSynchronizer.getInstance().startSynchronization(SettingsScreen.this);
				return true;
			}
		});
        
        // This check runs after the enabled rules above, so a missing package overrides them and
        // also disables the integrate checkbox itself.
        ResolveInfo gtasksResolverInfo = PackageManagerHelper.getResolveInfo(GTaskDroidPackageName, this);
        if(gtasksResolverInfo == null)
        {
        	gtaskssyncinterval.setEnabled(false);
            synchgtasknow.setEnabled(false);
            autoSync.setEnabled(false);
            integratewithgtasks.setEnabled(false);
            indentation.setEnabled(false);
        }
        
        ResolveInfo astridResolverInfo = PackageManagerHelper.getResolveInfo(AstridPackageName, this);
        if(astridResolverInfo == null)
        {
        	this.astridShowXp.setEnabled(false);
        	this.astridintegrate.setEnabled(false);
        	this.astridsynch.setEnabled(false);
        }
        
        this.xpPref = (CheckBoxPreference)this.findPreference("xpPref");
    }
    
    
    
    /**
     * Removes the existing alarm first, so repeated calls replace the schedule rather than add to
     * it. The selection is read as minutes: "30" gives 30*60*1000 = 1,800,000 ms, with the first
     * run at now plus that and repeats at the same interval. A non-numeric or null selection
     * throws NumberFormatException, which is swallowed, leaving the 3-hour default.
     */
    public static void setNewGTasksScheduleInterval(String currentSelection, Context context)
    {
    	AlarmScheduler.removeAlarm(context, TaskSynchronizer.getInstance());
		Long interval = 1000L*60*60*3; // 3 hours
		try
		{
			interval = Long.parseLong(currentSelection);
			interval = interval * 60 * 1000; // minutes -> milliseconds
		}catch(NumberFormatException e){}
		
		Date dueDate = new Date(new Date().getTime()+interval);
		AlarmScheduler.scheduleRepeatingAlarm(context, TaskSynchronizer.getInstance(), dueDate, interval);
    }

    private static final String GTaskDroidPackageName = "org.dayup.gtask";
    private static final String AstridPackageName = "com.timsu.astrid";
    private CheckBoxPreference autoSync;
    private CheckBoxPreference indentation;
    private ListPreference gtaskssyncinterval;
    private CheckBoxPreference astridShowXp;
    private Preference astridsynch;
    private CheckBoxPreference integratewithgtasks;
    
    
    
    private ActionBar actionBar;
}
