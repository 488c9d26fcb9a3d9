package com.valritor.wordtower2;

/**
 * Darkens what lies under a dialog; shown with a tween it fades in.
 */
class c_Shade extends c_Node2d{
	int m_shownAt;
	boolean m_tween;
	public c_Shade(){
		m_shownAt=0;
		m_tween=false;
	}
	public final c_Shade m_Shade_new(boolean t_a){
		super.m_Node2d_new();
		p_setColor2(new int[]{0,0,0});
		return this;
	}
	public final void p_show(boolean t_tween){
		m_tween=t_tween;
		m_shownAt=bb_app.g_Millisecs();
		p_visible2(true);
	}
	public final void p_render(){
		float t_t=bb_math.g_Min2(bb_app.g_Millisecs()-m_shownAt,200.0f);
		p_setAlpha(m_tween ? bb_tweening.g_Tweening(0,t_t,0.0f,0.6f,200.0f) : 0.6f,false);
		super.p_render();
	}
}
