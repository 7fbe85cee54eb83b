/*
 * Shows the profile's speed, will and strength and the count of unspent attribute points, and lets
 * the user spend one point on an attribute per tap. Each tap loads the profile from
 * DatabaseHelper, raises one attribute, saves it and then redraws every value from storage, so the
 * screen reflects what was saved. The action bar goes back to MainScreen or starts a reset. A
 * reset asks AttributesHelper whether it is allowed, then shows either a confirmation dialog or a
 * refusal.
 */
package com.norlato.taskxp.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.markupartist.android.widget.ActionBar;
import com.norlato.taskxp.AttributesHelper;
import com.norlato.taskxp.R;
import com.norlato.taskxp.model.Profile;
import com.norlato.taskxp.storage.DatabaseHelper;
import com.norlato.taskxp.view.actionbar.HomeAction;
import com.norlato.taskxp.view.attributes.AttributeView;

public class AttributesActivity extends Activity {

    private ActionBar actionBar;
    public AttributeView speedAttribute;
    private AttributeView willAttribute;
    private AttributeView strenghtAttribute;
    public TextView pointsRemainingView;
    /**
     * Both builders are made once in onCreate; calling show() on a builder creates and shows a new
     * dialog each time.
     */
    public AlertDialog.Builder resetDialog;
    public AlertDialog.Builder cannotResetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attributesscreen);
        // Must run first, because the action bar, the attribute listeners and the first redraw all
        // use the views it looks up and would throw NullPointerException otherwise.
        setFields();
        // Built before the reset action is added, so the builders exist before any tap can reach
        // it.
        buildConfirmResetDialog();
        setupActionbar(this);
        setupAttributes();
        // Android calls onResume right after onCreate, and onResume redraws too, so the profile is
        // read twice on the first showing.
        updateAttributes(this);
    }

    private void setupAttributes() {
        speedAttribute.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Context context = AttributesActivity.this;
                // Reloads on every tap instead of caching, so it acts on the last saved state,
                // including a reset done from the dialog.
                Profile profile = DatabaseHelper.loadProfile(context);
                // With zero or fewer points left the tap does nothing; with 2 points left and
                // speed 5, speed becomes 6.
                if (profile.getRemainingAttributePoints() > 0) {
                    int newSpeed = profile.getSpeed() + 1;
                    profile.setSpeed(newSpeed);
                    // Save comes before updateAttributes because the redraw reloads the profile
                    // from storage, so an unsaved change would not appear.
                    DatabaseHelper.save(profile, context);
                    updateAttributes(context);
                }
            }
        });

        willAttribute.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Context context = AttributesActivity.this;
                Profile profile = DatabaseHelper.loadProfile(context);
                if (profile.getRemainingAttributePoints() > 0) {
                    int newWill = profile.getWill() + 1;
                    profile.setWill(newWill);
                    DatabaseHelper.save(profile, context);
                    updateAttributes(context);
                }
            }
        });
        strenghtAttribute.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Context context = AttributesActivity.this;
                Profile profile = DatabaseHelper.loadProfile(context);
                if (profile.getRemainingAttributePoints() > 0) {
                    int newStrength = profile.getStrength() + 1;
                    profile.setStrength(newStrength);
                    DatabaseHelper.save(profile, context);
                    updateAttributes(context);
                }
            }
        });
    }

    /**
     * findViewById returns null until setContentView has set the attributesscreen layout, so this
     * runs after it.
     */
    private void setFields() {
        actionBar = (ActionBar) findViewById(R.id.actionbar);
        speedAttribute = (AttributeView) findViewById(R.id.attributes_speed_view);
        willAttribute = (AttributeView) findViewById(R.id.attributes_will_view);
        strenghtAttribute = (AttributeView) findViewById(R.id.attributes_strength_view);
        pointsRemainingView = (TextView) findViewById(R.id.pointsRemaining);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateAttributes(this);
    }

    private void setupActionbar(final Context context) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAction(new HomeAction(new Runnable() {
            
            @Override
            public void run() {
                Intent homeScreen = new Intent(context, MainScreen.class);
                AttributesActivity.this.startActivity(homeScreen);
            }
        }));
        actionBar.addAction(new ResetAttributesAction());
    }

    /**
     * Reset button in the action bar; which dialog opens depends on
     * AttributesHelper.canResetAttributes at the moment of the tap.
     */
    private class ResetAttributesAction implements ActionBar.Action {

        @Override
        public int getDrawable() {
            return R.drawable.reset;
        }

        @Override
        public void performAction(View view) {
            if (AttributesHelper.canResetAttributes(AttributesActivity.this)) {
                resetDialog.show();
            } else {
                cannotResetDialog.show();
            }
        }

    }

    /**
     * Reads a fresh profile and writes the three values, plus the remaining-point count formatted
     * through attributes_points_available.
     */
    private void updateAttributes(Context context) {
        Profile profile = DatabaseHelper.loadProfile(context);
        speedAttribute.setNumber(profile.getSpeed());
        willAttribute.setNumber(profile.getWill());
        strenghtAttribute.setNumber(profile.getStrength());
        pointsRemainingView.setText(getString(R.string.attributes_points_available,
                profile.getRemainingAttributePoints()));
    }

    /**
     * The confirm dialog's positive button resets through AttributesHelper and then redraws, and
     * its negative button, with a null listener, only closes it; the second dialog just tells the
     * user that a reset is not allowed.
     */
    private void buildConfirmResetDialog() {
        resetDialog = new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(R.string.reset_attributes).setMessage(R.string.reset_attributes_confirm)
                .setPositiveButton(R.string.reset_attributes_confirm_yes, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                AttributesHelper.resetAttributes(AttributesActivity.this);
                updateAttributes(AttributesActivity.this);
            }
        }).setNegativeButton(R.string.reset_attributes_confirm_no, null);

        cannotResetDialog = new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(R.string.reset_attributes_cant_title).setMessage(R.string.reset_attributes_cant_message)
                .setPositiveButton(R.string.reset_attributes_cant_confirm, null);
    }

}
