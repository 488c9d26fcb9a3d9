/*
 * Draws eight white dots around its square, and the c_RotateAction added at construction keeps it
 * turning. The draw code only paints.
 */
package com.valritor.wordtower2;

/**
 * A ring of dots turning endlessly at t_velocity degrees a second.
 */
class c_Spinner extends c_Node2d{
	public final c_Spinner m_Spinner_new(float t_size,float t_velocity){
		super.m_Node2d_new();
		p_setSize(t_size,t_size,true,true);
		p_addAction(new c_RotateAction().m_RotateAction_new(t_velocity));
		return this;
	}
	public final void p_draw(){
		bb_graphics.g_SetColor(255,255,255);
		// Dot radius is a tenth of the width, and each centre sits width/2−r from the middle so
		// the dot touches the edge; size 100 gives r 10 on a ring of 40.
		float t_r=m_width*0.1f;
		for(int t_i=0;t_i<8;t_i=t_i+1){
			double t_a=Math.PI*2.0*t_i/8.0;
			// Alpha climbs from 1/8 to 8/8 of the render alpha, so the dots fade off into a tail.
			bb_graphics.g_SetAlpha(m_renderAlpha*(t_i+1)/8.0f);
			bb_graphics.g_DrawOval(m_width*0.5f+(float)Math.cos(t_a)*(m_width*0.5f-t_r)-t_r,m_height*0.5f+(float)Math.sin(t_a)*(m_height*0.5f-t_r)-t_r,t_r*2.0f,t_r*2.0f);
		}
	}
}
