/*
 * Holds the shared managers and font, and starts up: builds a c_Game, then calls the app's
 * OnCreate.
 */
package com.valritor.wordtower2;

class bb_{
	static c_CurrencyManager g_currencyManager;
	static c_PuzzleManager g_puzzleManager;
	static c_BitmapFont g_thinFont;
	static int g_ratingInvitationMode;
	public static int bbMain(){
		new c_Game().m_Game_new();
		bb_app.g_app.p_OnCreate();
		return 0;
	}
}
