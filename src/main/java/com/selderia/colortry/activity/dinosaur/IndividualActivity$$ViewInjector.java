/*
 * Binds IndividualActivity's widget fields to the views in its layout, and later clears them.
 * inject looks up each view by resource id through the finder, casts it into the matching field
 * and, for clickable views, sets an IndividualClickDelegate holding the target as the click
 * listener. reset nulls the same fields afterward.
 */
package com.selderia.colortry.activity.dinosaur;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Views;

import com.selderia.colortry.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class IndividualActivity$$ViewInjector {
    /**
     * Must run after the layout is set, because every lookup reads from source. Each cast assumes
     * the layout declares that id with the matching widget type; a different type throws
     * ClassCastException.
     */
    public static void inject(Views.Finder finder, final com.selderia.colortry.activity.dinosaur.IndividualActivity target, Object source) {
        View footLayoutView = finder.findById(source, R.id.individual_foot_layout);
        target.individual_foot_layout = ((LinearLayout)footLayoutView);
        // A separate delegate object is created for every clickable view, and all of them refer to
        // the same target activity.
        footLayoutView.setOnClickListener(new IndividualClickDelegate(target));
        target.loadErrorLayout = ((RelativeLayout)finder.findById(source, R.id.layout_load_error));
        View headView = finder.findById(source, R.id.img_individual_head);
        target.mIndividualHead = ((CircleImageView) headView);
        headView.setOnClickListener(new IndividualClickDelegate(target));
        target.mIndividualNickname = ((TextView) finder.findById(source, R.id.text_individual_name));
        target.editNickname = ((EditText) finder.findById(source, R.id.edit_nickname));
        View loginView = finder.findById(source, R.id.text_individual_login);
        target.text_individual_login = ((TextView)loginView);
        loginView.setOnClickListener(new IndividualClickDelegate(target));
        View clearCacheView = finder.findById(source, R.id.rl_clear_cache);
        target.rl_clear_cache = ((RelativeLayout)clearCacheView);
        clearCacheView.setOnClickListener(new IndividualClickDelegate(target));
        View nameLayoutView = finder.findById(source, R.id.individual_name_layout);
        target.individual_name_layout = ((LinearLayout)nameLayoutView);
        nameLayoutView.setOnClickListener(new IndividualClickDelegate(target));
        View winningRecordView = finder.findById(source, R.id.textview_winningrecord);
        target.textview_winningrecord = ((TextView)winningRecordView);
        winningRecordView.setOnClickListener(new IndividualClickDelegate(target));

        View myPrizeView = finder.findById(source, R.id.ll_my_prize);
        target.llMyPrize = ((LinearLayout) myPrizeView);
        myPrizeView.setOnClickListener(new IndividualClickDelegate(target));

        // layout_one and logout_layout are only stored, not made clickable; updateUserView
        // switches their visibility according to login state.
        target.layout_one = ((LinearLayout)finder.findById(source, R.id.layout_one));
        target.logout_layout = ((LinearLayout)finder.findById(source, R.id.logout_layout));
        View logoutView = finder.findById(source, R.id.individual_logout);
        target.individual_logout = ((TextView)logoutView);
        logoutView.setOnClickListener(new IndividualClickDelegate(target));
        View callPhoneView = finder.findById(source, R.id.layout_call_phone);
        target.layout_call_phone = ((RelativeLayout)callPhoneView);
        callPhoneView.setOnClickListener(new IndividualClickDelegate(target));
        // cacheSize and myPrize are display-only: initView writes the measured cache size into the
        // first and binds the prize badge to the second.
        target.cacheSize = ((TextView) finder.findById(source, R.id.cache_size));
        target.myPrize = ((TextView) finder.findById(source, R.id.my_prize));
        View myOrderView = finder.findById(source, R.id.textview_myorder);
        target.myOrder = ((TextView)myOrderView);
        myOrderView.setOnClickListener(new IndividualClickDelegate(target));
        View backView = finder.findById(source, R.id.back_img_cancel);
        target.backImg = ((ImageView)backView);
        backView.setOnClickListener(new IndividualClickDelegate(target));
        target.common_title = ((TextView) finder.findById(source, R.id.common_title));
        // The reload and about-us views get click listeners but have no field on the target, so
        // reset has nothing to clear for them.
        View reloadView = finder.findById(source, R.id.error_page_reload);
        reloadView.setOnClickListener(new IndividualClickDelegate(target));
        View aboutUsView = finder.findById(source, R.id.rl_about_us);
        aboutUsView.setOnClickListener(new IndividualClickDelegate(target));
    }

    /**
     * Nulls each of the 19 fields that inject assigned, in the same order. Listeners already set
     * on the views stay in place, and activity code that reads these fields after reset, such as
     * updateUserView, would throw NullPointerException.
     */
    public static void reset(com.selderia.colortry.activity.dinosaur.IndividualActivity target) {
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
        target.myOrder = null;
        target.backImg = null;
        target.common_title = null;
    }
}
