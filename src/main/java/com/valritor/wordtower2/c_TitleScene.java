/*
 * Builds a title, three buttons and at most one dialog, then routes each frame's input. An open
 * dialog takes all of it, back ends the app, and otherwise a touch is matched to a button. The
 * rate and reset dialogs report back through p_onButtonPressed, because this scene is their
 * c_IDialogCallback.
 */
package com.valritor.wordtower2;

/**
 * The first scene: play opens the level list, rate and reset open their dialogs, back ends the
 * app.
 */
class c_TitleScene extends c_Scene implements c_IDialogCallback{
	c_RoundedButton[] m_buttons;
	c_Popup m_dialog;
	public c_TitleScene(){
		m_buttons=null;
		m_dialog=null;
	}
	public final c_TitleScene m_TitleScene_new(){
		super.m_Scene_new();
		p_setColor2(new int[]{44,62,80});
		// The scale stretches "WORD TOWER" to 80% of the screen width, whatever the font's own
		// width is.
		c_Label t_title=new c_Label().m_Label_new("WORD TOWER",bb_.g_thinFont,p_width()*0.8f/bb_.g_thinFont.p_GetTxtWidth("WORD TOWER"),1,false,false,0.0f,0.0f,"");
		t_title.p_setPosition(p_width()*0.5f,p_height()*0.25f);
		p_addChild(t_title);
		String[] t_texts=new String[]{c_UIText.m_play[bb_director.g_uiLanguageId],c_UIText.m_rate[bb_director.g_uiLanguageId],c_UIText.m_reset[bb_director.g_uiLanguageId]};
		int[][] t_colors=new int[][]{c_ImageManager.m_COLOR_D_GREEN,c_ImageManager.m_COLOR_D_RED,c_UIGraphics.m_COLOR_GREY_192};
		m_buttons=new c_RoundedButton[3];
		for(int t_i=0;t_i<3;t_i=t_i+1){
			m_buttons[t_i]=new c_RoundedButton().m_RoundedButton_new((int)(p_width()*0.6f),(int)(p_height()*0.08f),t_texts[t_i],bb_.g_thinFont,bb_std_lang.emptyIntArray,t_colors[t_i],bb_std_lang.emptyIntArray,0.2f,0.6f);
			// Buttons are 8% of the height tall and centred at 50%, 62% and 74% of it, which
			// leaves a 4% gap between them.
			m_buttons[t_i].p_setPosition(p_width()*0.5f,p_height()*(0.5f+0.12f*t_i));
			p_addChild(m_buttons[t_i]);
		}
		return this;
	}
	public final boolean p_receiveInput(){
		// While a dialog is visible, neither the back key nor the scene's buttons are checked, so
		// taps cannot reach the scene behind it.
		if(m_dialog!=null && m_dialog.p_visible()){
			return m_dialog.p_receiveInput();
		}
		if(bb_director.g_activity.p_isBackPressed(false)){
			bb_app.g_EndApp();
			return true;
		}
		// With no touch hit this frame, input is left unhandled.
		if(bb_input.g_TouchHit(0)==0){
			return false;
		}
		float t_x=bb_input.g_TouchX(0);
		float t_y=bb_input.g_TouchY(0);
		if(m_buttons[0].p_containsPoint(t_x,t_y)){
			bb_director.g_replaceScene(new c_LevelScene().m_LevelScene_new(),true,true);
		}else if(m_buttons[1].p_containsPoint(t_x,t_y)){
			p_showDialog(new c_RateUsDialog().m_RateUsDialog_new(p_width()*0.85f,p_height()*0.45f,c_UIText.m_getCoins[bb_director.g_uiLanguageId],this));
		}else if(m_buttons[2].p_containsPoint(t_x,t_y)){
			p_showDialog(new c_ResetDialog().m_ResetDialog_new(p_width()*0.85f,p_height()*0.35f,c_UIText.m_reset[bb_director.g_uiLanguageId],this));
		}else{
			return false;
		}
		return true;
	}
	public final void p_showDialog(c_Popup t_dialog){
		// The previous dialog is removed before the new one is added, so the scene never holds two
		// dialogs.
		if(m_dialog!=null){
			m_children.p_Remove(m_dialog);
		}
		m_dialog=t_dialog;
		m_dialog.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild2(m_dialog,10);
		m_dialog.p_show(true);
	}
	/**
	 * Rate (0) opens the store page, and in mode 0 gives the rating coins once. Reset (0) erases
	 * all puzzle progress.
	 */
	public final void p_onButtonPressed(c_Popup t_popup,int t_buttonIndex){
		// Only button 0 acts. One callback serves both dialogs and tells them apart by type, so
		// any popup other than c_RateUsDialog that reports 0 resets progress.
		if(t_buttonIndex!=0){
			return;
		}
		if(bb_std_lang.as(c_RateUsDialog.class,t_popup)!=null){
			// The store id is the SKU prefix with its last character cut off.
			bb_app.g_OpenUrl("market://details?id="+bb_std_lang.slice(bb_.g_currencyManager.p_SKUPrefix(),0,-1));
			// Mode 0 means no reward has been given yet. Switching to 1 and recording "rating" in
			// the state makes the coins a one-time gift.
			if(bb_.g_ratingInvitationMode==0){
				bb_.g_ratingInvitationMode=1;
				c_ProgressManager.m_getState().p_AddPrim("rating",1);
				bb_.g_currencyManager.p_addCoins(c_BonusManager.m_COINS_FOR_RATING);
			}
		}else{
			c_ProgressManager.m_resetProgress();
		}
	}
}
