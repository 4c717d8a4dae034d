/*
 * Saves and routes JPush broadcasts. Before looking at the action, it parses the EXTRA_EXTRA JSON
 * of every incoming intent into a Jpush record, stamps it with a formatted time and an isNew flag,
 * and saves it through XDbUtils. Most action branches then only log. The notification-opened
 * branch reads the ID field of the same JSON, clears that record's isNew flag, and starts
 * JpushContentActivity with the id and the original extras.
 */
package com.pritetor.retrospect.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.pritetor.retrospect.Activity.JpushContentActivity;
import com.pritetor.retrospect.Bean.Jpush;
import com.pritetor.retrospect.Util.JsonUtils;
import com.pritetor.retrospect.Util.XDbUtils;
import com.pritetor.retrospect.View.TransTime;

import org.xutils.ex.DbException;

public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";

	@Override
	public void onReceive(final Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
		Jpush jpush = new Jpush();
		// The parsed result replaces the fresh Jpush. When parsing yields null, the save below is
		// skipped and the action branches still run.
		jpush = JsonUtils.parse(extra, Jpush.class);
		if (jpush!=null) {
			// The display time is derived from CREATE_TIME. isNew stays true until the
			// notification-opened branch sets it to false.
			jpush.setTime(TransTime.timeDetial(jpush.getCREATE_TIME()));
			jpush.setIsNew(true);
			try {
				XDbUtils.getDb().save(jpush);
			} catch (DbException e) {
				// A failed save is only printed, so the action handling below still runs.
				e.printStackTrace();
			}
		}
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
			Intent i = new Intent(context, JpushContentActivity.class);
			// FLAG_ACTIVITY_NEW_TASK is needed because a receiver's Context is not an Activity.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);  //Intent.FLAG_ACTIVITY_CLEAR_TOP 如果设置，并且如果Activity正在运行在当前任务开始时，再次启动它，而不是启动它的该Activity之上，所有其他活动都将被删除

			String content = bundle.getString(JPushInterface.EXTRA_EXTRA);
			// The ID key from the extra JSON is both sent to the activity as "id" and used as the
			// database key for the lookup below.
			String jpid = JsonUtils.getJsonParamString(content,"ID");

			i.putExtra("id",jpid);
			Jpush jpush1 = new Jpush();
			try {
				jpush1 = XDbUtils.getDb().findById(Jpush.class,jpid);
				if (jpush1!=null) {
					jpush1.setIsNew(false);
					// Only the isNew column is written, so the other stored fields keep their
					// saved values.
					XDbUtils.getDb().update(jpush1,"isNew");
				}
			} catch (DbException e) {
				e.printStackTrace();
			}
			//打开一个Activity

			i.putExtras(bundle);
			context.startActivity(i);
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

		} else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			// This defaults to false when the extra is absent.
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}
}
