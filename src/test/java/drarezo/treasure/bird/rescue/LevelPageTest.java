/*
 * Opens the level page from home and checks its paging, which levels can start, and that each
 * button starts its own level. LevelPage.flag is the current page of 15 levels, and tapLevel finds
 * a button from the level's place on that page.
 */
package drarezo.treasure.bird.rescue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class LevelPageTest extends GameTest {

	@Before
	public void openLevelPage() {
		start();
		tapAt(0.5, 0.53);
		frames(1);
	}

	@Test
	public void theArrowsPageThroughFourPagesAndWrap() {
		// The right arrow steps through pages 1, 2 and 3 and then wraps to 0. The left arrow wraps
		// from 0 back to 3.
		for (int page : new int[] { 1, 2, 3, 0 }) {
			tapAt(0.8, 0.9);
			assertEquals(page, LevelPage.flag);
		}
		tapAt(0.1, 0.9);
		assertEquals(3, LevelPage.flag);
		tapAt(0.1, 0.9);
		assertEquals(2, LevelPage.flag);
	}

	@Test
	public void aLockedLevelDoesNotStartAndAnUnlockedOneDoes() {
		// A new install has unlocked only level 1.
		assertEquals(1, MainActivity.gameLevel);
		tapLevel(2);
		assertFalse(AnimatedView.isPlayingMode);
		tapLevel(1);
		assertTrue(AnimatedView.isPlayingMode);
		assertEquals(1, AnimatedView.levelno);
	}

	@Test
	public void eachButtonStartsTheLevelItShows() {
		MainActivity.gameLevel = 60;
		for (int level : new int[] { 1, 3, 5, 15, 38 }) {
			// gameLevel 60 unlocks every level. The page is set directly: level 38, for example,
			// is on page 2 at place 7.
			LevelPage.flag = (level - 1) / 15;
			AnimatedView.isPlayingMode = false;
			AnimatedView.isPageLevel = true;
			tapLevel(level);
			assertTrue(AnimatedView.isPlayingMode);
			assertEquals(level, AnimatedView.levelno);
		}
	}

	@Test
	public void levelSixtyLoadsAndScrollsIntoPlaceThenWrapsToOne() {
		MainActivity.gameLevel = 60;
		LevelPage.flag = 3;
		tapLevel(60);
		frames(1);
		// Level 60 has 2 + 59 * 2 / 3 = 41 rows below. The board starts scrolled up by at least 40
		// rows, and within 90 frames it reaches the top.
		assertTrue(Canvasplay.uprp >= 40);
		assertEquals(41, Canvasplay.noOfRowLeft);
		frames(90);
		assertEquals(0, Canvasplay.uprp);
		assertEquals(8, Canvasplay.downrp);
		// The level after 60 is 1.
		main.anim.nextLevel();
		assertEquals(1, AnimatedView.levelno);
	}
}
