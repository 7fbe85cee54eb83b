/*
 * Shows one achievement's icon, name, description and progress bar. The arguments select the
 * achievement by id or by list index, and newInstance sets only the index. onCreateView inflates
 * the layout and caches its views in fields before calling a showInfoFor method. That method sets
 * the achievement and calls setupInfo, so both public show methods need onCreateView to have run
 * first.
 */
package com.norlato.taskxp.view.achievements;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.markupartist.android.widget.ActionBar;
import com.norlato.taskxp.OpenAchievementFeintAction;
import com.norlato.taskxp.R;
import com.norlato.taskxp.achievements.Achievement;
import com.norlato.taskxp.achievements.AchievementContainer;
import com.norlato.taskxp.drawablescaler.DrawableFetcher;
import com.norlato.taskxp.view.BackgroundFactory;
import com.norlato.taskxp.view.MainScreen;
import com.norlato.taskxp.view.actionbar.HomeAction;

import java.util.ArrayList;

public class AchievementDetailsFragment extends Fragment 
{

	/**
	 * Both keys also arrive as intent extras, because AchievementDetailsActivity passes its extras
	 * through as arguments.
	 */
	public static final String ACHIEVEMENT_INDEX_EXTRA_NAME = "achievementindex";

	public static final String ACHIEVEMENT_ID_EXTRA_NAME = "achievementid";

	private Achievement achievement;

	public static AchievementDetailsFragment newInstance(int achievementIndex) 
	{
		AchievementDetailsFragment achievementDetailsFragment = new AchievementDetailsFragment();
		// Supply index input as an argument.
		Bundle args = new Bundle();
		args.putInt(ACHIEVEMENT_INDEX_EXTRA_NAME, achievementIndex);
		achievementDetailsFragment.setArguments(args);

		return achievementDetailsFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		// With a null container the method returns before reading the arguments, so nothing is
		// filled in.
		if (container == null) 
		{
            // Without a containing frame the fragment isn't displayed,
            // so no view hierarchy is created.
            return null;
		}

		mainView = inflater.inflate(R.layout.achievementscreen, container,
				false);
		this.actionBar = (ActionBar) mainView.findViewById(R.id.actionbar);
		final FragmentActivity activity = this.getActivity();
		this.actionBar.setHomeAction(new HomeAction(
						new Runnable() 
						{
							@Override
							public void run() 
							{
								Intent homeScreen = new Intent(activity, MainScreen.class);
								activity.startActivity(homeScreen);
							}
						})
				);
		this.actionBar
			.addAction(
					new OpenAchievementFeintAction()
			);
		
		Drawable xpBarDrawable = this.getResources().getDrawable(
				R.drawable.progressbarachievement);

		this.imageView = (ImageView) mainView
				.findViewById(R.id.achievementimage);
		this.descriptionView = (TextView) mainView
				.findViewById(R.id.achievementdescription);
		this.progressBar = (ProgressBar) mainView
				.findViewById(R.id.achievement_xpbar);
		this.barText = (TextView) mainView.findViewById(R.id.barText);
		this.backgroundView = mainView
				.findViewById(R.id.backgroundimage);

		this.progressBar.setProgressDrawable(xpBarDrawable);
		
		Bundle args = this.getArguments();
		// -1 marks an absent value. The id is checked first and wins when both are present. With
		// neither, the views keep their layout defaults.
		int achievementId = args.getInt(ACHIEVEMENT_ID_EXTRA_NAME, -1);
		int achievementIndex = args.getInt(ACHIEVEMENT_INDEX_EXTRA_NAME, -1); 
		if(achievementId != -1)
		{
			this.showInfoForAchievementId(achievementId);
		}else if(achievementIndex != -1)
		{
			this.showInfoForAchievementIndex(achievementIndex);
		}
		
		return this.mainView;
	}


	public void showInfoForAchievementIndex(int achievementIndex) 
	{
		// The index must be within AchievementContainer's list, or get throws
		// IndexOutOfBoundsException.
		this.achievement = AchievementContainer.getAchievements().get(
				achievementIndex);
		this.setupInfo();
	}
	
	public void showInfoForAchievementId(Integer achievementId) 
	{
		this.achievement = this.findAchievement(achievementId);
		this.setupInfo();
	}
	
	private void setupInfo() 
	{
		Context context = this.getActivity();
		DrawableFetcher drawableFetcher = new DrawableFetcher(context);
		// The icon is looked up under the key "a" plus the id, the same key the list adapter uses,
		// and sized from the image view's layout height.
		imageView.setImageDrawable(drawableFetcher.getScaledImageDpi("a"
				+ this.achievement.getId(), this.achievement.getIconId(),
				this.imageView.getLayoutParams().height));

		boolean isDone = this.achievement.isDone(context);
		this.actionBar.setTitle(this.achievement.getName());
		this.descriptionView.setText(this.achievement.getDescription());
		int current = this.achievement.getCurrent(context);
		int total = this.achievement.getTotal(context);
		// The division is integer division done before widening: current 2 and total 3 give 200/3
		// = 66, so 66.0. A total of 0 throws ArithmeticException.
		double percent = (current * 100) / total;
		// The inner round returns a long, which widens to float for the outer round, giving an
		// int: 66.0 becomes 66L, then 66.0f, then 66.
		int progress = Math.round(Math.round(percent));
		this.progressBar.setProgress(progress);
		// A finished achievement shows the done text and a full bar whatever its counts are.
		if (isDone) 
		{
			this.barText.setText(R.string.done);
			this.progressBar.setProgress(100);
		} 
		else 
		{
			String barTextString = current + "/" + total;
			this.barText.setText(barTextString);
		}

		this.backgroundView.setBackgroundResource(BackgroundFactory
				.getBackground(true, isDone, false));
	}

	/**
	 * A linear scan by id. An id absent from the container throws, so a bad id argument fails view
	 * creation.
	 */
	private Achievement findAchievement(int achievementId)
	{
		ArrayList<Achievement> achievements = AchievementContainer.getAchievements();
		for (Achievement achievement : achievements) 
		{
			if(achievementId == achievement.getId())
			{
				return achievement;
			}
		}

		throw new RuntimeException("Could not find achievement with id " + achievementId);
	}
	
	private View mainView;

	private ImageView imageView;

	private TextView descriptionView;

	private ProgressBar progressBar;

	private TextView barText;

	private View backgroundView;

	private ActionBar actionBar;
}
