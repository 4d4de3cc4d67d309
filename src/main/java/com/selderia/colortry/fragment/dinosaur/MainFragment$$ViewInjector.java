/*
 * Binds MainFragment's views from a finder and a source. inject looks up each id in the source,
 * stores five of the views in the fragment's fields, and attaches a new MainClickForwarder built
 * with the target to nine views. reset nulls only those five fields. The four views bound only for
 * clicks keep no field, so there is nothing for reset to clear for them. inject has to run against
 * a source whose layout already holds all these ids, since each found view is cast or given a
 * listener at once.
 */
package com.selderia.colortry.fragment.dinosaur;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Views;

import com.selderia.colortry.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainFragment$$ViewInjector {
    public MainFragment$$ViewInjector() {
    }

    public static void inject(Views.Finder finder, final MainFragment target, Object source) {
        target.loadErrorLayout = (RelativeLayout)finder.findById(source, R.id.layout_load_error);
        // The Button cast result is stored in a plain View variable; the same variable is then
        // reused for each view that is both kept in a field and given a listener.
        View view = (Button)finder.findById(source, R.id.error_page_reload);
        target.error_page_reload = (Button)view;
        view.setOnClickListener(new MainClickForwarder(target));
        view = finder.findById(source, R.id.adviser_iv_one);
        target.adviser_iv_one = (ImageView)view;
        view.setOnClickListener(new MainClickForwarder(target));
        view = finder.findById(source, R.id.adviser_iv_two);
        target.adviser_iv_two = (ImageView)view;
        view.setOnClickListener(new MainClickForwarder(target));
        view = finder.findById(source, R.id.img_main_head);
        target.mIndividualHead = (CircleImageView)view;
        view.setOnClickListener(new MainClickForwarder(target));
        // These four views only receive a listener and are not kept in any field of the target.
        finder.findById(source, R.id.main_kouhong_trycolor).setOnClickListener(new MainClickForwarder(target));
        finder.findById(source, R.id.adviser_iv_three).setOnClickListener(new MainClickForwarder(target));
        finder.findById(source, R.id.hot_rouge).setOnClickListener(new MainClickForwarder(target));
        finder.findById(source, R.id.index_search).setOnClickListener(new MainClickForwarder(target));
        finder.findById(source, R.id.color_contrast).setOnClickListener(new MainClickForwarder(target));
    }

    /**
     * Clears the five stored references; listeners set by inject are left on the views.
     */
    public static void reset(MainFragment target) {
        target.loadErrorLayout = null;
        target.error_page_reload = null;
        target.adviser_iv_one = null;
        target.adviser_iv_two = null;
        target.mIndividualHead = null;
    }
}
