/*
 * Eases toward b+c with bounces: t/d picks one of four arcs whose low points rise (0, 0.75,
 * 0.9375, 0.984375 of c), and the last arc ends exactly at b+c.
 */
package com.valritor.wordtower2;

class c_EaseOutBounce implements c_Tweener{
	public c_EaseOutBounce(){
	}
	public final c_EaseOutBounce m_EaseOutBounce_new(){
		return this;
	}
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		t_t=t_t/t_d;
		if(t_t<1.0f/2.75f){
			return t_c*(7.5625f*t_t*t_t)+t_b;
		}else if(t_t<2.0f/2.75f){
			t_t-=1.5f/2.75f;
			return t_c*(7.5625f*t_t*t_t+0.75f)+t_b;
		}else if(t_t<2.5f/2.75f){
			t_t-=2.25f/2.75f;
			return t_c*(7.5625f*t_t*t_t+0.9375f)+t_b;
		}
		t_t-=2.625f/2.75f;
		return t_c*(7.5625f*t_t*t_t+0.984375f)+t_b;
	}
}
