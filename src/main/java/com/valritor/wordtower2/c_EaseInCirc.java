/*
 * Circular ease-in from b to b+c; t outside 0..d gives sqrt a negative argument, returning NaN.
 */
package com.valritor.wordtower2;

class c_EaseInCirc implements c_Tweener{
	public c_EaseInCirc(){
	}
	public final c_EaseInCirc m_EaseInCirc_new(){
		return this;
	}
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		t_t=t_t/t_d;
		return ((-t_c)*((float)Math.sqrt(1.0f-t_t*t_t)-1.0f))+t_b;
	}
}
