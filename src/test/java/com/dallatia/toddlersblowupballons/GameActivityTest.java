/*
 * Runs the game activity under Robolectric and checks its scene, touch handling, falling balloons,
 * scoring, music, Back key and ads, mostly through the shared resource singleton. Each case builds
 * a new activity, but the singleton outlives it, so start resets the score and the random source
 * first. Game time passes only when the main looper is idled, which runs the engine's 16 ms ticks
 * and the timers, so every idle call stands for elapsed play. Touches are given in game
 * coordinates and turned into view pixels with y flipped, which is the inverse of the engine's own
 * mapping. The whole class turns System.exit into a SecurityException, so that exit paths can be
 * asserted.
 */
package com.dallatia.toddlersblowupballons;

import static org.junit.Assert.*;

import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import java.security.Permission;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.andengine.entity.sprite.Sprite;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	/**
	 * This is the same object the activity fills, because ResourcesManager holds a single static
	 * instance.
	 */
	private final ResourcesManager resources = ResourcesManager.getInstance();
	private ActivityController<GameActivity> controller;
	private GameActivity activity;

	/** System.exit would end the run: here it throws. */
	@BeforeClass
	public static void trapExit() {
		// checkPermission is emptied so the manager refuses nothing else; only an exit throws.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) { }

			@Override
			public void checkExit(int status) {
				throw new SecurityException();
			}
		});
	}

	@AfterClass
	public static void releaseExit() {
		System.setSecurityManager(null);
	}

	@Before
	public void start() {
		// Count lives in the singleton and would otherwise carry over from the previous case.
		resources.Count = 0;
		// Set before setup so that the activity's first rolls come from a plain generator; some
		// cases swap it again for fixed rolls.
		GameActivity.rnd = new Random();
		// setup runs create, start and resume, and the first resume builds the resources and the
		// scene and starts the engine ticking.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
	}

	private static void idle(long millis) {
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
	}

	private void touch(int action, float x, float y) {
		// Turns game coordinates into pixels: x scales by width/480, and y is flipped against 800.
		// For example, on a 480 by 800 view, game point (450, 770) becomes pixel (450, 30), which
		// the engine maps back to (450, 770).
		View surface = activity.findViewById(R.id.SurfaceViewId);
		surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
				x * surface.getWidth() / 480, (1 - y / 800) * surface.getHeight(), 0));
	}

	private void clickMusicButton() {
		// A click needs Down and then Up on the button's centre, because the button acts on Up
		// only after a Down.
		touch(MotionEvent.ACTION_DOWN, 450, 770);
		touch(MotionEvent.ACTION_UP, 450, 770);
	}

	private void back() {
		// The event is null, so the Back handling has to rely on the key code alone.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
	}

	@Test
	public void startShowsTheSceneAndPlaysTheMusic() {
		assertTrue(activity.findViewById(R.id.rootViewGroup) instanceof RelativeLayout);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertSame(activity.BackGroundSprite, resources.engine.getScene().getChildByIndex(0).getChildByIndex(0));
		assertEquals(240, activity.needleSprite.getX(), 0);
		assertEquals(100, activity.needleSprite.getY(), 0);
		assertSame(activity.pauseButtonSprite, resources.menuEntity.getChildByIndex(0));
		assertEquals(450, activity.pauseButtonSprite.getX(), 0);
		assertEquals(770, activity.pauseButtonSprite.getY(), 0);
		assertTrue(resources.mMusic.isPlaying() && resources.mMusic.isLooping());
		// The tracker logs each start under its tag, so the first entry shows that tracking began
		// with this activity.
		assertEquals("activityStart GameActivity", ShadowLog.getLogsForTag("EasyTracker").get(0).msg);
	}

	@Test
	public void balloonsFallAndAreDroppedAfterSevenSeconds() {
		activity.needleSprite.setX(-1000); // out of the balloons' way
		// The first nextInt gives 0 and every later one gives 3, whatever the bound.
		GameActivity.rnd = new Random() {
			int rolls;

			@Override
			public int nextInt(int bound) { return rolls++ == 0 ? 0 : 3; }
		};
		var objects = resources.objectEntity;
		idle(710);
		assertEquals(1, objects.getChildCount()); // a first roll of 0 gives no balloon
		idle(700);
		Sprite balloon = (Sprite) objects.getChildByIndex(1);
		assertTrue(balloon.getY() > 770 && balloon.getY() <= 800);
		idle(7100);
		// After 7.1 more seconds the fall has ended at y -150, below the screen.
		assertEquals(-150, balloon.getY(), 0);
		// Both removals return false, which shows that the game had already detached the balloon
		// and dropped its touch area.
		assertFalse(objects.detachChild(balloon));
		assertFalse(resources.engine.getScene().unregisterTouchArea(balloon));
		balloon.setPosition(-1000, 100); // its needle check went with it
		idle(16);
		assertEquals(0, resources.Count);
	}

	@Test
	public void touchMovesTheNeedleAlongXOnly() {
		// Down and Move both put the needle at the touch x, within one unit for pixel rounding,
		// while y stays at 100.
		touch(MotionEvent.ACTION_DOWN, 120, 400);
		assertEquals(120, activity.needleSprite.getX(), 1);
		touch(MotionEvent.ACTION_MOVE, 360, 300);
		assertEquals(360, activity.needleSprite.getX(), 1);
		assertEquals(100, activity.needleSprite.getY(), 0);
	}

	@Test
	public void needleOnABalloonPopsItAndCounts() {
		// Every roll gives 5, so each spawn makes a balloon.
		GameActivity.rnd = new Random() {
			@Override
			public int nextInt(int bound) { return 5; }
		};
		for (int pop = 1; pop <= 2; pop++) {
			idle(700);
			Sprite balloon = (Sprite) resources.objectEntity.getChildByIndex(1);
			// With the needle on the balloon's centre the two overlap, so the next tick pops the
			// balloon.
			activity.needleSprite.setPosition(balloon.getX(), balloon.getY());
			idle(16);
			assertEquals(pop, resources.Count);
			assertEquals("" + pop, resources.text.getText().toString());
			assertEquals(pop, ShadowLog.getLogsForTag("Sound").size());
			// For one tick the shared bomb sprite takes the balloon's child slot and x, and then
			// both are removed.
			assertSame(resources.mBombSprite, resources.objectEntity.getChildByIndex(1));
			assertEquals(balloon.getX(), resources.mBombSprite.getX(), 0);
			idle(16);
			assertEquals(1, resources.objectEntity.getChildCount()); // balloon and bomb gone
			// Moving the needle away keeps the next balloon from popping as soon as it appears.
			activity.needleSprite.setPosition(-1000, 100);
		}
		idle(1400);
		// Two balloons moved onto the needle at once must each count, so one tick takes the score
		// from 2 to 4.
		resources.objectEntity.getChildByIndex(1).setPosition(-1000, 100); // two on the needle at once
		resources.objectEntity.getChildByIndex(2).setPosition(-1000, 100);
		idle(16);
		assertEquals(4, resources.Count);
	}

	@Test
	public void pauseAndPlayButtonsMuteAndUnmuteTheMusic() {
		clickMusicButton();
		// Muting sets the volume to 0 rather than pausing, and the play button replaces pause in
		// the menu.
		assertEquals(0, resources.mMusic.getVolume(), 0);
		assertSame(activity.playButtonSprite, resources.menuEntity.getChildByIndex(0));
		clickMusicButton();
		assertEquals(1, resources.mMusic.getVolume(), 0);
		assertSame(activity.pauseButtonSprite, resources.menuEntity.getChildByIndex(0));
	}

	@Test
	public void musicPausesWithTheActivityAndResumesOnRestart() {
		controller.pause();
		assertFalse(resources.mMusic.isPlaying());
		// restart runs the resume step again, and that must start the music.
		controller.stop().restart();
		assertTrue(resources.mMusic.isPlaying());
	}

	@Test
	public void backWarnsThenShowsTheInterstitialWhoseClosingExits() {
		back();
		idle(3100); // the next Back is a first one again
		back();
		// After 3.1 seconds without a second press the warning has lapsed, so this Back only warns
		// again: two toasts and no dialog.
		assertEquals("Press Again Back", ShadowToast.getTextOfLatestToast());
		assertEquals(2, ShadowToast.shownToastCount());
		assertNull(ShadowDialog.getLatestDialog());
		// This Back falls inside the window, and the ad's load already ran while the looper was
		// idled, so the interstitial shows while the activity keeps running.
		back();
		var interstitial = ShadowDialog.getLatestDialog();
		assertTrue(interstitial.isShowing() && !activity.isFinishing());
		interstitial.dismiss();
		// The dismiss listener runs on the looper, and its exit comes out as the trapped
		// SecurityException.
		assertThrows(SecurityException.class, () -> idle(0));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void secondBackBeforeTheInterstitialLoadsExitsAtOnce() {
		// The load callback is posted to the looper and has not run yet, so isLoaded stays false
		// and the second Back exits at once.
		AdManager.showAds(AdManager.INTERSTITIAL, activity); // a new request, not loaded yet
		back();
		assertThrows(SecurityException.class, this::back);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void bannerIsAddedAtTheBottomOfTheLayout() {
		AdManager.showAds(AdManager.BANNER, activity);
		View banner = ((RelativeLayout) activity.findViewById(R.id.rootViewGroup)).getChildAt(1);
		assertTrue(banner instanceof AdView);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
		// A non-zero entry means the rule is set; addRule stores TRUE for a boolean rule.
		assertNotEquals(0, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, params.width);
	}
}
