/*
 * Drives one ongoing status-bar notification that shows a progress bar, an image, a title and a
 * "progress/total" text. The constructor builds the notification and its RemoteViews once.
 * setTitle, setTotal and setProgress then change that same view, and updateNotification redraws
 * the bar and text and posts again under the fixed id. showNotification posts it, hideNotification
 * cancels it, and tapping it opens MainScreen.
 */
package com.norlato.taskxp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import com.norlato.taskxp.drawablescaler.DrawableFetcher;
import com.norlato.taskxp.view.MainScreen;

public class OngoingNotificationHelper {

	private Notification notification;
	private NotificationManager notificationManager;
	private RemoteViews contentView;

	/**
	 * Defaults to 100, so progress reads as a percent until setTotal is called.
	 */
	private int total = 100;
	private int progerss = 0;
	private int id;
	String title;
	/**
	 * Set after each redraw from setProgress, so the next nonzero call skips its redraw.
	 */
	private boolean justShowedNotification;
	Context context;

	public OngoingNotificationHelper(Context context, int id) {
		this.notification = new Notification();
		this.notification.icon = R.drawable.synchronize_small;
		this.context = context;

		String ns = Context.NOTIFICATION_SERVICE;
		notificationManager = (NotificationManager) context.getSystemService(ns);

		contentView = new RemoteViews(context.getPackageName(),
				R.layout.progressnotification);

		DrawableFetcher fetcher = new DrawableFetcher(context);
		Bitmap bitmap = fetcher.getScaledImageBitmapDpi("synchronize",
				R.drawable.synchronize, 50);
		contentView.setImageViewBitmap(R.id.progress_notification_image, bitmap);

		this.notification.icon = R.drawable.synchronize_small;
		this.notification.contentView = contentView;

		Intent notificationIntent = new Intent(context, MainScreen.class);
		// The id is also the request code, so helpers with different ids get separate
		// PendingIntents.
		notification.contentIntent = PendingIntent.getActivity(context, id,
				notificationIntent, 0);

		// FLAG_ONGOING_EVENT keeps the notification from being removed by the user's clear-all.
		notification.flags |= Notification.FLAG_ONGOING_EVENT;

		this.id = id;
	}

	public void showNotification() {
		updateNotification();
		if (notification != null) {
			notificationManager.notify(id, notification);
		}
	}

	public void hideNotification() {
		notificationManager.cancel(id);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
		contentView.setTextViewText(R.id.progress_notification_title, title);
	}

	public int getProgress() {
		return progerss;
	}

	public void setProgress(int progress) {
		this.progerss = progress;
		// Progress 0 always redraws, so a restart shows at once.
		if (progress != 0) {
			// Redraws only when progress / total * 100 is a multiple of 10, and never on two calls
			// in a row. Example: total 100 with progress 50 gives 50 and redraws; progress 33
			// gives 33 and does not.
			double percent = progress * 100.00 / this.total;

			if (percent % 10 == 0 && !justShowedNotification) {
				updateNotification();
				// The visibility change comes after updateNotification has posted, so it appears
				// only at the next post.
				contentView.setViewVisibility(R.id.notification_barText,
						View.VISIBLE);
				justShowedNotification = true;
			} else {
				justShowedNotification = false;
			}
		} else {
			updateNotification();
			contentView.setViewVisibility(R.id.notification_barText,
					View.VISIBLE);
			justShowedNotification = true;
		}
	}

	private void updateNotification() {
		contentView.setProgressBar(R.id.notification_progress, this.total,
				this.progerss, false);
		contentView.setTextViewText(R.id.notification_barText, progerss + "/"
				+ total);
		try {
			notificationManager.notify(id, notification);
		} catch (NullPointerException e) {
		}
	}

	/**
	 * Changing the total posts again at once. With a total of 0 the percent in setProgress is
	 * infinite, so nonzero progress never redraws.
	 */
	public void setTotal(int total) {
		this.total = total;
		updateNotification();
	}

	public int getTotal() {
		return this.total;
	}
}
