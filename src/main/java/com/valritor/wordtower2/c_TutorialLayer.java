/*
 * Holds one marker node, which the first p_doTapAt creates and later calls only move. p_draw
 * pulses the marker's scale every frame.
 */
package com.valritor.wordtower2;

/**
 * Shows where to tap: a pulsing circle at the point given to p_doTapAt.
 */
class c_TutorialLayer extends c_Node2d{
	c_Node2d m_marker;
	public c_TutorialLayer(){
		m_marker=null;
	}
	public final c_TutorialLayer m_TutorialLayer_new(float t_w,float t_h,c_Node2d t_a){
		super.m_Node2d_new();
		p_setSize(t_w,t_h,true,true);
		return this;
	}
	public final void p_doTapAt(float t_x,float t_y,boolean t_repeat){
		if(m_marker==null){
			m_marker=new c_Node2d().m_Node2d_new();
			m_marker.p_setColor2(c_UIGraphics.m_COLOR_WHITE);
			m_marker.m_isOval=true;
			// The marker is 30% of the layer height across, white, oval and at half alpha.
			m_marker.p_setSize(m_height*0.3f,m_height*0.3f,true,true);
			m_marker.p_setAlpha(0.5f,false);
			p_addChild(m_marker);
		}
		m_marker.p_setPosition(t_x,t_y);
	}
	public final void p_draw(){
		// Scale swings between 0.7 and 1.3 with a period of 2π×150 ms, about 942 ms.
		if(m_marker!=null){ m_marker.m_scale=1.0f+0.3f*(float)Math.sin(bb_app.g_Millisecs()/150.0); }
	}
}
