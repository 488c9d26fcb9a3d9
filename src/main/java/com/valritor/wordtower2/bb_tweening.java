package com.valritor.wordtower2;

class bb_tweening{
	static float g_Bounce=1.70158f;
	static float g_Power=0.0f;
	static float g_Amplitude=0.0f;
	/**
	 * 0 linear, then in, out and in-out of quad, cubic, quart, quint, sine, expo, circ, back,
	 * bounce and elastic. A type with no easing leaves the value at b.
	 */
	static c_Tweener[] g_tweeners=new c_Tweener[]{new c_LinearTween(),
		null,null,null,
		new c_EaseInCubic(),null,new c_EaseInOutCubic(),
		null,null,null,
		null,null,null,
		null,null,null,
		new c_EaseInExpo(),null,null,
		new c_EaseInCirc(),null,new c_EaseInOutCirc(),
		new c_EaseInBack(),null,new c_EaseInOutBack(),
		new c_EaseInBounce(),new c_EaseOutBounce(),new c_EaseInOutBounce(),
		new c_EaseInElastic(),null,null};
	public static float g_Tweening(int t_type,float t_t,float t_b,float t_c,float t_d){
		if(t_type<0 || t_type>=g_tweeners.length || g_tweeners[t_type]==null){
			return t_b;
		}
		return g_tweeners[t_type].p_Do(t_t,t_b,t_c,t_d);
	}
}
