/*
 * Builds a grey bar with a coin counter at its right end, made of a yellow disc and a balance
 * label. The balance is read from the currency manager when the bar is built and again whenever
 * the owner calls p_onResume.
 */
package com.valritor.wordtower2;

/**
 * The bar above the level list with the coin counter, which opens the coin dialog when tapped.
 */
class c_HeaderArea extends c_Node2d{
	c_ICoinCounterCallback m_callback;
	c_Node2d m_coinCounter;
	c_Label m_balanceLabel;
	public c_HeaderArea(){
		m_callback=null;
		m_coinCounter=null;
		m_balanceLabel=null;
	}
	public final c_HeaderArea m_HeaderArea_new(float t_w,float t_h,c_ICoinCounterCallback t_callback){
		super.m_Node2d_new();
		p_setSize(t_w,t_h,true,true);
		p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		m_callback=t_callback;
		m_coinCounter=new c_Node2d().m_Node2d_new();
		// Three bar heights wide; anchoring at the top-right and placing at x = t_w pins it to the
		// bar's right edge.
		m_coinCounter.p_setSize(t_h*3.0f,t_h,true,true);
		m_coinCounter.p_setAnchorPoint(1.0f,0.0f);
		m_coinCounter.p_setPosition(t_w,0.0f);
		p_addChild(m_coinCounter);
		c_Node2d t_coin=new c_Node2d().m_Node2d_new();
		t_coin.p_setColor2(new int[]{241,196,15});
		t_coin.m_isOval=true;
		t_coin.p_setSize(t_h*0.6f,t_h*0.6f,true,true);
		t_coin.p_setPosition(t_h*0.5f,t_h*0.5f);
		m_coinCounter.p_addChild(t_coin);
		// Scaled so the text is half the bar height; g_smallFont must be loaded before this runs.
		m_balanceLabel=new c_Label().m_Label_new("",bb_uigraphics.g_smallFont,t_h*0.5f/bb_uigraphics.g_smallFont.p_GetFontHeight(),0,false,false,0.0f,0.0f,"");
		m_balanceLabel.p_setAnchorPoint(0.0f,0.5f);
		m_balanceLabel.p_setPosition(t_h,t_h*0.5f);
		m_coinCounter.p_addChild(m_balanceLabel);
		// Fills the label at once, so bb_.g_currencyManager must already exist.
		p_onResume();
		return this;
	}
	public final void p_onResume(){
		p_updateBalance(bb_.g_currencyManager.p_getBalance(0),0);
	}
	public final void p_updateBalance(int t_balance,int t_currency){
		m_balanceLabel.p_setText2(String.valueOf(t_balance),"");
	}
	public final boolean p_receiveInput(){
		// Any other touch returns false and is left to the caller.
		if(bb_input.g_TouchHit(0)!=0 && m_coinCounter.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
			m_callback.p_showPurchaseDialog(0);
			return true;
		}
		return false;
	}
}
