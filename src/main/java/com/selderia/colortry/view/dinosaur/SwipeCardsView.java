/*
 * A stack of reused card views over adapter data. The top card follows a horizontal drag and, past
 * a quarter of the width or on slideTo, flies off left or right; it then moves to the bottom and
 * every card is rebound one item further on. SwipeCardsListener hears which item is shown, each
 * slide and each tap.
 */
package com.selderia.colortry.view.dinosaur;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.selderia.colortry.adapter.card.CardRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * 左右滑动翻牌的卡片叠：最上面一张可拖动，拖过一定距离（或 slideTo）即向左/右飞出并显示下一张
 */
public class SwipeCardsView extends FrameLayout {

	public enum SlideType {
		LEFT, RIGHT
	}

	public interface SwipeCardsListener {
		void onIndexShown(int index);

		void onSlide(int index, SlideType type);

		void onItemClick(View view, int position);
	}

	private CardRenderer adapter;
	private SwipeCardsListener listener;
	/**
	 * Index 0 is the top card, and it is also the last child, so it draws above the rest.
	 */
	private final List<View> cards = new ArrayList<View>();
	private int currentIndex;
	private boolean swipeEnabled = true;
	private boolean cardsEnabled = true;
	/**
	 * True while a fly-out runs; slideTo and touches are ignored until it ends.
	 */
	private boolean animating;

	private float downX;
	private boolean dragging;
	private int touchSlop;

	public SwipeCardsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = android.view.ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setSwipeEnabled(boolean enabled) {
		this.swipeEnabled = enabled;
	}

	public void setCardsEnabled(boolean enabled) {
		this.cardsEnabled = enabled;
	}

	public void setListener(SwipeCardsListener listener) {
		this.listener = listener;
	}

	public void setAdapter(CardRenderer adapter) {
		this.adapter = adapter;
		removeAllViews();
		cards.clear();
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// Adding each card at child index 0 leaves the first inflated card on top, which matches
		// cards.get(0).
		for (int i = 0; i < adapter.getSpanCount(); i++) {
			View card = inflater.inflate(adapter.getLayoutRes(), this, false);
			cards.add(card);
			addView(card, 0);
		}
		setCurrentPosition(0);
	}

	/** 从第 position 张开始显示 */
	public void setCurrentPosition(int position) {
		currentIndex = position;
		bindCards();
		if (listener != null && currentIndex < adapter.getCount()) {
			listener.onIndexShown(currentIndex);
		}
	}

	/** 把最上面一张卡片飞向左边或右边 */
	public void slideTo(SlideType type) {
		if (animating || cards.isEmpty() || currentIndex >= adapter.getCount()) {
			return;
		}
		flyOut(cards.get(0), type);
	}

	private void bindCards() {
		float density = getResources().getDisplayMetrics().density;
		for (int i = 0; i < cards.size(); i++) {
			View card = cards.get(i);
			int dataIndex = currentIndex + i;
			card.setTranslationX(0);
			// Each lower card sits 8dp further down and 5% smaller, so the third card (i = 2) at
			// density 3 is 48px down at scale 0.9. Any translation or rotation left by a fly-out
			// is reset here.
			card.setTranslationY(i * 8 * density);
			card.setRotation(0);
			float scale = 1 - i * 0.05f;
			card.setScaleX(scale);
			card.setScaleY(scale);
			if (dataIndex < adapter.getCount()) {
				adapter.bindView(dataIndex, card);
				card.setVisibility(View.VISIBLE);
			} else {
				card.setVisibility(View.GONE);
			}
		}
	}

	private void flyOut(final View card, final SlideType type) {
		animating = true;
		final int index = currentIndex;
		// Parent width plus card width is far enough to carry the card past the parent's edge.
		float target = (type == SlideType.LEFT ? -1 : 1) * (getWidth() + card.getWidth());
		card.animate().translationX(target).rotation(type == SlideType.LEFT ? -20 : 20).setDuration(300)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						// ViewPropertyAnimator keeps its listener for later animations, so the
						// listener is cleared here; otherwise this card's next snap-back would run
						// this handler again.
						card.animate().setListener(null);
						animating = false;
						// 飞出的卡片移到最底层，重新绑定
						cards.remove(card);
						cards.add(card);
						removeView(card);
						addView(card, 0);
						// index was captured when the fly-out started, so each fly-out advances
						// currentIndex by exactly one.
						currentIndex = index + 1;
						bindCards();
						if (listener != null) {
							listener.onSlide(index, type);
							if (currentIndex < adapter.getCount()) {
								listener.onIndexShown(currentIndex);
							}
						}
					}
				}).start();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!swipeEnabled || !cardsEnabled || animating || cards.isEmpty()) {
			return false;
		}
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// Recording downX here lets onTouchEvent measure from the real start after
				// interception, because it then receives no ACTION_DOWN.
				downX = ev.getX();
				dragging = false;
				break;
			case MotionEvent.ACTION_MOVE:
				if (Math.abs(ev.getX() - downX) > touchSlop) {
					dragging = true;
					// Takes the gesture from the card's children once horizontal motion exceeds
					// the touch slop.
					return true;
				}
				break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!swipeEnabled || !cardsEnabled || animating || cards.isEmpty()
				|| currentIndex >= adapter.getCount()) {
			return false;
		}
		View top = cards.get(0);
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				dragging = false;
				return true;
			case MotionEvent.ACTION_MOVE:
				float dx = ev.getX() - downX;
				if (Math.abs(dx) > touchSlop) {
					dragging = true;
				}
				top.setTranslationX(dx);
				// Tilt grows with the drag: width 1000 and dx 250 give 5 degrees. Math.max avoids
				// dividing by 0 before layout.
				top.setRotation(dx / Math.max(1, getWidth()) * 20);
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				float moved = ev.getX() - downX;
				// The threshold is the integer quarter of the width, so 1080 gives 270px; shorter
				// drags snap back.
				if (dragging && Math.abs(moved) > getWidth() / 4) {
					flyOut(top, moved < 0 ? SlideType.LEFT : SlideType.RIGHT);
				} else {
					top.animate().translationX(0).rotation(0).setDuration(200).start();
					// Only an ACTION_UP without a drag counts as a tap; a cancel never does.
					if (!dragging && ev.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
						listener.onItemClick(top, currentIndex);
					}
				}
				dragging = false;
				return true;
		}
		return super.onTouchEvent(ev);
	}
}
