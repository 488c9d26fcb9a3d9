/*
 * The first half runs curve 25 at doubled time and the second runs curve 26 at 2t−d. Each is
 * halved, and the second is raised by c/2.
 */
package com.valritor.wordtower2;

class c_EaseInOutBounce implements c_Tweener{
	public c_EaseInOutBounce(){
	}
	public final c_EaseInOutBounce m_EaseInOutBounce_new(){
		return this;
	}
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		if(t_t<t_d/2.0f){
			return bb_tweening.g_Tweening(25,t_t*2.0f,0.0f,t_c,t_d)*0.5f+t_b;
		}else{
			return bb_tweening.g_Tweening(26,t_t*2.0f-t_d,0.0f,t_c,t_d)*0.5f+t_c*0.5f+t_b;
		}
	}
}
