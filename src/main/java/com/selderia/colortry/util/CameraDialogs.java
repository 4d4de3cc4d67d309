/*
 * Checks whether the camera and the microphone can be opened, and shows or hides a single camera
 * tip dialog. The dialog lives in the static tipDialog. showCameraTip replaces it with a freshly
 * built dialog on each call. dismissCameraTip and the exit text's click listener both close
 * whatever it holds.
 */
package com.selderia.colortry.util;

import android.app.Activity;
import android.app.Dialog;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selderia.colortry.R;

public class CameraDialogs {
	
	/**
	 * Read directly by CameraTipDismissListener in the same package; it is null until the first
	 * showCameraTip.
	 */
	static Dialog tipDialog;
	
	private static void buildCameraDialog(Activity context, String reason) {
		View view = LayoutInflater.from(context).inflate(R.layout.camera_dialog, null);
		TextView tipExit = null;
		if (view != null) {
			tipExit = (TextView) view.findViewById(R.id.text_camera_tip);
			TextView textReason = (TextView)view.findViewById(R.id.text_camera_reason);
			textReason.setText(reason);
			// Only the exit text gets a click listener, and that listener dismisses whichever
			// dialog tipDialog holds at click time.
			tipDialog = DialogUtils.createDialog(context, view, Gravity.CENTER, 160, 0);
			tipExit.setOnClickListener(new CameraTipDismissListener());
		}
	}

	
	public static boolean isCameraAvailable() {
		Camera camera = null;
		boolean bResult = true;
		try 
		{ 
	    	// Opening camera 0 and setting its orientation is the whole test; any exception from
	    	// either call yields false.
	    	camera = Camera.open(0);
	    	camera.setDisplayOrientation(90);
		} 
		catch (Exception e) 
		{ 
			bResult = false;
		}

	    if (bResult) {
	    	// Release runs only when both calls succeeded.
	    	camera.release();
	    }
	    return bResult;
	}
	
	public static boolean isRecordAvailable() {
		boolean ret = false;
		try {    
	        // Probes the microphone at 22050 Hz, mono, 16-bit PCM, using the smallest buffer the
	        // platform reports for that format.
	        int bufferSize = AudioRecord.getMinBufferSize(22050,  
	                AudioFormat.CHANNEL_CONFIGURATION_MONO,  
	                AudioFormat.ENCODING_PCM_16BIT);  
	        AudioRecord mRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 22050,  
	                AudioFormat.CHANNEL_CONFIGURATION_MONO,  
	                AudioFormat.ENCODING_PCM_16BIT,  
	                bufferSize);  
	        mRecord.startRecording();
	        // A recorder that is still stopped after startRecording counts as unavailable. Any
	        // exception, for instance from construction, also gives false.
	        if (mRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED) {
	        	ret = false;
	        } else {
	        	ret = true;
		        mRecord.release();
	        }
		} catch(Exception e) {
			ret = false;
		}
		
        
        return ret;
	}
	
	public static void showCameraTip(Activity context, String tip) {
		buildCameraDialog(context, tip);
		if (tipDialog != null && !tipDialog.isShowing())
			tipDialog.show();
	}
	
	public static void dismissCameraTip() {
		if (tipDialog != null && tipDialog.isShowing()) {
			tipDialog.dismiss();
		}	
	}
	
	/**
	 * Runs the same open, orient and release test as isCameraAvailable.
	 */
	public static boolean canOpenCamera() {
		Camera camera = null;
		boolean bResult = true;
		try 
		{ 
	    	camera = Camera.open(0);
	    	camera.setDisplayOrientation(90);
		} 
		catch (Exception e) 
		{ 
			bResult = false;
		}

	    if (bResult) {
	    	camera.release();
	    }
	    return bResult;
	}
}
