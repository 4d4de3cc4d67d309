/*
 * Holds a lazily created shared list of activities that can be finished together. It also offers
 * two static helpers: a dp-to-pixel conversion and a lazily created shared MediaPlayer for a local
 * file path.
 */
package com.selderia.colortry.util;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class ActivityStack {

	private static ActivityStack instance;
	
	private List<Activity> activities = new LinkedList<>();
	
	public void pushActivity(Activity activity){
		activities.add(activity);
	}
	
	public void clearActivities(){
		for (Activity activity : activities) {
			activity.finish();
		}
		// Dropping the references after finishing means a later clearActivities does not finish
		// the same activities again.
		activities.clear();
	}
	
	
	/**
	 * 获取全局单例
	 */
	public static ActivityStack getInstance(){
		if(instance == null){
			instance = new ActivityStack();
		}
		return instance;
	}
	
	/**
	 * 把dp值转换为px
	 * 
	 * @param context
	 *            上下文对象信息
	 * @param dpValues
	 *            需要转换的数
	 * @return 转换后的大小
	 */
	public static int dpToPx(Context context, float dpValues) {
		float scale = context.getResources().getDisplayMetrics().density;
		 // Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. 10.3 dp
		 // at density 2.0 gives 20.6 + 0.5 = 21.1, returned as 21.
		 return (int) (dpValues * scale + 0.5f);
	}

	private static MediaPlayer mediaPlayer;
	
    public static MediaPlayer createPlayer(Context context, String url) {
        if (mediaPlayer == null) {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(context, Uri.fromFile(new File(url)));
            } catch (IOException e) {
                e.printStackTrace();
                // If setDataSource fails, the player is released and the field reset, so this call
                // returns null and the next call tries again. Once set, the same player is
                // returned whatever url is passed.
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
        return mediaPlayer;
    }
	
}
