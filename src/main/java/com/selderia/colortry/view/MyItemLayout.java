/*
 * Slides the first child left by lowering its left margin from 0 down to minus the second child's
 * width, which uncovers the second child as a menu. Drags call setOffset directly, while open and
 * close animate the margin with a Scroller over 350 ms and computeScroll applies each step.
 */
package com.selderia.colortry.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * 一个内部只有两个子view的{@link LinearLayout}
 * 处理少数固定需求，谨慎重用于其他场景
 */
public class MyItemLayout extends LinearLayout {

	/*
	 * 正确实现左右滑动效果的思路是滑动这里边的内容区域布局，而不是item
	 * 然后要对该矩形做边际处理，不然会溢出
	 */
	private LinearLayout.LayoutParams contentParams;
	private LinearLayout leftView;
	private LinearLayout rightView;
	private int restOffset = 0; // 归零时的偏移值
	private int scrollLimit; // 面板滑动限制

	private boolean opened;

	/**
	 * 用来处理滑动效果目的，但其实和其它的动画并无不同
	 */
	private Scroller scroller = null;

	public MyItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.scroller = new Scroller(context);

		// The content is as wide as the screen, so the menu starts off-screen to its right.
		contentParams = new LinearLayout.LayoutParams(getScreenWidth(), LayoutParams.WRAP_CONTENT);
	}

	// LinearLayout本身并未始终刷新更新偏移动画，所以这里的computeScroll方法中需要自行加入invalidate代码。
	@Override
	public void computeScroll() {
		if (this.scroller.computeScrollOffset()) {
			this.setOffset(this.scroller.getCurrX());
			this.postInvalidate();
		}
	}

	/**
	 * 展开菜单区域
	 */
	public void open() {
		this.opened = true;
		// opened changes at once, before the animation finishes.
		this.scroller.startScroll(contentParams.leftMargin,
				0,
				(this.scrollLimit - contentParams.leftMargin),
				0, // dy
				350); // duration
		this.postInvalidate();
	}

	public void close() {
		this.opened = false;
		this.scroller.startScroll(contentParams.leftMargin,
				0,
				(this.restOffset - contentParams.leftMargin),
				0, // dy
				350); // duration
		this.postInvalidate();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		this.leftView = (LinearLayout) this.getChildAt(0);
		this.rightView = (LinearLayout) this.getChildAt(1);
		// The right child needs a fixed pixel width: its negative is the lowest margin, e.g. 240
		// px gives -240.
		this.scrollLimit = -this.rightView.getLayoutParams().width;
	}

	/**
	 * 获取屏幕宽度
	 */
	private int getScreenWidth() {
		return getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * 设置偏移位置，外界可以在主布局中通过touch事件不断调用该方法
	 */
	public void setOffset(int leftMargin) {
		// Clamps to scrollLimit through restOffset; with a 240 px menu, -300 becomes -240 and 20
		// becomes 0.
		if (leftMargin > this.restOffset) {
			leftMargin = this.restOffset;
		}
		if (leftMargin < this.scrollLimit) {
			leftMargin = this.scrollLimit;
		}
		contentParams.leftMargin = leftMargin;
		this.leftView.setLayoutParams(this.contentParams);
	}

	/**
	 * 获取菜单View的宽度
	 */
	public int getMenuWidth() {
		return -this.scrollLimit;
	}

	/**
	 * 返回滑板展开状态
	 */
	public boolean isOpen() {
		return this.opened;
	}

}
