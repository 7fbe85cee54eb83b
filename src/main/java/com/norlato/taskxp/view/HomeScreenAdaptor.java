/*
 * Feeds the home grid six fixed entries, each an icon and a label taken from two parallel arrays
 * by position; the order must match the position switch in MainScreen. Each getView call inflates
 * a new item view and scales its icon. For the skills and attributes entries it also shows a badge
 * with the number of unspent points, so notifyDataSetChanged is enough to refresh the badges.
 */
package com.norlato.taskxp.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlato.taskxp.R;
import com.norlato.taskxp.drawablescaler.DrawableFetcher;
import com.norlato.taskxp.model.Profile;
import com.norlato.taskxp.skills.SkillContainer;
import com.norlato.taskxp.storage.DatabaseHelper;

public class HomeScreenAdaptor extends BaseAdapter {

    private Context mContext;
    /**
     * Must keep the same length and order as stringsArray, because getCount reads only this array.
     */
    private int iconsArray[] = { R.drawable.tasks, R.drawable.acheivement, R.drawable.skills,
            R.drawable.powers, R.drawable.attributes, R.drawable.settings };
    private int stringsArray[] = { R.string.tasks, R.string.achievements, R.string.skills,
            R.string.powers, R.string.attributes, R.string.settings };
    LayoutInflater inflater;

    public HomeScreenAdaptor(Context context) {
        this.mContext = context;
        this.inflater = (LayoutInflater) this.mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return iconsArray.length;
    }

    /**
     * MainScreen's click handler uses only the position, so neither an item object nor an id is
     * supplied.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View v;
        v = inflater.inflate(R.layout.homeicon, null);

        TextView tv = (TextView) v.findViewById(R.id.icon_text);
        tv.setText(stringsArray[position]);
        ImageView iv = (ImageView) v.findViewById(R.id.icon_image);
        DrawableFetcher drawableFetcher = new DrawableFetcher(mContext);
        String name = mContext.getResources().getString(stringsArray[position]);
        Integer iconResource = iconsArray[position];
        
        // Chooses the badge by comparing the icon resource, so the badge stays with its entry even
        // if the arrays are reordered.
        if(iconResource == R.drawable.skills){
            int remainingPoints = SkillContainer.getRemainingPoints(mContext);
            // With zero points the ring keeps its visibility from the layout; with 3 points it is
            // shown and reads "3".
            if(remainingPoints > 0){
                v.findViewById(R.id.icon_notification_ring).setVisibility(View.VISIBLE);
                TextView notificationText = (TextView)v.findViewById(R.id.icon_notification_text);
                notificationText.setText("" + remainingPoints);
            }
        }else if(iconResource == R.drawable.attributes){
            Profile profile = DatabaseHelper.loadProfile(mContext);
            int remainingPoints = profile.getRemainingAttributePoints();
            if(remainingPoints > 0){
                v.findViewById(R.id.icon_notification_ring).setVisibility(View.VISIBLE);
                TextView notificationText = (TextView)v.findViewById(R.id.icon_notification_text);
                notificationText.setText("" + remainingPoints);
            }
        }
        
        // Scaled to the height in the image view's layout parameters, with the label text passed
        // as the name.
        iv.setImageDrawable(drawableFetcher.getScaledImageDpi(name, iconResource,
                iv.getLayoutParams().height));
        iv.setBackgroundResource(BackgroundFactory.getBackground(false, true, true));
        return v;
    }

}
