/*
 * Feeds a list view with one row per power, reading the power list from PowersContainer afresh on
 * every count, item and id lookup, so the rows follow that shared list. getView inflates a row
 * once, caches its child views in a ViewHolder stored as the row's tag, and reuses them when the
 * row is recycled. It then fills in the name, description and icon for the power at that position.
 * Icons are scaled through DrawableFetcher to the height declared in the row layout.
 */
package com.norlato.taskxp.view.powers;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.norlato.taskxp.R;
import com.norlato.taskxp.drawablescaler.DrawableFetcher;
import com.norlato.taskxp.powers.Power;
import com.norlato.taskxp.powers.PowersContainer;
import com.norlato.taskxp.view.BackgroundFactory;

import java.lang.ref.WeakReference;

public class PowersListAdapter extends BaseAdapter implements
		ListAdapter {

	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * Scales drawables to a target height; one instance is created per adapter and shared by all
	 * rows.
	 */
	private DrawableFetcher drawableFetcher;

	public PowersListAdapter(Context context) {
		this.mContext = context;
		this.drawableFetcher = new DrawableFetcher(context);
		this.inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// Ids come from the power itself rather than from its position, which is what hasStableIds
		// reports as stable.
		return PowersContainer.getPowers().get(position).getId();
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		final Power power = PowersContainer.getPowers().get(position);
		ViewHolder view;
		if (convertView == null) {
			view = new ViewHolder();
			// Inflated against the parent but not attached to it, so the list view adds the row
			// itself.
			v = inflater.inflate(R.layout.powersmall, parent, false);
			view.iconImageView = new WeakReference<ImageView>((ImageView) v.findViewById(R.id.power_icon));
			view.levelIcon = new WeakReference<ImageView>((ImageView) v.findViewById(R.id.power_level_icon));
			view.nameTextView = (TextView) v.findViewById(R.id.power_name_text);
			view.descriptionTextView = (TextView) v.findViewById(R.id.power_description_text);
			view.power_unlock_text = (TextView) v.findViewById(R.id.power_unlock_text);
			view.activate_button = (ImageView) v.findViewById(R.id.power_activate_button);
			// The activate button's image and background are set only when a row is first
			// inflated, from the power at that position; a recycled row keeps what it was given
			// then.
			ViewGroup.LayoutParams layoutParams = view.activate_button.getLayoutParams();
			int height = layoutParams.height;
			BitmapDrawable image = this.drawableFetcher.getScaledImageDpi("activate", R.drawable.activate, height);
			view.activate_button.setImageDrawable(image);
			int backgroundResID = BackgroundFactory.getBackground(false, power.isActive(mContext), true);
			view.activate_button.setBackgroundResource(backgroundResID);
			view.lockView = new WeakReference<ImageView>( (ImageView) v.findViewById(R.id.power_lock));
			// Storing the holder on the row lets later calls with this row as convertView skip the
			// findViewById lookups.
			v.setTag(view);
		}
		else {
			view = (ViewHolder) convertView.getTag();
		}

		if (power != null) {
			view.nameTextView.setText(power.getName());
			view.descriptionTextView.setText(power.getDescription());
			setupLock(power, view);
			setupLevelIcon(power, view);
			setupIcon(power, view);
			setupActivationButton(power, view);
		}
		return v;
	}

	private void setupActivationButton(Power power, ViewHolder view) {
	}

	private void setupLock(Power power, ViewHolder view) {
	}

	/**
	 * Scales the power's icon to the height in the icon view's layout parameters, under a key
	 * joining "power" and the id, so power 7 gives "power7". The background is picked by whether
	 * the power is active for this context.
	 */
	private void setupIcon(final Power power, final ViewHolder view) {
		ImageView imageView = view.iconImageView.get();
		ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
		int height = layoutParams.height;
		String key = "power" + Integer.toString(power.getId());
		BitmapDrawable image = this.drawableFetcher.getScaledImageDpi(key, power.getIcon(), height);
		imageView.setImageDrawable(image);
		int backgroundDrawable = BackgroundFactory.getBackground(false, power.isActive(mContext), true);
		imageView.setBackgroundResource(backgroundDrawable);
	}

	private void setupLevelIcon(Power power, ViewHolder view) {
	}

	@Override
	public int getItemViewType(int position) {
		// With one view type for every row, any recycled row fits any position.
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	public boolean isEmpty() {
		return PowersContainer.getPowers().isEmpty();
	}

	/**
	 * Per-row cache of child views; the icon, lock and level views are held through weak
	 * references and must be read with get().
	 */
	static class ViewHolder {
		WeakReference<ImageView> iconImageView;
		TextView nameTextView;
		TextView descriptionTextView;
		TextView power_unlock_text;
		WeakReference<ImageView> lockView;
		ImageView activate_button;
		WeakReference<ImageView> levelIcon;
	}
}
