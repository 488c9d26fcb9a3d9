package com.valritor.wordtower2;

/**
 * A dialog box centred on its position, with its title at the top. Back closes it and tells the
 * callback button -1.
 */
class c_Popup extends c_Node2d{
	c_Label m_headerLabel;
	c_IDialogCallback m_callback;
	public c_Popup(){
		m_headerLabel=null;
		m_callback=null;
	}
	public final c_Popup m_Popup_new(float t_w,float t_h,String t_title,c_IDialogCallback t_callback){
		super.m_Node2d_new();
		p_setSize(t_w,t_h,true,true);
		p_setColor2(c_UIGraphics.m_COLOR_WHITE);
		m_callback=t_callback;
		m_headerLabel=new c_Label().m_Label_new(t_title,bb_.g_thinFont,t_h*0.09f/bb_.g_thinFont.p_GetFontHeight(),1,false,false,0.0f,t_w*0.9f,"");
		m_headerLabel.p_setPosition(t_w*0.5f,t_h*0.1f);
		m_headerLabel.p_setColor2(c_ImageManager.m_COLOR_D_RED);
		p_addChild(m_headerLabel);
		return this;
	}
	public final c_Popup m_Popup_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_show(boolean t_visible){
		p_visible2(t_visible);
	}
	public boolean p_receiveInput(){
		if(bb_director.g_activity.p_isBackPressed(true)){
			p_show(false);
			m_callback.p_onButtonPressed(this,-1);
			return true;
		}
		return false;
	}
	/**
	 * Index of the button under a new touch, or -1.
	 */
	public final int p_touchedButton(c_RoundedButton[] t_buttons){
		if(bb_input.g_TouchHit(0)!=0){
			for(int t_i=0;t_i<t_buttons.length;t_i=t_i+1){
				if(t_buttons[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					return t_i;
				}
			}
		}
		return -1;
	}
	/**
	 * Hides the popup, before the callback so that it can show another dialog, and tells the
	 * callback which button closed it (-1 for close).
	 */
	public final boolean p_close(int t_buttonIndex){
		bb_director.g_soundManager.p_playSound(0,-1,1.0f);
		p_show(false);
		m_callback.p_onButtonPressed(this,t_buttonIndex);
		return true;
	}
}
