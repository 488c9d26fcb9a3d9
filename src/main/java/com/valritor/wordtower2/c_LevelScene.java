/*
 * Builds the level-selection screen: a background scaled to cover the screen, a header, a clipped
 * carousel of level tiles and a hidden coin purchase dialog. Input goes first to the base scene,
 * then to whichever popup or dialog is visible, then to the back keys, the carousel and the
 * header. Tapping an unlocked tile starts an async puzzle load, and m_isDownloading blocks further
 * taps until the puzzle manager calls back. A loaded puzzle opens the puzzle scene, while a
 * download error shows a toast. Purchase results come back through the listener and reuse one
 * message popup over a dimming shade.
 */
package com.valritor.wordtower2;

class c_LevelScene extends c_Scene implements c_ICarouselCallback, c_IPuzzleManagerCallback, c_ICoinCounterCallback, c_IDialogCallback, c_IPurchaseListener{
	c_HeaderArea m_headerArea;
	c_Carousel m_levelList;
	/**
	 * Palette index for the next tile added, kept across calls so colours continue in sequence
	 * when more levels are appended.
	 */
	int m_bgColorIndex;
	/**
	 * Side for the next tile's number, flipped after each tile so tiles alternate, and kept across
	 * calls like the colour index.
	 */
	boolean m_isLeftTile;
	c_PurchaseDialog m_coinPurchaseDialog;
	c_TextPopup m_msgPopup;
	c_SpinDialog m_spinDialog;
	c_PurchaseDialog m_tokenPurchaseDialog;
	/**
	 * Set when a tile starts a load and cleared by the load or error callback; while it is set,
	 * further tile taps are ignored.
	 */
	boolean m_isDownloading;
	c_Shade m_dlgShade;
	c_Toast m_toast;
	/**
	 * Static, so the index of the last tapped level outlives this scene instance.
	 */
	static int m_lastPlayedLevel;
	public c_LevelScene(){
		m_headerArea=null;
		m_levelList=null;
		m_bgColorIndex=0;
		m_isLeftTile=true;
		m_coinPurchaseDialog=null;
		m_msgPopup=null;
		m_spinDialog=null;
		m_tokenPurchaseDialog=null;
		m_isDownloading=false;
		m_dlgShade=null;
		m_toast=null;
	}
	public final c_LevelScene m_LevelScene_new(){
		super.m_Scene_new();
		c_Image t_bgImg=bb_director.g_imagePool.p_getCached("images/bg.png","",1,c_Image.m_DefaultFlags);
		c_Sprite t_bgSprite=new c_Sprite().m_Sprite_new(t_bgImg);
		// Scales by the larger ratio so the image covers the whole screen and crops the other
		// axis; e.g. a 1080x1920 screen and a 1000x1000 image give max(1.92, 1.08) = 1.92.
		t_bgSprite.p_resizeBy2(bb_math.g_Max2(p_height()/t_bgSprite.p_height(),p_width()/t_bgSprite.p_width()),true,true);
		t_bgSprite.p_setAnchorPoint(0.5f,1.0f);
		t_bgSprite.p_setPosition(p_width()*0.5f,p_height());
		p_addChild(t_bgSprite);
		m_headerArea=new c_HeaderArea().m_HeaderArea_new(p_width(),p_safeHeight()*0.065f,this);
		m_headerArea.p_setAnchorPoint(0.0f,0.0f);
		m_headerArea.p_setPosition(0.0f,p_safeTopY());
		p_addChild2(m_headerArea,1);
		// The carousel is three 0.16-safe-height tiles wide at most, capped at 95% of the screen
		// width.
		float t_width=bb_math.g_Min2(p_safeHeight()*0.16f*3.0f,p_width()*0.95f);
		m_levelList=(new c_Carousel().m_Carousel_new(0,this,t_width,p_safeHeight()-m_headerArea.p_height(),true));
		m_levelList.m_useScissor=true;
		m_levelList.p_setAnchorPoint(0.5f,0.0f);
		m_levelList.p_setPosition(p_width()*0.5f,p_safeTopY()+m_headerArea.p_height());
		p_addChild(m_levelList);
		// Tiles must exist before the initial scroll can look for the first locked or unfinished
		// one.
		p_addTilesToCarousel();
		p_setInitialScrollPosition();
		// Created hidden at z-order 12, above the shade at 8, so it draws over the dimmed screen.
		m_coinPurchaseDialog=(new c_PurchaseDialog().m_PurchaseDialog_new(p_safeHeight()*0.45f,p_safeHeight()*0.45f,c_UIText.m_getCoins[bb_director.g_uiLanguageId],0,this,false));
		m_coinPurchaseDialog.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
		m_coinPurchaseDialog.p_visible2(false);
		p_addChild2(m_coinPurchaseDialog,12);
		return this;
	}
	public final boolean p_onResume(){
		m_headerArea.p_onResume();
		return true;
	}
	public final void p_exitScene(){
		c_TitleScene t_titleScreen=new c_TitleScene().m_TitleScene_new();
		bb_director.g_replaceScene(t_titleScreen,true,true);
	}
	/**
	 * Returns true once some element has taken the input. While a popup is visible it takes all
	 * input, checked in the order message, spin, token, coin, so no lower layer sees the tap.
	 */
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		if(m_msgPopup!=null && m_msgPopup.p_visible()){
			return m_msgPopup.p_receiveInput();
		}
		if(m_spinDialog!=null && m_spinDialog.p_visible()){
			return m_spinDialog.p_receiveInput();
		}
		if(m_tokenPurchaseDialog!=null && m_tokenPurchaseDialog.p_visible()){
			return m_tokenPurchaseDialog.p_receiveInput();
		}
		if(m_coinPurchaseDialog!=null && m_coinPurchaseDialog.p_visible()){
			return m_coinPurchaseDialog.p_receiveInput();
		}
		// Escape, joystick back or the device back button leave the scene
		if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false)){
			p_exitScene();
			return true;
		}
		if(m_levelList.p_receiveInput()){
			return true;
		}
		// The header is asked only on a fresh touch, and only after the carousel has declined the
		// input.
		if(bb_input.g_TouchHit(0)!=0){
			if(m_headerArea.p_receiveInput()){
				return true;
			}
		}
		return false;
	}
	public final void p_addTilesToCarousel(){
		// Starts at the current tile count, so a repeat call appends tiles only for newly added
		// levels and does nothing if there are none.
		for(int t_i=m_levelList.m_tiles.p_Size();t_i<bb_.g_puzzleManager.p_getLevelCount();t_i=t_i+1){
			m_bgColorIndex=bb_utilities.g_wrapNumber(m_bgColorIndex,0,bb_std_lang.length(c_ImageManager.m_PALETTE)-1);
			// Each tile is a third as tall as the carousel is wide.
			c_LevelTile t_item=(new c_LevelTile().m_LevelTile_new(t_i,m_levelList.p_width(),m_levelList.p_width()/3.0f,c_ImageManager.m_PALETTE[m_bgColorIndex],m_isLeftTile));
			m_levelList.p_addTile(t_item);
			m_isLeftTile=!m_isLeftTile;
			m_bgColorIndex=bb_utilities.g_wrapNumber(m_bgColorIndex+1,0,bb_std_lang.length(c_ImageManager.m_PALETTE)-1);
		}
	}
	/**
	 * Scrolls only when the tile's bottom edge lies below the safe area, lowering the scroll
	 * position by the overflow; e.g. a bottom at 1200 with the safe bottom at 1000 lowers it by
	 * 200.
	 */
	public final void p_scrollToTile(c_LevelTile t_tile){
		c_Point t_bottomLeft=t_tile.p_toScene(0.0f,t_tile.p_height());
		if(t_bottomLeft.m_y>p_safeBottomY()){
			m_levelList.p_setScrollPosition(m_levelList.p_getScrollPosition()-(t_bottomLeft.m_y-p_safeBottomY()));
		}
	}
	/**
	 * Locked tiles and taps made during a pending load are ignored; the flag, sound and remembered
	 * level are set only when the tile reports that it started a load.
	 */
	public final void p_onCarouselTileTap(int t_tileIndex,c_Node2d t_tile,float t_localX,float t_localY){
		c_LevelTile t_selectedTile=bb_std_lang.as(c_LevelTile.class,t_tile);
		if(!t_selectedTile.m_isLocked){
			if(!m_isDownloading && t_selectedTile.p_processTouchAt(t_localX,t_localY)){
				m_isDownloading=true;
				bb_director.g_soundManager.p_playSound(0,-1,1.0f);
				m_lastPlayedLevel=t_selectedTile.m_index;
			}
		}
	}
	public final void p_updateTokenLabels(){
		for(int t_i=0;t_i<m_levelList.m_tiles.p_Size();t_i=t_i+1){
			c_LevelTile t_tile=bb_std_lang.as(c_LevelTile.class,m_levelList.m_tiles.p_Get2(t_i));
			t_tile.p_updateTokenLabels();
		}
	}
	/**
	 * Existing tiles refresh their token labels before new tiles are appended, then the scroll is
	 * set again.
	 */
	public final void p_onLevelsAdded(){
		p_updateTokenLabels();
		p_addTilesToCarousel();
		p_setInitialScrollPosition();
	}
	/**
	 * Scrolls to the first locked tile or, if none is locked, to the last tile when that one is
	 * not complete; otherwise the scroll is left unchanged.
	 */
	public final void p_setInitialScrollPosition(){
		for(int t_i=0;t_i<m_levelList.m_tiles.p_Size();t_i=t_i+1){
			c_LevelTile t_tile=bb_std_lang.as(c_LevelTile.class,m_levelList.p_getTile(t_i));
			if(t_tile.m_isLocked){
				p_scrollToTile(t_tile);
				break;
			}
			if(t_i==m_levelList.m_tiles.p_Size()-1 && !t_tile.m_isComplete){
				p_scrollToTile(t_tile);
				break;
			}
		}
	}
	/**
	 * Each tile clears only its own pending icon, so calling this on every tile removes whichever
	 * spinner is showing.
	 */
	public final void p_removeDownloadSpinner(){
		for(int t_i=0;t_i<m_levelList.m_tiles.p_Size();t_i=t_i+1){
			c_LevelTile t_tile=bb_std_lang.as(c_LevelTile.class,m_levelList.m_tiles.p_Get2(t_i));
			t_tile.p_removeSpinner();
		}
	}
	public final void p_onPuzzleLoaded(c_PuzzleData t_puzzleData){
		m_isDownloading=false;
		p_removeDownloadSpinner();
		// Status 0 is moved to 1 and saved before the puzzle scene opens; other statuses are left
		// as they are.
		if(t_puzzleData.m_status==0){
			t_puzzleData.m_status=1;
			t_puzzleData.p_save(true);
		}
		c_PuzzleScene t_puzzleScene=new c_PuzzleScene().m_PuzzleScene_new(t_puzzleData);
		bb_director.g_replaceScene(t_puzzleScene,true,true);
	}
	/**
	 * Only currency 0 has a dialog here; other values do nothing.
	 */
	public final void p_showPurchaseDialog(int t_currency){
		if(t_currency==0){
			p_showDialogShade(true);
			m_coinPurchaseDialog.p_show(true);
		}
	}
	public final void p_initPurchaseRequest(int t_productIndex,int t_currency){
		String t_sku=bb_.g_currencyManager.p_getSku(t_currency,t_productIndex);
		bb_purchasemanager.g_purchaseManager.p_sendPurchaseRequest(t_sku);
	}
	public final void p_onButtonPressed(c_Popup t_popup,int t_buttonIndex){
		// The shade goes with the closed dialog; a popup shown later brings it back.
		m_dlgShade.p_visible2(false);
		// A negative button index starts no purchase; only the coin dialog's buttons map to a
		// product index.
		if(t_popup==m_coinPurchaseDialog && t_buttonIndex>=0){
			p_initPurchaseRequest(t_buttonIndex,0);
		}
	}
	public final void p_showDialogShade(boolean t_tween){
		// The shade is built on first use at z-order 8, below the dialogs, sized to the full
		// screen and hidden so show can tween it in.
		if(m_dlgShade==null){
			m_dlgShade=(new c_Shade().m_Shade_new(true));
			m_dlgShade.p_setSize(p_width(),p_height(),true,true);
			m_dlgShade.p_setPosition(p_width()*0.5f,p_height()*0.5f);
			p_addChild2(m_dlgShade,8);
			m_dlgShade.p_visible2(false);
		}
		m_dlgShade.p_show(t_tween);
	}
	/**
	 * Reuses the given popup by changing its text, or builds one when null; callers keep the
	 * returned popup, as m_msgPopup does, so later calls reuse it.
	 */
	public final c_TextPopup p_showPopup(c_TextPopup t_popup,String t_title,String t_msg,int t_zorder){
		if(t_popup!=null){
			t_popup.p_setMsg(t_title,t_msg);
		}else{
			t_popup=(new c_TextPopup().m_TextPopup_new(p_safeHeight()*0.4f,p_safeHeight()*0.3f,t_title,t_msg,this,0.035f));
			t_popup.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
			t_popup.p_visible2(false);
			p_addChild2(t_popup,t_zorder);
		}
		p_showDialogShade(true);
		t_popup.p_show(true);
		return t_popup;
	}
	/**
	 * Status 0 shows success and updates the coin balance, 2 and 3 show the cancelled title with
	 * their own message, 1 shows nothing, and any other status shows the error title with message
	 * 4.
	 */
	public final void p_onPurchaseComplete(int t_status,c_Product t_product,int t_errorCode,String t_errorMsg){
		if(t_status==0){
			m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_success[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_status],15);
			m_headerArea.p_updateBalance(bb_.g_currencyManager.p_getBalance(0),0);
		}else{
			if(t_status==3){
				m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_status],15);
			}else{
				if(t_status!=1){
					if(t_status==2){
						m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_status],15);
					}else{
						m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_error[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][4],15);
					}
				}
			}
		}
	}
	public final void p_onRestorePurchasesComplete(int t_status,c_Product[] t_products){
	}
	/**
	 * Clears the download flag and spinner so tiles take taps again, then shows a toast built on
	 * the first error and reused after that.
	 */
	public final void p_onDownloadError(){
		m_isDownloading=false;
		p_removeDownloadSpinner();
		if(m_toast==null){
			m_toast=(new c_Toast().m_Toast_new(c_TextManager.m_downloadFailed[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,c_UIGraphics.m_COLOR_WHITE,c_ImageManager.m_COLOR_D_RED,0.9f));
		}
		m_toast.p_show2(3.0f);
	}
}
