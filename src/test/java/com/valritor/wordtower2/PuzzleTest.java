/*
 * Checks puzzle play and its saved progress: typing and submitting words in the scene, the run
 * from a solved puzzle to the next one and back to the level list, and c_PuzzleData built from
 * text by puzzle(id,text), saved and read back. The text used here is a Title line, then "*
 * Across" and "* Down" sections of WORD:col,row:hint lines. Progress is held per puzzle id in
 * c_ProgressManager; cases clear m_state or call restart() before reading it back.
 */
package com.valritor.wordtower2;

import static org.junit.Assert.*;
import org.junit.Test;

public class PuzzleTest extends GameTestCase{
	static c_WordData word(c_PuzzleData p,int i){
		return p.m_wordList.p_Get2(i);
	}

	static c_JSONObject progress(String id){
		return c_ProgressManager.m_getPuzzleProgress(id);
	}

	@Test
	public void typingSolvesWordsAndSpreadsTheirLetters(){
		openLevelList();
		c_PuzzleScene s=openPuzzle(0);
		assertEquals("Farm Friends",s.m_puzzleData.m_title);
		assertEquals(5,s.m_puzzleData.m_cols);
		assertEquals(6,s.m_puzzleData.m_rows);
		// HORSX is wrong: Enter (13) clears the typed text and the selected word stays at status
		// 0.
		type("horsx");
		key(13);
		assertEquals("",s.m_typed);
		assertEquals(0,s.m_selected.m_status);
		// Backspace (8) drops the Z, so the word becomes HORSE, held in capitals.
		type("horsz");
		key(8);
		type("e");
		assertEquals("HORSE",s.m_typed);
		key(13);
		// Solving HORSE sets it to 2 and reveals shared letters: letter 1 of word 1 and letter 0
		// of word 2 become 2, and the selection moves to word 1.
		assertEquals(2,word(s.m_puzzleData,0).m_status);
		assertEquals(2,word(s.m_puzzleData,1).m_letterStatus[1]);
		assertEquals(2,word(s.m_puzzleData,2).m_letterStatus[0]);
		assertSame(word(s.m_puzzleData,1),s.m_selected);
		assertEquals(2,progress("a1").p_GetItem3("s0",0));
		// After restart the solved word, the revealed letter and the selection all come back.
		restart();
		openLevelList();
		c_PuzzleData p=openPuzzle(0).m_puzzleData;
		assertEquals(2,word(p,0).m_status);
		assertEquals(2,word(p,1).m_letterStatus[1]);
		assertSame(word(p,1),scene(c_PuzzleScene.class).m_selected);
	}

	@Test
	public void aSolvedPuzzleOpensTheNextThenTheLevelList(){
		openLevelList();
		openPuzzle(0);
		// Three words solve a1, saved as 2, and a2 opens, saved as 1.
		for(int i=0;i<3;i++){ solveSelected(); }
		settle();
		assertEquals(2,c_ProgressManager.m_getPuzzleStatus(progress("a1")));
		assertEquals("a2",scene(c_PuzzleScene.class).m_puzzleData.m_puzzleConfig.m_id);
		assertEquals(1,c_ProgressManager.m_getPuzzleStatus(progress("a2")));
		// With everything else solved, Escape and reopening the first puzzle should lead to a4,
		// then b1, then, with nothing unsolved, back to the level list with tile 1 complete.
		for(String id:new String[]{"a2","a3","b2","b3","b4"}){ c_ProgressManager.m_markPuzzleAsSolved(id,3); }
		key(27);
		openPuzzle(0);
		for(String id:new String[]{"a4","b1"}){
			c_PuzzleScene s=scene(c_PuzzleScene.class);
			assertEquals(id,s.m_puzzleData.m_puzzleConfig.m_id);
			while(s.m_selected!=null){ solveSelected(); }
			settle();
		}
		scene(c_LevelScene.class);
		assertTrue(tile(1).m_isComplete);
	}

