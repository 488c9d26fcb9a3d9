/*
 * Checks the coin store, the rating bonus and the progress reset as reached from the title and
 * level scenes. Purchases go through c_Billing, which answers on an async-event update with status
 * 3 unless m_paid is set, so cases call settle() before reading the popup. Balances are read for
 * currency 0 from bb_.g_currencyManager, and restart() checks what persists.
 */
package com.valritor.wordtower2;

import static org.junit.Assert.*;
import org.junit.Test;

public class StoreTest extends GameTestCase{
	static String msg(int i){
		return c_UIText.m_iapMsg[0][i];
	}

	@Test
	public void buyingCoinsIsAnsweredUnpaid(){
		c_LevelScene s=openLevelList();
		tap(s.m_headerArea.m_coinCounter);
		assertTrue(s.m_coinPurchaseDialog.p_visible());
		assertTrue(s.m_dlgShade.p_visible());
		// The unpaid answer should give the cancelled header with message 3 and no coins; the
		// shade goes only after the popup's button.
		tap(s.m_coinPurchaseDialog.m_buttons[1]);
		settle();
		assertFalse(s.m_coinPurchaseDialog.p_visible());
		assertTrue(s.m_msgPopup.p_visible());
		assertTrue(s.m_dlgShade.p_visible());
		assertEquals(c_UIText.m_cancelled[0],s.m_msgPopup.m_headerLabel.m_text);
		assertEquals(msg(3),s.m_msgPopup.m_msgLabel.m_text);
		tap(s.m_msgPopup.m_buttons[0]);
		assertFalse(s.m_dlgShade.p_visible());
		assertEquals(0,bb_.g_currencyManager.p_getBalance(0));
	}

	@Test
	public void aPaidPurchaseAddsItsCoins(){
		// With m_paid, billing answers status 0; button 2 should add 600 coins, shown in the
		// header and kept over a restart.
		c_Billing.m_paid=true;
		c_LevelScene s=openLevelList();
		tap(s.m_headerArea.m_coinCounter);
		tap(s.m_coinPurchaseDialog.m_buttons[2]);
		settle();
		assertEquals(600,bb_.g_currencyManager.p_getBalance(0));
		assertEquals(c_UIText.m_success[0],s.m_msgPopup.m_headerLabel.m_text);
		assertEquals("600",s.m_headerArea.m_balanceLabel.m_text);
		restart();
		assertEquals(600,bb_.g_currencyManager.p_getBalance(0));
	}

	@Test
	public void closingTheCoinDialogSendsNothing(){
		c_LevelScene s=openLevelList();
		tap(s.m_headerArea.m_coinCounter);
		// Escape and button 3 both close the dialog; button 3 registers no billing source and
		// makes no popup.
		key(27);
		assertFalse(s.m_coinPurchaseDialog.p_visible());
		scene(c_LevelScene.class);
		tap(s.m_headerArea.m_coinCounter);
		tap(s.m_coinPurchaseDialog.m_buttons[3]);
		assertTrue(bb_asyncevent.g_sources.isEmpty());
		assertNull(s.m_msgPopup);
	}

	@Test
	public void everyPurchaseStatusShowsItsMessage(){
		c_LevelScene s=openLevelList();
		// Status 1 shows no popup, 2 the cancelled header with message 2, -1 the error header with
		// message 4.
		String[][] expected={null,{c_UIText.m_cancelled[0],msg(2)},{c_UIText.m_error[0],msg(4)}};
		int[] statuses={1,2,-1};
		for(int i=0;i<statuses.length;i++){
			s.m_msgPopup=null;
			s.p_onPurchaseComplete(statuses[i],new c_Product("x"),0,"");
			if(expected[i]==null){
				assertNull(s.m_msgPopup);
			}else{
				assertEquals(expected[i][0],s.m_msgPopup.m_headerLabel.m_text);
				assertEquals(expected[i][1],s.m_msgPopup.m_msgLabel.m_text);
			}
		}
	}

	@Test
	public void ratingGivesItsCoinsOnce(){
		c_TitleScene t=scene(c_TitleScene.class);
		tap(t.m_buttons[1]);
		c_RateUsDialog d=(c_RateUsDialog)t.m_dialog;
		assertTrue(d.m_helpLabel.m_text.contains(String.valueOf(c_BonusManager.m_COINS_FOR_RATING)));
		// Button 1 closes the rating dialog with no coins; button 0 then grants COINS_FOR_RATING.
		tap(d.m_buttons[1]);
		assertFalse(d.p_visible());
		assertEquals(0,bb_.g_currencyManager.p_getBalance(0));
		tap(t.m_buttons[1]);
		tap(((c_RateUsDialog)t.m_dialog).m_buttons[0]);
		assertEquals(c_BonusManager.m_COINS_FOR_RATING,bb_.g_currencyManager.p_getBalance(0));
		// After restart the text ends with the free invitation and button 0 adds nothing, so the
		// bonus is paid once.
		restart();
		t=scene(c_TitleScene.class);
		tap(t.m_buttons[1]);
		d=(c_RateUsDialog)t.m_dialog;
		assertTrue(d.m_helpLabel.m_text.endsWith(c_UIText.m_rateInvitationFree[0]));
		assertEquals(c_UIText.m_rate[0],d.m_headerLabel.m_text);
		tap(d.m_buttons[0]);
		assertEquals(c_BonusManager.m_COINS_FOR_RATING,bb_.g_currencyManager.p_getBalance(0));
	}

	@Test
	public void resetErasesProgressAndCancelKeepsIt(){
		for(String id:new String[]{"a1","a2","a3","a4"}){ c_ProgressManager.m_markPuzzleAsSolved(id,3); }
		c_ProgressManager.m_saveData();
		// Reset button 1 keeps a1 at 2 over a restart; button 0 then erases it to 0, and tile 1 is
		// locked again.
		for(int button=1;button>=0;button--){
			c_TitleScene t=scene(c_TitleScene.class);
			tap(t.m_buttons[2]);
			tap(((c_ResetDialog)t.m_dialog).m_buttons[button]);
			restart();
			assertEquals(button==1 ? 2 : 0,c_ProgressManager.m_getPuzzleStatus(c_ProgressManager.m_getPuzzleProgress("a1")));
		}
		openLevelList();
		assertTrue(tile(1).m_isLocked);
	}
}
