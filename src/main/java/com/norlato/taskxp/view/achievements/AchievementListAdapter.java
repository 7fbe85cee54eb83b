/*
 * Adapts AchievementContainer's shared achievement list for a ListView and reads the list on every
 * call, so counts and rows follow its current contents. getView reuses row views through a
 * ViewHolder kept in the view tag. It fills text and progress at once and starts two AsyncTasks
 * per bind: one fetches the scaled icon through DrawableFetcher, the other picks the background
 * resource. The holder keeps the latest pair of tasks, so rebinding a recycled row can cancel them
 * before a stale result reaches a view now showing another achievement.
 */
package com.norlato.taskxp.view.achievements;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlato.taskxp.R;
import com.norlato.taskxp.achievements.Achievement;
import com.norlato.taskxp.achievements.AchievementContainer;
import com.norlato.taskxp.drawablescaler.DrawableFetcher;
import com.norlato.taskxp.view.BackgroundFactory;

import java.lang.ref.WeakReference;

public class AchievementListAdapter extends BaseAdapter implements ListAdapter
{
	private Context mContext;
	private DrawableFetcher drawableFetcher;
	private LayoutInflater inflater;

	public AchievementListAdapter(Context context)
	{
		this.mContext = context;
		this.drawableFetcher = new DrawableFetcher(this.mContext);
		this.inflater = (LayoutInflater)this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public boolean areAllItemsEnabled() 
	{
		return true;
	}

	@Override
	public boolean isEnabled(int position) 
	{
		return true;
	}

	@Override
	public int getCount() 
	{
		return AchievementContainer.getAchievements().size();
	}

	@Override
	public Object getItem(int position) 
	{
		return AchievementContainer.getAchievements().get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		// Row ids are achievement ids, so the true from hasStableIds holds only while ids are
		// unique and fixed per achievement.
		return AchievementContainer.getAchievements().get(position).getId();
	}

	@Override
	public boolean hasStableIds() 
	{
		return true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		Achievement achievement = AchievementContainer.getAchievements().get(position);
		ViewHolder viewHolder;
		// Inflation and view lookups happen once per new row. A recycled row reuses them through
		// the tag, and its progress drawable is reapplied on each bind.
		if(convertView == null)
		{
			viewHolder = new ViewHolder();
			convertView = this.inflater.inflate(R.layout.achievement, parent, false);
			viewHolder.nameTextView = (TextView)convertView.findViewById(R.id.achievement_name_text);
			viewHolder.backgroundView = convertView.findViewById(R.id.achievementbackgroundimage);
			viewHolder.descriptionTextView = (TextView)convertView.findViewById(R.id.achievement_description_text);
			viewHolder.iconImageView = new WeakReference<ImageView>((ImageView)convertView.findViewById(R.id.achievement_icon_image));
			viewHolder.progressBar = (ProgressBar)convertView.findViewById(R.id.achievement_xpbar);
			viewHolder.barText = (TextView)convertView.findViewById(R.id.barText);
			viewHolder.apText = (TextView)convertView.findViewById(R.id.achievement_ap_text);
			viewHolder.progressDrawable = convertView.getContext().getResources().getDrawable(R.drawable.progressbarachievement); 
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder)convertView.getTag();
		}

		if (null != achievement)
		{
			boolean isDone = achievement.isDone(this.mContext);
			viewHolder.nameTextView.setText(achievement.getName());
			viewHolder.descriptionTextView.setText(achievement.getDescription());
			ImageView imageView = viewHolder.iconImageView.get();

			// Icon and background load on AsyncTasks. Their results are applied in onPostExecute
			// on the UI thread. A recycled row cancels the loads of the achievement it showed before.
			if (viewHolder.loadImageTask != null) {
				// cancel(false) does not stop a running doInBackground. The isCancelled check in
				// onPostExecute is what keeps the old result off the view. Both task fields are
				// set together, so a non-null icon task means a non-null background task.
				viewHolder.loadImageTask.cancel(false);
				viewHolder.backgroundImageTask.cancel(false);
			}
			// LoadImageTask sets the icon as the view's background drawable, not as its image.
			LoadImageTask loadImageTask = new LoadImageTask(imageView, "a"+achievement.getId(), achievement.getIconId());
			loadImageTask.execute();
			LoadBackgroundImageTask backgroundImageTask = new LoadBackgroundImageTask(viewHolder.backgroundView, isDone);
			backgroundImageTask.execute();
			viewHolder.loadImageTask = loadImageTask;
			viewHolder.backgroundImageTask = backgroundImageTask;
			
			int current = achievement.getCurrent(this.mContext);
			int total = achievement.getTotal(this.mContext);
			// Integer division before widening, as in the details fragment. It runs even for
			// finished achievements, and a total of 0 throws here.
			double percent = (current * 100) / total;
			
			
			viewHolder.progressBar.setProgressDrawable(viewHolder.progressDrawable);
			if(achievement.isDone(this.mContext))
			{									
				viewHolder.barText.setText(R.string.done);
				viewHolder.progressBar.setProgress(100);
			}
			else
			{
				// For example, current 3 and total 10 give 300/10 = 30, so the bar shows 30 and
				// the text reads "3/10".
				int progress = Math.round(Math.round(percent));
				viewHolder.progressBar.setProgress(progress);
				String barTextString = current+"/"+total;						
				viewHolder.barText.setText(barTextString);	
			}

			// The achievement points are shown with an "ap" suffix.
			viewHolder.apText.setText(achievement.getAchievementPoints()+"ap");
		}
		return convertView;
	}

