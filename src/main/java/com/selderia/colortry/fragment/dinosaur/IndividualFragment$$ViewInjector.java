/*
 * Binds the views of the individual-center layout to IndividualFragment. inject looks each id up
 * in source through the finder, casts the view and stores it in the fragment's package-private
 * field. For clickable views it also attaches a listener built around the fragment. It must run on
 * the inflated root before the fragment touches any of these fields, which is why onCreateView
 * calls Views.inject before initViews. reset later sets the same sixteen fields back to null.
 */
package com.selderia.colortry.fragment.dinosaur;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Views;

import com.selderia.colortry.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class  IndividualFragment$$ViewInjector {
	public static void inject(Views.Finder finder, final com.selderia.colortry.fragment.dinosaur.IndividualFragment target, Object source) {
		// Holds each looked-up view so a single findById call serves both the setOnClickListener
		// call and the field assignment.
		View view;
		(view = finder.findById(source, R.id.individual_foot_layout)).setOnClickListener(new
				IndividualClickForwarder(target));
		target.individual_foot_layout = ((LinearLayout)view);
		// Views without a listener are looked up and cast in one step. If the layout gives this id
		// a different view type, the cast throws ClassCastException during inject.
		target.loadErrorLayout = ((RelativeLayout)finder.findById(source, R.id.layout_load_error));
		(view = finder.findById(source, R.id.img_individual_head)).setOnClickListener(new
				IndividualClickForwarder(target));
		target.mIndividualHead = ((CircleImageView)view);
		target.mIndividualNickname = ((TextView)finder.findById(source, R.id.text_individual_name));
		target.editNickname = ((EditText)finder.findById(source, R.id.edit_nickname));
		(view = finder.findById(source, R.id.text_individual_login)).setOnClickListener(new
				IndividualClickForwarder(target));
		target.text_individual_login = ((Button)view);
		(view = finder.findById(source, R.id.rl_clear_cache)).setOnClickListener(new
				IndividualClickForwarder(target));
		target.rl_clear_cache = ((RelativeLayout)view);
		(view = finder.findById(source, R.id.individual_name_layout)).setOnClickListener(new
				IndividualClickForwarder(target));
		target.individual_name_layout = ((LinearLayout)view);
		(view = finder.findById(source, R.id.textview_winningrecord)).setOnClickListener(new
				IndividualClickForwarder(target));
		target.textview_winningrecord = ((TextView)view);
		(view = finder.findById(source, R.id.ll_my_prize)).setOnClickListener(new
				IndividualClickForwarder(target));
		target.llMyPrize = ((LinearLayout)view);
		target.layout_one = ((LinearLayout)finder.findById(source, R.id.layout_one));
		target.logout_layout = ((LinearLayout)finder.findById(source, R.id.logout_layout));
		(view = finder.findById(source, R.id.individual_logout)).setOnClickListener(new
				IndividualClickForwarder(target));
		target.individual_logout = ((TextView)view);
		(view = finder.findById(source, R.id.layout_call_phone)).setOnClickListener(new
				IndividualClickListener(target));
		target.layout_call_phone = ((RelativeLayout)view);
		target.cacheSize = ((TextView)finder.findById(source, R.id.cache_size));
		target.myPrize = ((TextView)finder.findById(source, R.id.my_prize));
		

		// These three views get a listener but no field, so the fragment never holds them directly
		// and reset has nothing to clear for them.
		finder.findById(source, R.id.error_page_reload).setOnClickListener(new
				IndividualClickForwarder(target));
		finder.findById(source, R.id.rl_about_us).setOnClickListener(new
				IndividualClickForwarder(target));
		finder.findById(source, R.id.textview_myorder).setOnClickListener(new
				IndividualClickForwarder(target));
	}

	/**
	 * Clears only the field references; the listeners set in inject stay on the views themselves.
	 */
	public static void reset(com.selderia.colortry.fragment.dinosaur.IndividualFragment target) {
		target.individual_foot_layout = null;
		target.loadErrorLayout = null;
		target.mIndividualHead = null;
		target.mIndividualNickname = null;
		target.editNickname = null;
		target.text_individual_login = null;
		target.rl_clear_cache = null;
		target.individual_name_layout = null;
		target.textview_winningrecord = null;
		target.llMyPrize = null;
		target.layout_one = null;
		target.logout_layout = null;
		target.individual_logout = null;
		target.layout_call_phone = null;
		target.cacheSize = null;
		target.myPrize = null;
	}
}
