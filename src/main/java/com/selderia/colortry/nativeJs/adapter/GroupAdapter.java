/*
 * Backs a list in which each row is one GroupContest: a bilingual title bar above a horizontal
 * CustomViewPager of that group's contests. getView recycles rows through GroupViewHolder and
 * builds a fresh ViewPagerAdapter for the row's contests on every bind. updateData replaces the
 * whole group list along with the page title and source, then refreshes the list. A tap on a title
 * bar goes through GroupClickListener to openLink, which launches NativeActivity with a URL filled
 * in for the current member.
 */
package com.selderia.colortry.nativeJs.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.activity.NativeActivity;
import com.selderia.colortry.nativeJs.bean.Contest;
import com.selderia.colortry.nativeJs.bean.GroupContest;
import com.selderia.colortry.nativeJs.view.CustomViewPager;
import com.selderia.colortry.util.SharedPrefs;
import com.selderia.colortry.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupAdapter extends BaseAdapter{

    private DisplayImageOptions displayOptions;
    private Context context;
    private ArrayList<GroupContest> groups;
    /**
     * GroupClickListener writes the tapped group's Chinese title here under "makeupName".
     */
    HashMap<String, String> statParams = new HashMap<String, String>();
    private String channel;
    String pageTitle;
    String pageSource;
    private String moreTitle;
    private String moreLink;

    public GroupAdapter(Context context,ArrayList<GroupContest> groups) {
        this.context = context;
        this.groups = groups;

        channel = SharedPrefs.getUserId(context);
    }

    /**
     * Replaces the group list rather than merging into it. pageSource is handed to every row's
     * pager adapter on the next bind.
     */
    public void updateData(ArrayList<GroupContest> groups, String pageTitle,
                           String pageSource, String moreTitle, String moreLink) {
        this.groups = groups;

        this.pageTitle = pageTitle;
        this.pageSource = pageSource;
        this.moreTitle = moreTitle;
        this.moreLink = moreLink;

        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;
        // Rows are inflated once and then reused; the holder kept in the view tag avoids repeating
        // the findViewById lookups on later binds.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_nativejs_makeup, null);
            viewHolder = new GroupViewHolder();
            viewHolder.titleLayout = (RelativeLayout) convertView.findViewById(R.id.native_item_title_layout);
            viewHolder.chineseTitle = (TextView) convertView.findViewById(R.id.item_native_chinese_title);
            viewHolder.englishTitle = (TextView) convertView.findViewById(R.id.item_native_english_title);

            viewHolder.contestPager = (CustomViewPager) convertView.findViewById(R.id.listview_nativejs);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }

        GroupContest group = groups.get(position);
        viewHolder.chineseTitle.setText(group.title_zh);
        viewHolder.englishTitle.setText(group.title_en);

        // A new listener is attached on every bind so a recycled row opens the group it currently
        // shows, not the one it showed before.
        viewHolder.titleLayout.setOnClickListener(new GroupClickListener(this, group));

        // Copies the group's contests into a new list so the pager adapter does not hold the
        // group's own list.
        List<Contest> contests = new ArrayList<Contest>();
        contests.addAll(group.contests);
        if (contests != null && contests.size() > 0) {
            // Swiping is enabled only for three or more contests. ViewPagerAdapter gives each page
            // 0.4 of the width, so one or two pages (at most 0.8) fit without scrolling.
            if (contests.size() >= 3) {
                viewHolder.contestPager.setScrollEnabled(true);
            } else {
                viewHolder.contestPager.setScrollEnabled(false);
            }

            // Passes the group's Chinese title as makeupTitle, the page source last set by
            // updateData, and the group's linkMore for the trailing "more" page.
            ViewPagerAdapter adapter = new ViewPagerAdapter(context,
                    (ArrayList<Contest>)contests, group.title_zh, pageSource, group.linkMore);

            viewHolder.contestPager.setAdapter(adapter);
        } else {
            // Clearing the adapter removes pages left over from the group this recycled row showed
            // before.
            viewHolder.contestPager.setAdapter(null);
        }

        return convertView;
    }

    /**
     * getView fills only titleLayout, the two title views and contestPager; the other fields stay
     * null.
     */
    static class GroupViewHolder {
        RelativeLayout titleLayout;
        TextView chineseTitle;
        TextView englishTitle;
        CustomViewPager contestPager;
        LinearLayout moreBar;
        
        ImageView coverOne;
        ImageView coverTwo;
        ImageView coverThree;
        ImageView coverFour;

        TextView priceView;
        TextView tagView;
        TextView caption;
        TextView countView;
    }

    /**
     * Does nothing when url is null or empty. Otherwise it takes the SOA member id, or the casual
     * member id when that is empty, fills it into the URL template together with sourcePage,
     * subtitle and linkMore, and starts NativeActivity with the result as "nativeUrl".
     */
    void openLink(String url, String pageTitle, String sourcePage, String subtitle, String linkMore){
        if(!TextUtils.isEmpty(url)) {
            String memberId = SharedPrefs.getSoaId(context);
            if(TextUtils.isEmpty(memberId)){
                memberId = SharedPrefs.getCasualMemberId(context);
            }
            Intent intent = new Intent(context, NativeActivity.class);
            String filledUrl = StringUtils.fillTemplateBasic(url, memberId, sourcePage, subtitle, linkMore);
            intent.putExtra("nativeUrl", filledUrl);
            context.startActivity(intent);
        }
    }
}
