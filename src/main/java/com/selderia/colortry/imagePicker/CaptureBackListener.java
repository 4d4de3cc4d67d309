/*
 * Click handler that closes its MCaptureActivity and plays the right_out_activity/left_in_activity
 * pair, the reverse of the pair used when capture pages open.
 */
package com.selderia.colortry.imagePicker;

import android.view.View;

import com.selderia.colortry.R;

class CaptureBackListener implements View.OnClickListener
      {
    	 
    	 CaptureBackListener(MCaptureActivity paramMCaptureActivity)
         {
         	   this.activity = paramMCaptureActivity;
          }

    	final MCaptureActivity activity;
    	
          @Override
          public void onClick(View v)
          {
        	  
        	  if (activity.closeOnToggle){}
	            	activity.finish();
	            	// The transition has to follow finish() to replace the default exit animation.
	            	activity.overridePendingTransition(R.anim.right_out_activity, R.anim.left_in_activity);
              }
          
      }
