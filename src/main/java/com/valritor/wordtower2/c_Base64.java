/*
 * Decodes Base64 by shifting 6 bits per alphabet character into an accumulator and taking out a
 * byte whenever 8 or more bits wait; fewer than 8 leftover bits are dropped.
 */
package com.valritor.wordtower2;

class c_Base64{
	/**
	 * Bytes as ints 0..255; characters outside the alphabet are skipped.
	 */
	public static int[] m_decode(String t_s){
		String t_alphabet="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
		// Room for 3 bytes per 4 characters plus slack; the copy at the end trims it to t_n.
		int[] t_out=new int[t_s.length()*3/4+3];
		int t_n=0;
		int t_bits=0;
		int t_bitCount=0;
		for(int t_i=0;t_i<t_s.length();t_i=t_i+1){
			int t_v=t_alphabet.indexOf(t_s.charAt(t_i));
			if(t_v<0){
				continue;
			}
			t_bits=(t_bits<<6)|t_v;
			t_bitCount+=6;
			if(t_bitCount>=8){
				t_bitCount-=8;
				t_out[t_n]=(t_bits>>t_bitCount)&255;
				t_n+=1;
			}
		}
		return java.util.Arrays.copyOf(t_out,t_n);
	}
}
