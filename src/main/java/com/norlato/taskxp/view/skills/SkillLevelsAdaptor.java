/*
 * Lists the levels of one skill tree, one row per level, with one small view for each skill in
 * that level. getView builds a row's skill views once and caches them in holders kept on the row's
 * tag. It then refreshes each skill's icon, background, lock, name and points, and sends icon taps
 * to the SkillClickedHandler along with the owning fragment. Each level is its own view type, so a
 * recycled row is handed back only for its own position.
 */
package com.norlato.taskxp.view.skills;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.norlato.taskxp.R;
import com.norlato.taskxp.drawablescaler.DrawableFetcher;
import com.norlato.taskxp.skills.Skill;
import com.norlato.taskxp.skills.SkillTree;
import com.norlato.taskxp.skills.SkillTreeLevel;
import com.norlato.taskxp.view.BackgroundFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SkillLevelsAdaptor extends BaseAdapter implements
		ListAdapter {

	private DrawableFetcher drawableFetcher;
	private Resources resources;
	private SkillTreeListFragment skillTreeListFragment;
	private SkillClickedHandler skillClickedHandler;
	private Context context;
	private LayoutInflater inflater;
	private SkillTree skillTree;

	public SkillLevelsAdaptor(SkillTree skillTree, Context context, SkillClickedHandler skillClickedHandler, SkillTreeListFragment skillTreeListFragment) {
		this.context = context;
		this.drawableFetcher = new DrawableFetcher(context);
		this.resources = context.getResources();
		this.skillClickedHandler = skillClickedHandler;
		this.skillTreeListFragment = skillTreeListFragment;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.skillTree = skillTree;
	}

	@Override
	public int getCount() {
		return skillTree.getLevels().size();
	}

	@Override
	public Object getItem(int position) {
		return skillTree.getLevels().get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SkillTreeLevel level = skillTree.getLevels().get(position);
		List<Skill> skills = level.getSkills();
		final List<SkillViewHolder> skillViews;
		final ViewGroup view;
		// The row is also rebuilt when the recycled row was made for another position, since the
		// number of skill views in a row depends on its level.
		if (shouldCreateView(convertView, position)) {
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.position = position;
			view = (ViewGroup)inflater.inflate(R.layout.skilllevellayout, parent, false);
			ViewGroup holder = (ViewGroup) view.findViewById(R.id.skillscointaner);
			skillViews = new ArrayList<SkillViewHolder>();
			for (Skill skill : skills) {
				SkillViewHolder skillViewHolder = new SkillViewHolder();
				// Inflated without a parent, then added to this row's skills container.
				View skillView = inflater.inflate(R.layout.skillsmalllayout, null);
				skillViewHolder.iconView = new WeakReference<ImageView>((ImageView) skillView.findViewById(R.id.skillicon));
				skillViewHolder.nameView = (TextView) skillView.findViewById(R.id.skilltext);
				skillViewHolder.backgroundView = skillView.findViewById(R.id.skillsmallbackgroundimage);
				skillViewHolder.pointsView = (TextView)skillView.findViewById(R.id.pointsText);
				skillViewHolder.lockImageView = (ImageView)skillView.findViewById(R.id.smalllock);
				holder.addView(skillView);
				skillViews.add(skillViewHolder);
			}
			viewHolder.skillsViewHolders = skillViews;
			view.setTag(viewHolder);
		}
		else
		{
			view = (ViewGroup)convertView;
			ViewHolder viewHolder = (ViewHolder) convertView.getTag();
			skillViews = viewHolder.skillsViewHolders;
		}

		// Pairs holders with skills in order, so the level must still hold at least as many skills
		// as there were holders when the row was built; with fewer, next() throws.
		Iterator<Skill> iterator = skills.iterator();
		for (SkillViewHolder skillViewHolder : skillViews) {
			final Skill skill = iterator.next();
			int points = skill.getPoints(context);
			// Any non-zero point count marks the skill active for its background.
			boolean isActive = points != 0;
			ImageView imageView = skillViewHolder.iconView.get();
			ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
			String key = "s" + skill.getID();
			int icon = skill.getIconId();
			imageView.setImageDrawable(drawableFetcher.getScaledImageDpi(key, icon, layoutParams.height));
			int backgroundDrawable = BackgroundFactory.getBackground(false, isActive, true);
			skillViewHolder.backgroundView.setBackgroundResource(backgroundDrawable);
			boolean canActivate = skill.canActivate(context);
			// The lock shows when the skill cannot be activated; INVISIBLE keeps the lock's space
			// in the layout.
			skillViewHolder.lockImageView.setVisibility(canActivate ? View.INVISIBLE : View.VISIBLE);
			// The listener is replaced on every refresh, so it always captures the skill now
			// shown.
			skillViewHolder.iconView.get().setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					skillClickedHandler.handleSkillClicked(skill, skillTreeListFragment);
				}
			});
			skillViewHolder.nameView.setText(skill.getName());
			// A skill with 2 of 5 points shows "2/5".
			skillViewHolder.pointsView.setText(points + "/" + skill.getTotalPoints());
		}
		return view;
	}

	/**
	 * True for a null convertView or a tag position that differs; for example, a row built for
	 * level 0 and offered for level 2 is rebuilt.
	 */
	private boolean shouldCreateView(View convertView, int position) {
		return convertView == null ||
				((ViewHolder)convertView.getTag()).position != position;
	}

	/**
	 * One view type per level, matched by getItemViewType returning the position, so the list
	 * recycles a row only into its own position.
	 */
	@Override
	public int getViewTypeCount() {
		return skillTree.getLevels().size();
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}

	static class SkillViewHolder {
		WeakReference<ImageView> iconView;
		TextView nameView;
		View backgroundView;
		TextView pointsView;
		ImageView lockImageView;
	}
	/**
	 * Holds the position the row was built for and one holder per skill, in the level's skill
	 * order.
	 */
	static class ViewHolder {
		int position;
		List<SkillViewHolder> skillsViewHolders;
	}
}
