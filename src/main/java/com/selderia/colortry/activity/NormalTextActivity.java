/*
 * Displays a message's title, time and content taken from the launching intent's extras. When a
 * messageId is present, it also sends a detail request through RequestManager. The img_finish view
 * closes the screen, and onResume and onPause report to AnalyticsHelper.
 */
package com.selderia.colortry.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.network.RequestManager;
import com.selderia.colortry.network.message.UserInfoRequest;
import com.selderia.colortry.util.AnalyticsHelper;
import com.umeng.message.PushAgent;

import java.lang.ref.WeakReference;

public class NormalTextActivity extends BaseActivity implements View.OnClickListener {

    WeakReference<NormalTextActivity> activityRef = new WeakReference<NormalTextActivity>(this);
    TextView timeView, contentView, titleView;
    private String messageId, title, time, content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_text);
        PushAgent.getInstance(this).onAppStart();
        initViews();
    }

    /**
     * 发现TextView
     * 设置监听
     */
    private void initViews() {
        timeView = (TextView) findViewById(R.id.normal_content_time);
        contentView = (TextView) findViewById(R.id.normal_content);
        titleView = (TextView) findViewById(R.id.normal_text_title);

        title = getIntent().getStringExtra("title");
        time = getIntent().getStringExtra("time");
        messageId = getIntent().getStringExtra("messageId");
        content = getIntent().getStringExtra("content");

        // Missing extras become empty strings, so setText and the isEmpty check below always get a
        // string. For example, an intent carrying only "title" shows that title, leaves time and
        // content blank and sends no request.
        if (title == null) title = "";
        if (time == null) time = "";
        if (messageId == null) messageId = "";
        if (content == null) content = "";

        timeView.setText(time);
        contentView.setText(content);
        titleView.setText(title);

        findViewById(R.id.img_finish).setOnClickListener(this);
        // The detail request is sent only when a non-empty messageId came in the intent.
        if (!TextUtils.isEmpty(messageId))
            requestMessageDetail();
    }

    /**
     * 通过messageId获取信息内容
     */
    private void requestMessageDetail() {
        // The same request object is handed to the callback together with this activity.
        UserInfoRequest request = new UserInfoRequest(messageId);
        RequestManager.getInstance(this).sendRequest(request, new PageLoadCallback(this, request));
    }

    @Override
    public void onClick(View v) {
        // Only img_finish has this activity as its listener; any other id falls through to default
        // and does nothing.
        switch (v.getId()) {
            case R.id.img_finish:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsHelper.getInstance().onPause(this);
    }
}
