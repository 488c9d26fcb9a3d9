/*
 * Drives the level list scene through GameTestCase helpers and checks what it shows and where taps
 * lead. Progress is set through the static c_ProgressManager and saved, then restart() runs before
 * openLevelList(), so each list is built from saved progress; solve() bundles the marking and the
 * save. The cases cover tile layout and colours, icon alphas and their animation, which puzzle a
 * tap opens, the download guard while a puzzle is fetched, the initial and dragged scroll, and how
 * one config is split into levels per language.
 */
package com.valritor.wordtower2;

import static org.junit.Assert.*;
import org.junit.Test;

public class LevelListTest extends GameTestCase{
	/**
	 * Marks each id solved with the value 3, then saves once after the loop, so a following
	 * restart() sees all of them.
	 */
	static void solve(String... ids){
		for(String id:ids){ c_ProgressManager.m_markPuzzleAsSolved(id,3); }
		c_ProgressManager.m_saveData();
	}

	/**
	 * The tests rely on the number label being the first child of a tile's background.
	 */
	static c_Label numberLabel(int i){
		return (c_Label)tile(i).m_bg.m_children.p_Get2(0);
	}

	@Test
	public void playShowsBundledLevelsAndBackReturnsToTitle(){
		c_LevelScene s=openLevelList();
		assertEquals(2,s.m_levelList.m_tiles.p_Size());
		assertEquals("02",numberLabel(1).m_text);
		assertTrue(tile(0).m_bg.m_children.p_Get2(0).m_x<tile(1).m_bg.m_children.p_Get2(0).m_x);
		assertArrayEquals(c_ImageManager.m_PALETTE[1],tile(1).m_bg.m_color);
		assertEquals("Animals",((c_Label)tile(0).m_bg.m_children.p_Get2(2)).m_text);
		// With no progress, tile 1's number is drawn at 0.15 alpha, the value later cases expect
		// for a locked icon.
		assertEquals(0.15f,numberLabel(1).p_alpha(),0.0f);
		assertEquals("4",tile(0).m_puzzleIcons.p_Get2(3).m_tokenLabel.m_text);
		assertNotNull(tile(0).m_tutorial);
		assertTrue(s.m_levelList.m_useScissor);
		// Key 27 is Escape, the back key.
		key(27);
		scene(c_TitleScene.class);
	}

	@Test
	public void iconsShowStatusAndTheNextOneIsAnimated(){
		// a1 and a2 solved and a3 only unlocked give three icon states: 0.6 alpha for solved, 1.0
		// for the open one, 0.15 for a4, still locked.
		solve("a1","a2");
		c_ProgressManager.m_unlockPuzzle("a3");
		c_ProgressManager.m_saveData();
		restart();
		openLevelList();
		c_PuzzleIcon icon=tile(0).m_puzzleIcons.p_Get2(2);
		assertEquals(0.6f,tile(0).m_puzzleIcons.p_Get2(0).m_tokenLabel.p_alpha(),0.0f);
		assertEquals(1.0f,icon.m_tokenLabel.p_alpha(),0.0f);
		assertEquals(0.15f,tile(0).m_puzzleIcons.p_Get2(3).m_tokenLabel.p_alpha(),0.0f);
		// Only the open icon's label carries an action, its animation; the locked one has none.
		assertEquals(1,icon.m_tokenLabel.m_actions.p_Size());
		assertEquals(0,tile(0).m_puzzleIcons.p_Get2(3).m_tokenLabel.m_actions.p_Size());
		// Solving a3 and refreshing the labels drops that icon to the solved alpha without a
		// restart.
		c_ProgressManager.m_markPuzzleAsSolved("a3",3);
		tile(0).p_updateTokenLabels();
		assertEquals(0.6f,icon.m_tokenLabel.p_alpha(),0.0f);
	}

	@Test
	public void completeLevelOpensTheNextAndTheTappedIcon(){
		// All four puzzles of the first level solved should mark tile 0 complete, drop its
		// tutorial, dim its number to 0.6 and unlock tile 1.
		solve("a1","a2","a3","a4");
		restart();
		openLevelList();
		assertTrue(tile(0).m_isComplete);
		assertNull(tile(0).m_tutorial);
		assertEquals(0.6f,numberLabel(0).p_alpha(),0.0f);
		assertFalse(tile(1).m_isLocked);
		tap(tile(0).m_puzzleIcons.p_Get2(2));
		settle();
		assertEquals("a3",scene(c_PuzzleScene.class).m_puzzleData.m_puzzleConfig.m_id);
	}

