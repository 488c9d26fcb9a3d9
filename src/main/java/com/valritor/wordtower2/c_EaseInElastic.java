/*
 * Elastic ease-in: oscillation whose size grows as 2^(10(t/d−1)), exact at both ends.
 */
package com.valritor.wordtower2;

class c_EaseInElastic implements c_Tweener{
	public c_EaseInElastic(){
	}
	public final c_EaseInElastic m_EaseInElastic_new(){
		return this;
	}
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		if(t_t==0.0f){
			return t_b;
		}else{
			t_t=t_t/t_d;
			if(t_t==1.0f){
				return t_b+t_c;
			}else{
				float t_p=bb_tweening.g_Power;
				float t_a=bb_tweening.g_Amplitude;
				// A zero g_Power gives a period of 0.3·d.
				if(t_p==0.0f){
					t_p=.3f*t_d;
				}
				float t_s=0.0f;
				// A zero amplitude or one below |c| is replaced by c with phase p/4; otherwise the
				// phase comes from asin(c/a). 6.2831855 is 2π.
				if(t_a==0.0f || t_a<bb_math.g_Abs2(t_c)){
					t_a=t_c;
					t_s=t_p/4.0f;
				}else{
					t_s=(t_p/6.2831855f)*(float)Math.asin(t_c/t_a);
				}
				t_t-=1.0f;
				return (-(t_a*(float)Math.pow(2.0,10.0f*t_t)*(float)Math.sin((t_t*t_d-t_s)*6.2831855f/t_p)))+t_b;
			}
		}
	}
}
