/*
 * Exponential ease-in c·2^(10(t/d−1))+b.
 */
package com.valritor.wordtower2;

class c_EaseInExpo implements c_Tweener{
	public c_EaseInExpo(){
	}
	public final c_EaseInExpo m_EaseInExpo_new(){
		return this;
	}
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		// Without this case t = 0 would give b+c/1024.
		if(t_t==0.0f){
			return t_b;
		}
		return t_c*(float)Math.pow(2.0,10.0f*(t_t/t_d-1.0f))+t_b;
	}
}
