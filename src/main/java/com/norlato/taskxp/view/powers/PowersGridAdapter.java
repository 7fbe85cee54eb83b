/*
 * Adapter that feeds the powers grid from PowersContainer.getPowers(), reading the collection on
 * every call so counts and items reflect its current contents. getView inflates powersmallgrid
 * only when no recycled cell is given, caches the cell's child views in a ViewHolder stored as the
 * view's tag, then binds name, lock overlay, level badge and icon for the power at that position.
 * Each bind step sets visibility in every branch because recycled cells still carry the previous
 * power's state.
 */
package com.norlato.taskxp.view.powers;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlato.taskxp.R;
import com.norlato.taskxp.drawablescaler.DrawableFetcher;
import com.norlato.taskxp.powers.HasLevels;
import com.norlato.taskxp.powers.HasRequirements;
import com.norlato.taskxp.powers.Power;
import com.norlato.taskxp.powers.PowersContainer;
import com.norlato.taskxp.view.BackgroundFactory;

import java.lang.ref.WeakReference;

public class PowersGridAdapter extends BaseAdapter {
	private Context mContext;
	private DrawableFetcher drawableFetcher;
	private LayoutInflater inflater;

	public PowersGridAdapter(Context context) {
		this.mContext = context;
		this.drawableFetcher = new DrawableFetcher(context);
		this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}

	@Override
	public int getCount() {
		return PowersContainer.getPowers().size();
	}

	@Override
	public Object getItem(int position) {
		return PowersContainer.getPowers().get(position);
	}

	@Override
	public long getItemId(int position) {
		// Item ids are the powers' own ids, which hasStableIds below reports as stable.
		return PowersContainer.getPowers().get(position).getId();
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Power power = PowersContainer.getPowers().get(position);
		ViewHolder viewHolder;
		View view;

		// No recycled view: inflate and look up the children once; later calls reuse the holder
		// from the tag instead of searching the view tree.
		if (convertView == null) {
			viewHolder = new ViewHolder();

			view = inflater.inflate(R.layout.powersmallgrid, parent, false);

			viewHolder.iconImageView = new WeakReference<ImageView>(((ImageView) view.findViewById(R.id.power_icon)));
			viewHolder.icon_notification_ring = view.findViewById(R.id.icon_notification_ring);
			viewHolder.icon_notification_text = (TextView) view.findViewById(R.id.icon_notification_text);
			viewHolder.nameTextView = ((TextView) view.findViewById(R.id.power_name_text));
			viewHolder.lockView = new WeakReference<ImageView>(((ImageView) view.findViewById(R.id.power_lock)));

			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (ViewHolder) convertView.getTag();
		}
		if (power != null) {
			setupName(power, viewHolder);
			setupLock(power, viewHolder);
			setupLevelIcon(power, viewHolder);
			setupIcon(power, viewHolder);
		}
		return view;
	}

	private void setupName(Power power, ViewHolder viewHolder) {
		viewHolder.nameTextView.setText(power.getName());
	}

	private void setupLock(Power power, ViewHolder holder) {
		if (power instanceof HasRequirements) {
			HasRequirements hasRequirements = (HasRequirements) power;
			// The lock shows only when requirements are unmet; powers without requirements always
			// hide it.
			boolean requirementsFulfilled = hasRequirements.isRequirementsFulfilled(mContext);
			if (!requirementsFulfilled) {
				holder.lockView.get().setVisibility(View.VISIBLE);
			} else {
				holder.lockView.get().setVisibility(View.GONE);
			}
		} else {
			holder.lockView.get().setVisibility(View.GONE);
		}
	}

	private void setupIcon(Power power, ViewHolder holder) {
		ImageView imageView = holder.iconImageView.get();

		int iconHeight = imageView.getLayoutParams().height;
		// Scaled to the ImageView's layout height; the background resource depends on whether the
		// power is active.
		BitmapDrawable drawable = drawableFetcher.getScaledImageDpi("power"+power.getId(), power.getIcon(), iconHeight);
		imageView.setImageDrawable(drawable);
		imageView.setBackgroundResource(BackgroundFactory.getBackground(false,power.isActive(mContext),true));
	}

	private void setupLevelIcon(Power power, ViewHolder viewHolder) {
		if (power instanceof HasLevels) {
			HasLevels hasLevels = (HasLevels)power;
			int currentLevel = hasLevels.getCurrentLevel(mContext);
			// The badge appears only above level 0, e.g. level 3 shows "3"; level 0 and powers
			// without levels hide it.
			if(currentLevel > 0){
				viewHolder.icon_notification_ring.setVisibility(View.VISIBLE);
				// Empty-string concatenation avoids setText(int), which would take the level as a
				// resource id.
				viewHolder.icon_notification_text.setText(""+currentLevel);
				
			}else{
				viewHolder.icon_notification_ring.setVisibility(View.GONE);
			}
				
		}else{
			viewHolder.icon_notification_ring.setVisibility(View.GONE);
		}
	}

	/**
	 * Child views of one grid cell, kept in the cell's tag; the icon and lock are reached through
	 * WeakReference.get().
	 */
	static class ViewHolder {
		WeakReference<ImageView> iconImageView;
		TextView nameTextView;
		WeakReference<ImageView> lockView;
		TextView icon_notification_text;
		View icon_notification_ring;
	}

	@Override
	public int getItemViewType(int position) {
		// All cells share one layout, so there is a single view type and any convertView can be
		// reused as a powersmallgrid cell.
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public boolean isEmpty() {
		return PowersContainer.getPowers().isEmpty();
	}
}
