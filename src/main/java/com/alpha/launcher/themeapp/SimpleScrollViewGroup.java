/*
 * Places its children in a horizontal strip, child i starting at i times the group's width, and
 * pages through them by touch. onMeasure gives every child the group's exact width and at most its
 * height. onLayout sets each child at the top or, for the "bottom" alignment, on the bottom edge.
 * onTouchEvent moves the content with the finger, picks the page on release and starts the
 * Scroller; settle then steps it each frame and resets the shared ScrollState once it stops.
 */
package com.alpha.launcher.themeapp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.alpha.launcher.Direction;
import com.alpha.launcher.ScrollState;

/**
 * Lays its children side by side, one page per width. A horizontal swipe moves one page towards
 * the first or the last page; a shorter drag springs back.
 */
public class SimpleScrollViewGroup extends ViewGroup
{
	final ScrollState state = new ScrollState();

	private final Scroller scroller;
	private String alignment;
	private int page = 0;
	private float downX;

	// Steps the scroller once per frame until it has settled, then the state goes back to idle.
	private final Runnable settle = new Runnable()
	{
		@Override
		public void run ()
		{
			if (scroller.computeScrollOffset())
			{
				scrollTo(scroller.getCurrX(), 0);
				postOnAnimation(this);
			}
			else
			{
				state.reset();
			}
		}
	};

	public SimpleScrollViewGroup (Context context, AttributeSet attrs)
	{
		super(context, attrs);
		scroller = new Scroller(context);
	}

	/**
	 * "bottom" puts each page on the bottom edge; anything else at the top.
	 */
	public void setAlignment (String alignment)
	{
		this.alignment = alignment;
	}

	@Override
	protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST);
		for (int i = 0; i < getChildCount(); i++)
		{
			getChildAt(i).measure(width, height);
		}
	}

	@Override
	protected void onLayout (boolean changed, int l, int t, int r, int b)
	{
		for (int i = 0; i < getChildCount(); i++)
		{
			View child = getChildAt(i);
			int left = i * (r - l);
			// For bottom alignment, a group 800 high and a child 600 high give top 200.
			int top = "bottom".equals(alignment) ? (b - t) - child.getMeasuredHeight() : 0;
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
		}
	}

	@Override
	public boolean onTouchEvent (MotionEvent event)
	{
		if (!state.isEnabled())
		{
			return false;
		}
		// Taken before the switch, so on ACTION_DOWN it uses the previous downX and is ignored;
		// positive means the finger moved right.
		float dx = event.getX() - downX;
		switch (event.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
				downX = event.getX();
				break;
			case MotionEvent.ACTION_MOVE:
				scrollTo(page * getWidth() - (int) dx, 0);
				break;
			case MotionEvent.ACTION_UP:
				// The threshold is an integer quarter of the width: at 1000, a drag beyond 250
				// changes the page, while a shorter one keeps page, so the scroll below returns to
				// it.
				if (dx > getWidth() / 4 && page > 0)
				{
					state.startTransition(Direction.TO_FIRST);
					page--;
				}
				else if (dx < -getWidth() / 4 && page < getChildCount() - 1)
				{
					state.startTransition(Direction.TO_LAST);
					page++;
				}
				scroller.startScroll(getScrollX(), 0, page * getWidth() - getScrollX(), 0);
				post(settle);
				break;
		}
		return true;
	}
}
