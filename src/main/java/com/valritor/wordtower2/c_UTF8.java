/*
 * Turns UTF-8 bytes into character codes in a single pass, then trims the result to the number of
 * codes found.
 */
package com.valritor.wordtower2;

class c_UTF8{
	/**
	 * UTF-8 bytes to character codes.
	 */
	public static int[] m_decode(int[] t_bytes){
		int[] t_out=new int[t_bytes.length];
		int t_n=0;
		int t_i=0;
		while(t_i<t_bytes.length){
			int t_b=t_bytes[t_i];
			// The lead byte sets how many bytes follow: three if ≥240, two if ≥224, one if ≥192;
			// so 195,169 gives (195&31)<<6 | (169&63) = 233.
			int t_extra=t_b>=240 ? 3 : (t_b>=224 ? 2 : (t_b>=192 ? 1 : 0));
			int t_c=t_extra==0 ? t_b : t_b&(63>>t_extra);
			// A sequence cut short at the end of the input is built only from the bytes present.
			for(int t_j=1;t_j<=t_extra && t_i+t_j<t_bytes.length;t_j=t_j+1){
				t_c=(t_c<<6)|(t_bytes[t_i+t_j]&63);
			}
			t_out[t_n]=t_c;
			t_n+=1;
			t_i+=1+t_extra;
		}
		return java.util.Arrays.copyOf(t_out,t_n);
	}
}
