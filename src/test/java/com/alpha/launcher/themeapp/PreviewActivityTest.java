/*
 * Checks PreviewActivity's layout, paging, download button and analytics calls. Each test gets a
 * fresh activity brought through setup, since JUnit builds a new instance per test, and the
 * controller is kept so a test can stop the activity later. Analytics is checked through the
 * FlurryAgent log lines, and the swipe helper sends a whole gesture through dispatchTouchEvent.
 */
package com.alpha.launcher.themeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.alpha.launcher.DnsCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest
{
	private final ActivityController<PreviewActivity> controller = Robolectric.buildActivity(PreviewActivity.class).setup();
	private final PreviewActivity activity = controller.get();

	private int id (String name)
	{
		return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
	}

	@Test
	public void showsTitleAndOnePagePerPreviewDrawable ()
	{
		assertEquals("Alpha Theme", ((TextView) activity.findViewById(id("theme_preview_title"))).getText().toString());
		SimpleScrollViewGroup scroller = activity.findViewById(id("scroller"));
		assertEquals(2, scroller.getChildCount());
		// pages sit side by side, each on the bottom edge
		assertEquals(scroller.getWidth(), scroller.getChildAt(1).getLeft());
		assertEquals(scroller.getHeight(), scroller.getChildAt(0).getBottom());
	}

	/**
	 * Sends down, one move and up at the same instant and height; SimpleScrollViewGroup measures
	 * from the down point, so one move is enough.
	 */
	private void swipe (SimpleScrollViewGroup scroller, float from, float to)
	{
		long now = SystemClock.uptimeMillis();
		scroller.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, 10, 0));
		scroller.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, to, 10, 0));
		scroller.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, to, 10, 0));
	}

	@Test
	public void swipeMovesOnePageAndSettles ()
	{
		SimpleScrollViewGroup scroller = activity.findViewById(id("scroller"));
		int width = scroller.getWidth();

		// From width-10 to 10 gives dx = -(width-20), past a quarter, so the view heads to page 1.
		swipe(scroller, width - 10, 10);
		assertTrue(scroller.state.isMoving());
		assertTrue(scroller.state.isToLast());
		// One second of looper time is well past the Scroller's default 250 ms, so the settle loop
		// has run out.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(width, scroller.getScrollX());
		assertFalse(scroller.state.isMoving());

		// a short drag springs back
		swipe(scroller, 10, 30);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(width, scroller.getScrollX());

		// dx = width-20 to the right sends page 1 back to page 0.
		swipe(scroller, 10, width - 10);
		assertTrue(scroller.state.isToFirst());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0, scroller.getScrollX());

		// Already on page 0, so no transition starts and the drag springs back.
		swipe(scroller, 10, width - 10);
		assertFalse(scroller.state.isMoving());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0, scroller.getScrollX());

		// Once disabled, the view refuses touches and the scroll does not change.
		scroller.state.setEnabled(false);
		swipe(scroller, width - 10, 10);
		assertEquals(0, scroller.getScrollX());
		assertFalse(scroller.state.isMoving());
	}

	@Test
	public void getLauncherButtonLogsRemembersOpensTheStoreAndCloses ()
	{
		activity.findViewById(id("downloadLauncher")).performClick();

		assertTrue(ShadowLog.getLogsForTag("FlurryAgent").stream()
				.anyMatch(log -> log.msg.equals("logEvent " + activity.getPackageName())));
		assertTrue(activity.getSharedPreferences("THEME_APP", Context.MODE_PRIVATE).getBoolean("FIRST_THEME", false));
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse("market://details?id=com.launcher.johny"), store.getData());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void analyticsSessionStartsOnlyWhenTheHostResolvesAndEndsOnStop () throws InterruptedException
	{
		// the session thread waits at most a second for the lookup
		Thread.sleep(1500);
		// Resolving the same host here makes the expectation follow the network, so the test holds
		// both online and offline.
		boolean resolves = new DnsCache().resolve("www.naver.com") != null;
		assertEquals(resolves, ShadowLog.getLogsForTag("FlurryAgent").stream()
				.anyMatch(log -> log.msg.startsWith("onStartSession")));

		// stop drives the activity to onStop, where the session end is logged.
		controller.stop();
		assertTrue(ShadowLog.getLogsForTag("FlurryAgent").stream().anyMatch(log -> log.msg.equals("onEndSession")));
	}
}
