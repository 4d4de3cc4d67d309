/*
 * Fills a horizontal pager with one page per Contest, each page 0.4 of the pager width so about
 * two and a half pages show at once. A list of two or more whose last entry has an empty contestId
 * ends in a "more" page that opens moreLink through MoreClickListener. Every other entry shows its
 * first thumbnail and a masked phone number and opens its applink through ContestClickListener.
 * Both listeners write into statParams and then call openLink.
 */
package com.selderia.colortry.nativeJs.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.activity.NativeActivity;
import com.selderia.colortry.nativeJs.bean.Contest;
import com.selderia.colortry.util.SharedPrefs;
import com.selderia.colortry.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class ViewPagerAdapter extends PagerAdapter {

    private DisplayImageOptions displayOptions;

    private Context context;

    /**
     * Package-private so ContestClickListener can read the tapped entry by position.
     */
    ArrayList<Contest> contests;
    /**
     * Both click listeners write here, under "commentId" and "makeupName".
     */
    HashMap<String, String> statParams = new HashMap<>();

    String makeupTitle;
    String sourcePage;
    String moreLink;
    private String subtitle;

    public ViewPagerAdapter(Context context, ArrayList<Contest> contests, String makeupTitle, String sourcePage, String moreLink) {
        this.context = context;
        this.contests = contests;
        this.makeupTitle = makeupTitle;
        this.sourcePage = sourcePage;
        this.moreLink = moreLink;
    }

    @Override
    public int getCount() {
        return contests == null ? 0 : contests.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Holds because instantiateItem returns the page view it added as the page key.
        return arg0.equals(arg1);
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public float getPageWidth(int position) {
        // Every page takes 0.4 of the pager's width. On a 1000 px pager, pages sit 400 px apart,
        // so two pages fill 800 px and a third peeks in.
        return 0.4f;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        final ItemHolder holder = new ItemHolder();

        View convertView;

        // Example: with 4 contests where the last has an empty contestId, position 3 gets the
        // "more" layout and positions 0 to 2 get the record layout. A single contest with an empty
        // id is still shown as a record.
        if (contests.size() > 1
                && position == contests.size()-1
                && TextUtils.isEmpty(contests.get(contests.size()-1).contestId)) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_beauty_record_more, null);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_beauty_record, null);
        }

        // Repeats the test above so the views looked up match the layout that was just inflated.
        if (contests.size() > 1
                && position == contests.size()-1
                && TextUtils.isEmpty(contests.get(contests.size()-1).contestId)) {
            holder.moreLayout = (RelativeLayout) convertView.findViewById(R.id.more_item);
            holder.moreLayout.setOnClickListener(new MoreClickListener(this));
        } else {
            holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.root_layout);

            holder.imageView = (ImageView) convertView.findViewById(R.id.native_image_one);
            holder.titleView = (TextView) convertView.findViewById(R.id.native_content_one);

            // Options are rebuilt for each record page. The stub, empty-URI and failure cases all
            // show the same default image, and loaded images are cached in memory and on disk.
            displayOptions = new DisplayImageOptions.Builder()
                    .showStubImage(R.mipmap.cosmetic_load_default)
                    .showImageForEmptyUri(R.mipmap.cosmetic_load_default)
                    .showImageOnFail(R.mipmap.cosmetic_load_default)
                    .cacheInMemory(true)
                    .cacheOnDisc(true).build();

            final Contest child = contests.get(position);
            // Image and caption are set only when the contest has at least one thumbnail and a
            // non-empty phone number; otherwise the page keeps the layout's defaults but can still
            // be clicked.
            if(child != null && child.thumbs != null && child.thumbs.length>0 &&
                    !TextUtils.isEmpty(child.mobile)){
                ImageLoader.getInstance().displayImage(child.thumbs[0], holder.imageView, displayOptions);
                holder.titleView.setText("From  " + StringUtils.maskPhone(child.mobile));
            }
            holder.rootLayout.setOnClickListener(new ContestClickListener(this, child, position));
        }

        container.addView(convertView, null);

        return convertView;
    }

    static class ItemHolder {
        RelativeLayout rootLayout;
        ImageView imageView;
        TextView titleView;
        RelativeLayout moreLayout;
    }

    /**
     * Follows the same steps as GroupAdapter.openLink. Nothing happens for an empty url. Otherwise
     * the SOA id, or the casual member id when that is empty, is filled into the template with
     * sourcePage, subtitle and linkMore, and NativeActivity is started with the result as
     * "nativeUrl".
     */
    final void openLink(String url, String pageTitle, String sourcePage, String subtitle, String linkMore){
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
