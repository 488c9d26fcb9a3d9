/*
 * Cubic ease-in then ease-out: t = d/4 gives b+c/16 and t = d gives b+c.
 */
package com.valritor.wordtower2;

class c_EaseInOutCubic implements c_Tweener{
	public c_EaseInOutCubic(){
	}
	public final c_EaseInOutCubic m_EaseInOutCubic_new(){
		return this;
	}
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		t_t=t_t/(t_d/2.0f);
		if(t_t<1.0f){
			return (t_c/2.0f*t_t)*t_t*t_t+t_b;
		}else{
			t_t-=2.0f;
			return t_c/2.0f*((t_t*t_t)*t_t+2.0f)+t_b;
		}
	}
}
