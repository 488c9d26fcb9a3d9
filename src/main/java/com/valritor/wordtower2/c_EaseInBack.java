/*
 * Back ease-in with overshoot g_Bounce: with u = t/d it dips below b early and ends at b+c.
 */
package com.valritor.wordtower2;

class c_EaseInBack implements c_Tweener{
	public c_EaseInBack(){
	}
	public final c_EaseInBack m_EaseInBack_new(){
		return this;
	}
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		float t_c2=bb_tweening.g_Bounce+1.0f;
		t_t=t_t/t_d;
		return t_c*t_t*t_t*(t_c2*t_t-bb_tweening.g_Bounce)+t_b;
	}
}