	@Override
	public int getItemViewType(int position) {
		// With a single view type every convertView comes from the same layout, so the tag cast to
		// ViewHolder always holds.
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public boolean isEmpty() {
		return AchievementContainer.getAchievements().isEmpty();
	}

	/**
	 * doInBackground reads the view's layout height and fetches the scaled drawable off the UI
	 * thread, and onPostExecute applies it on the UI thread.
	 */
	private class LoadImageTask extends AsyncTask<Void, Void, Drawable>
	{
		View view;
		private String name;
		private int iconId;

		private LoadImageTask(View view, String name, int iconId)
		{
			this.view = view;
			this.name = name;
			this.iconId = iconId;
		}

		@Override
		protected Drawable doInBackground(Void... params) 
		{
			int height = this.view.getLayoutParams().height;
			return drawableFetcher.getScaledImageDpi(this.name, this.iconId, height);
		}

		@Override
		protected void onPostExecute(Drawable result)
		{
			if (!isCancelled()) {
				this.view.setBackgroundDrawable(result);
			}
		}

	}

	/**
	 * Only the resource id is computed in the background; setBackgroundResource runs in
	 * onPostExecute on the UI thread.
	 */
	private class LoadBackgroundImageTask extends AsyncTask<Void, Void, Integer>
	{
		View view;
		boolean isDone;

		private LoadBackgroundImageTask(View view, boolean isDone)
		{
			this.view = view;
			this.isDone = isDone;
		}

		@Override
		protected Integer doInBackground(Void... params) 
		{
			return BackgroundFactory.getBackground(false, this.isDone, true);
		}

		@Override
		protected void onPostExecute(Integer result)
		{		
			if (!isCancelled()) {
				view.setBackgroundResource(result);
			}
		}

	}
	
	/**
	 * Stored as the row view's tag. Both task fields stay null until the row's first bind, and the
	 * icon view is held through a WeakReference.
	 */
	static class ViewHolder
	{
		TextView nameTextView;
		TextView descriptionTextView;
		WeakReference<ImageView> iconImageView;
		View backgroundView;
		ProgressBar progressBar;
		TextView barText;
		Drawable progressDrawable;
		TextView apText;
		LoadImageTask loadImageTask;
		LoadBackgroundImageTask backgroundImageTask;
	}

}
