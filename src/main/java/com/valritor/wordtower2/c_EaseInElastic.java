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
				if(bb_tweening.g_Power==0.0f){
					bb_tweening.g_Power=.3f*t_d;
				}
				float t_s=0.0f;
				if(bb_tweening.g_Amplitude==0.0f || bb_tweening.g_Amplitude<bb_math.g_Abs2(t_c)){
					bb_tweening.g_Amplitude=t_c;
					t_s=bb_tweening.g_Power/4.0f;
				}else{
					t_s=(bb_tweening.g_Power/6.2831855f)*(float)(Math.asin(t_c/bb_tweening.g_Amplitude)*bb_std_lang.R2D);
				}
				t_t-=1.0f;
				return (-(bb_tweening.g_Amplitude*(float)Math.pow(2.0,10.0f*t_t)*(float)Math.sin((t_t*t_d-t_s)*6.2831855f/bb_tweening.g_Power*bb_std_lang.D2R)))+t_b;
			}
		}
	}
}
