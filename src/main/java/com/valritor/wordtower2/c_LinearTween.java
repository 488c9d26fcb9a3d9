/*
 * Linear easing: c*t/d + b; e.g. t=1, d=4, c=100, b=10 gives 35.
 */
package com.valritor.wordtower2;

class c_LinearTween implements c_Tweener{
	public c_LinearTween(){
	}
	public final c_LinearTween m_LinearTween_new(){
		return this;
	}
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		return (t_c*t_t)/t_d+t_b;
	}
}