	@Test
	public void tappingATileOpensItsNextPuzzleAndSavesItStarted(){
		// With a4 unsolved, tapping tile 1 must not start a download.
		solve("a1","a2","a3");
		restart();
		c_LevelScene s=openLevelList();
		tap(tile(1));
		assertFalse(s.m_isDownloading);
		// Once a4 is solved, the same tap starts fetching b1: the first icon's spinner shows and
		// the scene reports a download.
		solve("a4");
		restart();
		s=openLevelList();
		tap(tile(1));
		assertTrue(tile(1).m_puzzleIcons.p_Get2(0).m_spinner.p_visible());
		assertTrue(s.m_isDownloading);
		// A tap on a3 before b1 arrives, as the carousel hands it on: unblocked, a3 would load.
		c_PuzzleIcon a3=tile(0).m_puzzleIcons.p_Get2(2);
		c_Point p=a3.p_toScene(a3.m_width*0.5f,a3.m_height*0.5f);
		s.p_onCarouselTileTap(0,tile(0),p.m_x,p.m_y);
		settle();
		assertEquals("b1",scene(c_PuzzleScene.class).m_puzzleData.m_puzzleConfig.m_id);
		// Clears the in-memory state before reading b1's status back.
		c_ProgressManager.m_state=null;
		assertEquals(1,c_ProgressManager.m_getPuzzleStatus(c_ProgressManager.m_getPuzzleProgress("b1")));
	}

	@Test
	public void listScrollsToFirstLockedTileAndByDragging(){
		// With both levels solved no tile is locked, so three tiles built with true are appended
		// and the initial scroll is set again.
		solve("a1","a2","a3","a4","b1","b2","b3","b4");
		restart();
		c_LevelScene s=openLevelList();
		for(int i=0;i<3;i++){ s.m_levelList.p_addTile(new c_LevelTile().m_LevelTile_new(2+i,s.m_levelList.p_width(),400,c_ImageManager.m_PALETTE[0],true)); }
		s.p_setInitialScrollPosition();
		assertTrue(tile(3).m_isLocked);
		// The first locked tile, index 3, should end with its bottom edge on the safe bottom line,
		// within half a pixel.
		assertEquals(s.p_safeBottomY(),tile(3).p_toScene(0,tile(3).p_height()).m_y,0.5f);
		float before=s.m_levelList.p_getScrollPosition();
		// A drag from y 400 to 500, with one frame after press, move and release, should scroll
		// the list by 100.
		bb_input.g_Touch(240,400,true);
		frames(1);
		bb_input.g_Touch(240,500,true);
		frames(1);
		bb_input.g_Touch(240,500,false);
		frames(1);
		assertEquals(before+100,s.m_levelList.p_getScrollPosition(),0.5f);
		scene(c_LevelScene.class);
	}

	@Test
	public void configParsingPerLanguage(){
		// Both languages are on for this case; the finally block puts {1,0} back even when an
		// assertion fails.
		c_Config.m_langActive=new int[]{1,1};
		try{
			c_PuzzleManager m=new c_PuzzleManager().m_PuzzleManager_new();
			// Worked example: levels names x, y and none; x is limited to de_DE. English gets 3
			// levels, German 4, so the config levels follow the 2 bundled ones: in German x is
			// index 2 and y 3, in English y is 2. The theme "one|zwei" gives German "zwei", and
			// y's single theme gives German "". x keeps the duplicate p, its tokens "5" go to the
			// first puzzle only, and "none" adds no level.
			m.p_parseConfig(encode("{\"prod\":{\"levels\":\"x, y,none\",\"x\":{\"puzzles\":\"p,p,q\",\"tokens\":\"5\",\"themes\":\"one|zwei\",\"languages\":[\"de_DE\"]},"
				+"\"y\":{\"puzzles\":\"r,s,t\",\"tokens\":\"1\",\"themes\":\"only\"}}}"),true);
			c_ArrayList en=m.m_levelsByLanguage.p_Get("en_US");
			c_ArrayList de=m.m_levelsByLanguage.p_Get("de_DE");
			assertEquals(3,en.p_Size());
			assertEquals(4,de.p_Size());
			c_LevelConfig x=de.p_Get2(2);
			assertEquals("zwei",x.m_theme);
			assertEquals("",de.p_Get2(3).m_theme);
			assertEquals("only",en.p_Get2(2).m_theme);
			assertEquals(3,x.m_puzzles.p_Size());
			assertEquals(5,x.m_puzzles.p_Get2(0).m_tokens);
			assertEquals(0,x.m_puzzles.p_Get2(1).m_tokens);
			assertEquals(2,en.p_Get2(2).m_puzzles.p_Get2(0).m_levelIndex);
			assertEquals(3,de.p_Get2(3).m_puzzles.p_Get2(0).m_levelIndex);
			// An odd count: two columns, the second row one icon short.
			bb_.g_puzzleManager=m;
			openLevelList();
			c_ArrayList11 icons=tile(2).m_puzzleIcons;
			assertEquals(3,icons.p_Size());
			// Icon 1 ends flush with its parent's right edge, and icon 2 sits in icon 0's column.
			assertEquals(icons.p_Get2(1).m_parent.p_width(),icons.p_Get2(1).p_right(),0.01f);
			assertEquals(icons.p_Get2(0).m_x,icons.p_Get2(2).m_x,0.0f);
		}finally{
			c_Config.m_langActive=new int[]{1,0};
		}
	}
}
