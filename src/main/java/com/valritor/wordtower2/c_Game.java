package com.valritor.wordtower2;

/**
 * The game's app: loads fonts, progress and coins, creates the managers and shows the title scene.
 */
class c_Game extends c_App{
	int m_lastUpdate;
	public c_Game(){
		m_lastUpdate=0;
	}
	public final c_Game m_Game_new(){
		super.m_App_new();
		return this;
	}
	public final int p_OnCreate(){
		bb_app.g_SetUpdateRate(60);
		bb_.g_thinFont=bb_director.g_fontPool.p_getCached3("fonts/thin/thin_48.txt","",null);
		bb_uigraphics.g_smallFont=bb_director.g_fontPool.p_getCached3("fonts/small/small_32.txt","",null);
		bb_.g_ratingInvitationMode=c_ProgressManager.m_getState().p_GetItem3("rating",0);
		bb_.g_currencyManager=new c_CurrencyManager().m_CurrencyManager_new();
		bb_purchasemanager.g_purchaseManager=new c_PurchaseManager().m_PurchaseManager_new();
		bb_.g_puzzleManager=new c_PuzzleManager().m_PuzzleManager_new();
		bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),false,false);
		m_lastUpdate=bb_app.g_Millisecs();
		return 0;
	}
	public final int p_OnUpdate(){
		bb_asyncevent.g_UpdateAsyncEvents();
		int t_now=bb_app.g_Millisecs();
		c_Scene t_scene=bb_director.g_activeScene;
		t_scene.p_receiveInput();
		// Actions run on the scene that was active when the frame began.
		t_scene.p_updateActions(t_now-m_lastUpdate);
		m_lastUpdate=t_now;
		return 0;
	}
	public final int p_OnRender(){
		bb_graphics.g_Cls(0,0,0);
		bb_director.g_activeScene.p_render();
		return 0;
	}
	public final int p_OnResume(){
		bb_director.g_activeScene.p_onResume();
		return 0;
	}
}
