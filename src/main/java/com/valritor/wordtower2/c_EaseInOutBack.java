/*
 * Back ease-in over the first half, mirrored ease-out over the second, each covering c/2.
 */
package com.valritor.wordtower2;

class c_EaseInOutBack implements c_Tweener{
	public c_EaseInOutBack(){
	}
	public final c_EaseInOutBack m_EaseInOutBack_new(){
		return this;
	}
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		t_t=t_t/(t_d/2.0f);
		float t_s=bb_tweening.g_Bounce*1.525f;
		// At t = d/2 the second branch gives b+c/2, so the halves join.
		if(t_t<1.0f){
			return t_c/2.0f*(t_t*t_t*((t_s+1.0f)*t_t-t_s))+t_b;
		}else{
			t_t-=2.0f;
			return t_c/2.0f*(t_t*t_t*((t_s+1.0f)*t_t+t_s)+2.0f)+t_b;
		}
	}
}