	@Test
	public void aSolvedPuzzleOpenedAgainStartsOver(){
		// Saving a puzzle with both words solved keeps 2 under words and no s0 entry.
		c_PuzzleData p=puzzle("q","Title: t\n* Across\nCAT:1,1:pet\n* Down\nCOW:1,1:moo");
		word(p,0).m_status=2;
		word(p,1).m_status=2;
		p.p_save(true);
		assertEquals(2,progress("q").p_GetItem3("words",0));
		assertFalse(progress("q").m_values.p_Contains("s0"));
		// Parsing it again starts over: status 1, blank letters, and the first word selected once
		// a scene is made.
		p=puzzle("q","Title: t\n* Across\nCAT:1,1:pet\n* Down\nCOW:1,1:moo");
		c_PuzzleScene s=new c_PuzzleScene().m_PuzzleScene_new(p);
		assertEquals(1,p.m_status);
		assertArrayEquals(new int[3],word(p,0).m_letterStatus);
		assertSame(word(p,0),s.m_selected);
	}

	@Test
	public void savingUnsolvedPuzzlesAndReadingProgressBack(){
		// BAD:1:x has no row and is dropped, leaving CAT and COW; a missing hint, as in OX:1,1,
		// gives "".
		c_PuzzleData p=puzzle("q","Title: t\n* Across\nBAD:1:x\nCAT:1,1:pet\n* Down\nCOW:1,1:moo");
		assertEquals(2,p.m_wordList.p_Size());
		assertEquals("1",word(p,1).m_id);
		assertEquals("",word(puzzle("r","* Down\nOX:1,1"),0).m_hint);
		// A puzzle not yet at status 1 saves no progress.
		p.p_save(true);
		assertNull(progress("q"));
		p.m_status=1;
		p.p_save(true);
		assertEquals(1,c_ProgressManager.m_getPuzzleStatus(progress("q")));
		word(p,1).m_letterStatus[2]=1;
		word(p,1).m_status=2;
		// p_save2 saves after one word changes. Read back, COW is solved with its third letter at
		// 1, and CAT's first letter is 2: the C it shares with COW at cell 1,1.
		p.p_save2(word(p,1),true);
		c_ProgressManager.m_state=null;
		p=puzzle("q","Title: t\n* Across\nCAT:1,1:pet\n* Down\nCOW:1,1:moo");
		assertEquals(1,p.m_status);
		assertEquals(2,word(p,1).m_status);
		assertArrayEquals(new int[]{2,0,0},word(p,0).m_letterStatus);
		assertEquals(1,word(p,1).m_letterStatus[2]);
	}

	@Test
	public void lettersSpreadWithinTheRevealPercentage(){
		c_PuzzleData p=puzzle("q","Title: t\n* Across\nABCDEFG:1,1:a\nGECAXXXXXX:1,3:b\n* Down\nGFEDCBA:12,1:c");
		word(p,0).m_status=2;
		word(p,1).m_letterStatus[3]=1;
		word(p,1).m_letterStatus[4]=2;
		// The cap is 10*0.3 less the one already revealed: C and E, not G; the guessed A stays.
		p.p_revealLettersFrom(word(p,0),true);
		assertArrayEquals(new int[]{0,2,2,1,2,0,0,0,0,0},word(p,1).m_letterStatus);
		// The down word gets no letters, and the puzzle is saved as 1.
		assertArrayEquals(new int[7],word(p,2).m_letterStatus);
		assertEquals(1,c_ProgressManager.m_getPuzzleStatus(progress("q")));
	}

	@Test
	public void nextUnsolvedWordWrapsThenTakesEitherDirection(){
		// Coordinates are shifted so the smallest becomes 1: CAT at 3,4 moves to 1,1. The grid
		// spans cols 3 to 6 (OX ends at col 6), so 4, and rows 4 to 6 (COW), so 3.
		c_PuzzleData p=puzzle("q","Title: t\n* Across\nCAT:3,4:a\nOX:5,6:b\n* Down\nCOW:3,4:c");
		assertEquals(1,word(p,0).m_col);
		assertEquals(1,word(p,0).m_row);
		assertEquals(4,p.m_cols);
		assertEquals(3,p.m_rows);
		// The search runs forward in list order and wraps: after OX comes CAT, with CAT solved it
		// reaches COW in the other direction, and with all solved it gives null.
		assertSame(word(p,1),p.p_getFirstUnsolvedWordAfter(word(p,0),true));
		assertSame(word(p,0),p.p_getFirstUnsolvedWordAfter(word(p,1),true));
		word(p,0).m_status=2;
		assertSame(word(p,2),p.p_getFirstUnsolvedWordAfter(word(p,1),true));
		word(p,2).m_status=2;
		word(p,1).m_status=2;
		assertNull(p.p_getFirstUnsolvedWordAfter(word(p,1),true));
	}
}
