/*
 * Builds a label on a coloured box. On its first show the toast attaches itself to the active
 * scene, and p_render hides it once the time set by p_show2 has passed; later shows only move the
 * deadline.
 */
package com.valritor.wordtower2;

/**
 * A short message near the bottom of the active scene, hidden again after the given time.
 */
class c_Toast extends c_Node2d{
	c_Label m_label;
	int m_hideAt;
	public c_Toast(){
		m_label=null;
		m_hideAt=0;
	}
	public final c_Toast m_Toast_new(String t_text,c_BitmapFont t_font,int[] t_textColor,int[] t_bgColor,float t_widthFactor){
		super.m_Node2d_new();
		float t_w=bb_app.g_DeviceWidth()*t_widthFactor;
		m_label=new c_Label().m_Label_new(t_text,t_font,1.0f,1,false,false,t_w*0.9f,t_w*0.9f,"");
		m_label.p_setColor2(t_textColor);
		// The box is 1.6 label heights tall, leaving 0.3 of a label height above and below the
		// text.
		p_setSize(t_w,m_label.p_height()*1.6f,true,true);
		m_label.p_setPosition(t_w*0.5f,m_height*0.5f);
		p_addChild(m_label);
		p_setColor2(t_bgColor);
		return this;
	}
	public final void p_show2(float t_seconds){
		// The m_parent check keeps the toast from being added twice; it is placed 1.5 of its own
		// heights above the safe bottom, at z order 20.
		if(m_parent==null){
			c_Scene t_scene=bb_director.g_activeScene;
			p_setPosition(t_scene.p_width()*0.5f,t_scene.p_safeBottomY()-m_height*1.5f);
			t_scene.p_addChild2(this,20);
		}
		// A show at 1000 ms for 2.5 s sets m_hideAt to 3500.
		m_hideAt=bb_app.g_Millisecs()+(int)(t_seconds*1000.0f);
		p_visible2(true);
	}
	public final void p_render(){
		if(bb_app.g_Millisecs()>=m_hideAt){
			p_visible2(false);
		}
		super.p_render();
	}
}
