/*
 * Handler that refreshes CardActivity's card tip icon and button label when message 0 arrives.
 * CardStatusCallback sends that message right after storing the flipFinished flag this reads.
 */
package com.selderia.colortry.activity.dinosaur;

import android.os.Handler;
import android.os.Message;

import com.selderia.colortry.R;

class CardMessageHandler extends Handler {

    final CardActivity activity;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates it, so
     * handleMessage runs on that thread.
     */
    CardMessageHandler(CardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // true shows the have-join icon and the card_tip4 string; false shows the
                // begin-play icon and the start-flipping label.
                if (activity.flipFinished) {
                    activity.iv_card_tip.setImageResource(R.mipmap.icon_card_have_join);
                    activity.btn_card_two.setText(activity.getString(R.string.card_tip4));
                } else {
                    activity.iv_card_tip.setImageResource(R.mipmap.icon_card_begin_play);
                    activity.btn_card_two.setText("开始翻牌子");
                }
                break;
        }
    }
}
