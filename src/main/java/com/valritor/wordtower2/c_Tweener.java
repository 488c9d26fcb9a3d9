package com.valritor.wordtower2;

interface c_Tweener{
	/**
	 * t elapsed, b start, c change, d duration.
	 */
	float p_Do(float t_t,float t_b,float t_c,float t_d);
}
