/*
 * Posts a system notification that uses a custom layout showing the current time, a title and a
 * text. showNotification does nothing and returns false without a content intent; otherwise it
 * builds the notification and posts it under the fixed id 1, so each new notification replaces the
 * one shown before.
 */
package com.iflytek.uvoice.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.lorrevik.mo.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NotificationHelper {

	private static Notification buildNotification(Context context, String tickerText, String title, String text,
			PendingIntent contentIntent, PendingIntent deleteIntent) {

		RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.custom_notification_item_layout);
		contentView.setTextViewText(R.id.custom_notification_time,
				formatTime("HH:mm", System.currentTimeMillis()));
		contentView.setTextViewText(R.id.custom_notification_title, title);
		contentView.setTextViewText(R.id.custom_notification_content, text);

		// The notification clears itself when tapped and plays the default sound; the standard
		// title and text are set as well as the custom view.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.icon_small)
				.setTicker(tickerText)
				.setWhen(System.currentTimeMillis())
				.setContentTitle(title)
				.setContentText(text)
				.setContentIntent(contentIntent)
				.setDeleteIntent(deleteIntent)
				.setAutoCancel(true)
				.setDefaults(Notification.DEFAULT_SOUND);

		// The custom RemoteViews become the content view of the built notification.
		builder.setContent(contentView);

		return builder.build();

	}
	
	private static String formatTime(String format, long millis) {

		// A new formatter per call uses the device's default locale and time zone.
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		return formatter.format(new Date(millis));
	}

	public static boolean showNotification(Context context, PendingIntent contentIntent, PendingIntent deleteIntent,
			String title, String text) {
		if (contentIntent == null) {
			return false;
		}
		// the title doubles as the ticker text
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
				.notify(1, buildNotification(context, title, title, text, contentIntent, deleteIntent));
		return true;
	}
}
