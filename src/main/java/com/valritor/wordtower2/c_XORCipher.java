package com.valritor.wordtower2;

class c_XORCipher{
	/**
	 * Byte i is XOR-ed with character i of the key, repeating the key.
	 */
	public static int[] m_decode2(int[] t_bytes,String t_key){
		int[] t_out=new int[t_bytes.length];
		for(int t_i=0;t_i<t_bytes.length;t_i=t_i+1){
			t_out[t_i]=(t_bytes[t_i]^t_key.charAt(t_i%t_key.length()))&255;
		}
		return t_out;
	}
}
