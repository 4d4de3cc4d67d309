package com.selderia.colortry.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.selderia.colortry.beans.makeupBag.SortModel;
import com.selderia.colortry.view.sortlist.BrandComparator;
import com.selderia.colortry.view.sortlist.PinyinHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 选品牌页的字母索引条、品牌拼音排序、搜索页热词换行布局的规则
 */
@RunWith(RobolectricTestRunner.class)
public class ViewRulesTest {

	private static MotionEvent touch(int action, float y) {
		long now = SystemClock.uptimeMillis();
		return MotionEvent.obtain(now, now, action, 5, y, 0);
	}

	@Test
	public void sideBarReportsTheLetterUnderTheFinger() {
		Application app = RuntimeEnvironment.getApplication();
		SideBar sideBar = new SideBar(app);
		// 27 个字母，每个 10px 高
		sideBar.layout(0, 0, 20, 270);
		final List<String> letters = new ArrayList<String>();
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnLetterChangedListener() {
			@Override
			public void onLetterChanged(String letter) {
				letters.add(letter);
			}
		});

		sideBar.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 25));
		sideBar.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 28)); // 同一个字母，不再回调
		sideBar.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 265));
		sideBar.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 400)); // 超出范围，不回调
		sideBar.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 265));

		assertEquals(Arrays.asList("C", "#"), letters);
	}

	private static SortModel brand(String name) {
		// 与 ChoiceBrandNewActivity.toSortModels 一样取拼音首字母
		SortModel model = new SortModel();
		model.setName(name);
		String sortString = PinyinHelper.getInstance().toPinyin(name).substring(0, 1).toUpperCase();
		model.setSortLetters(sortString.matches("[A-Z]") ? sortString : "#");
		return model;
	}

	@Test
	public void brandsAreSortedByPinyinInitialWithOthersLast() {
		List<SortModel> brands = new ArrayList<SortModel>(Arrays.asList(
				brand("3CE"), brand("兰蔻"), brand("Dior - 迪奥"), brand("阿玛尼")));

		Collections.sort(brands, new BrandComparator());

		List<String> order = new ArrayList<String>();
		for (SortModel model : brands) {
			order.add(model.getSortLetters() + ":" + model.getName());
		}
		assertEquals(Arrays.asList("A:阿玛尼", "D:Dior - 迪奥", "L:兰蔻", "#:3CE"), order);
	}

	@Test
	public void lineBreakLayoutWrapsLabelsAndReportsTheTappedOne() {
		Application app = RuntimeEnvironment.getApplication();
		LineBreakLayout layout = new LineBreakLayout(app);
		final List<Integer> clicked = new ArrayList<Integer>();
		layout.setOnItemClickListener(new LineBreakLayout.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				clicked.add(position);
			}
		});
		layout.setLables(Arrays.asList("口红", "唇釉", "腮红"), false);

		// 先量出标签宽度，再让一行恰好放下两个
		int unbounded = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		layout.measure(View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY), unbounded);
		View first = layout.getChildAt(0);
		View second = layout.getChildAt(1);
		int space = second.getMeasuredWidth() > 0 ? (int) (10 * app.getResources().getDisplayMetrics().density) : 0;
		int width = first.getMeasuredWidth() + space + second.getMeasuredWidth() + 1;

		layout.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), unbounded);
		layout.layout(0, 0, width, layout.getMeasuredHeight());

		assertEquals(3, layout.getChildCount());
		assertEquals(layout.getChildAt(0).getTop(), layout.getChildAt(1).getTop());
		assertTrue(layout.getChildAt(2).getTop() > layout.getChildAt(0).getTop());
		assertEquals(0, layout.getChildAt(2).getLeft());
		assertTrue(layout.getMeasuredHeight() >= 2 * layout.getChildAt(0).getMeasuredHeight());

		layout.getChildAt(2).performClick();
		assertEquals(Collections.singletonList(2), clicked);

		// 不追加时替换原有标签
		layout.setLables(Arrays.asList("眼影"), false);
		assertEquals(1, layout.getChildCount());
	}
}
