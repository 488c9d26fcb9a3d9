/*
 * Static text tables, each indexed by bb_director.g_uiLanguageId. Every table holds one entry, so
 * id 0 is the only index that finds text. The file also holds c_TextManager, with a
 * download-failure text, and bb_manager_text, whose font height multiplier of 1 leaves heights
 * unchanged.
 */
package com.valritor.wordtower2;

/**
 * Interface texts, one entry per UI language (bb_director.g_uiLanguageId).
 */
class c_UIText{
	static String[] m_play=new String[]{"Play"};
	static String[] m_getCoins=new String[]{"Get coins"};
	static String[] m_success=new String[]{"Thank you!"};
	static String[] m_cancelled=new String[]{"Cancelled"};
	static String[] m_error=new String[]{"Error"};
	// Indexed by purchase status: 0 paid, 1 pending, 2 not completed, 3 cancelled, 4 error.
	static String[][] m_iapMsg=new String[][]{{"Your coins have been added.","","The purchase was not completed.","The purchase was cancelled.","The purchase failed. Please try again later."}};
	static String[] m_rateInvitationStart=new String[]{"Do you enjoy the game? "};
	static String[] m_rateInvitationWithCoins=new String[]{"Rate it and get {0} coins!"};
	static String[] m_rateInvitationFree=new String[]{"Please take a moment to rate it."};
	static String[] m_rate=new String[]{"Rate"};
	static String[] m_close=new String[]{"Close"};
	static String[] m_eraseWarning=new String[]{"All your progress will be erased."};
	static String[] m_reset=new String[]{"Reset"};
	static String[] m_cancel=new String[]{"Cancel"};
}
class c_TextManager{
	static String[] m_downloadFailed=new String[]{"Download failed"};
}
class bb_manager_text{
	static float g_FONT_HEIGHT_MULTIPLIER=1.0f;
}
