/*
 * Rebuilds a horizontal page indicator inside the given layout: one equal-weight cell per list
 * item, each holding a "page / total" label above a 2-pixel white line. Only the cell at
 * currentIndex shows its label and line. The other cells keep their share of the width but hide
 * their content, so the visible label sits at a position proportional to the current page.
 */
package com.selderia.colortry.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selderia.colortry.R;

import java.util.List;

public class PageIndicatorUtils {
	public static <T> void  buildPageIndicator(Context context,LinearLayout parent,List<T> list,int currentIndex){
		
		// Only the list size is used. An empty list clears the parent and adds nothing; a
		// currentIndex outside 0..count-1 leaves every cell blank.
		int count = list.size();
		parent.setOrientation(LinearLayout.HORIZONTAL);
		// The weight sum equals count and each cell has weight 1, so each cell gets 1/count of the
		// width.
		parent.setWeightSum(count);
		parent.removeAllViews();
		for (int i = 0; i < count; i++) {
			LinearLayout layout = new LinearLayout(context);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.weight = 1;
			layoutParams.gravity = Gravity.CENTER;
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setLayoutParams(layoutParams);
			TextView tv = new TextView(context);
			String content = (i+1)+" / "+count;
			SpannableString span = new SpannableString(content);
			// The span starts right after the page number: for page 3 of 12, the text "3 / 12" is
			// colored from index 1, covering " / 12".
			int index = String.valueOf(i+1).length();
			span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), index,span.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			tv.setText(span);
			tv.setTextColor(context.getResources().getColor(R.color.black));
			tv.setTextSize(14);
			tv.setPadding(10, 10, 10, 10);
			tv.setTypeface(Typeface.SANS_SERIF);
			LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			tvLayoutParams.gravity = Gravity.CENTER;
			tv.setLayoutParams(tvLayoutParams);
			View view = new View(context);
			LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,2);
			view.setLayoutParams(viewLayoutParams);
			view.setBackgroundColor(context.getResources().getColor(R.color.white));
			if(i==currentIndex){
				
				tv.setVisibility(View.VISIBLE);
				view.setVisibility(View.VISIBLE);
			}else{
				// GONE children collapse, but the cell itself stays in the row with its weight,
				// which keeps the spacing of the visible cell.
				tv.setVisibility(View.GONE);
				view.setVisibility(View.GONE);
			}
			layout.addView(tv);
			layout.addView(view);
			parent.addView(layout);
		}
	}
}
