package com.valritor.wordtower2;

class bb_utilities{
	/**
	 * Wraps into min..max, both inclusive: max+1 gives min and min-1 gives max.
	 */
	public static int g_wrapNumber(int t_n,int t_min,int t_max){
		int t_range=t_max-t_min+1;
		if(t_range<=0){
			return t_min;
		}
		return t_min+((t_n-t_min)%t_range+t_range)%t_range;
	}
	/**
	 * Pads with t_pad up to t_len characters, on the right when t_right is set.
	 */
	public static String g_padString(String t_s,String t_pad,int t_len,boolean t_right){
		while(t_s.length()<t_len){
			t_s=t_right ? t_s+t_pad : t_pad+t_s;
		}
		return t_s;
	}
	public static String g_capitalize(String t_s){
		if(t_s.length()==0){
			return t_s;
		}
		return t_s.substring(0,1).toUpperCase()+t_s.substring(1);
	}
	/**
	 * Replaces "{i}" with argument i.
	 */
	public static String g_formatString(String t_s,String[] t_args){
		for(int t_i=0;t_i<t_args.length;t_i=t_i+1){
			t_s=bb_std_lang.replace(t_s,"{"+String.valueOf(t_i)+"}",t_args[t_i]);
		}
		return t_s;
	}
	/**
	 * Into 0 (inclusive) to 360 (exclusive).
	 */
	public static float g_normalizeAngle(float t_a){
		t_a=t_a%360.0f;
		if(t_a<0.0f){
			t_a+=360.0f;
		}
		return t_a;
	}
}
