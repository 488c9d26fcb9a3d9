package com.valritor.wordtower2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

// Stand-in for Monkey's brl.databuffer: a byte[] with Monkey's peek, poke and copy.
class c_DataBuffer{
	byte[] m_data=new byte[0];
	final c_DataBuffer m_DataBuffer_new(int length,boolean direct){
		m_data=new byte[length];
		return this;
	}
	final int Length(){ return m_data.length; }
	final void Discard(){ m_data=new byte[0]; }
	// Signed, like Monkey.
	final int PeekByte(int i){ return m_data[i]; }
	static Charset m_charset(String enc){ return enc.equals("utf8")?StandardCharsets.UTF_8:StandardCharsets.ISO_8859_1; }
	final int p_PokeString(int at,String s,String enc){
		byte[] b=s.getBytes(m_charset(enc));
		System.arraycopy(b,0,m_data,at,b.length);
		return b.length;
	}
	final String p_PeekString(int at,int count,String enc){ return new String(m_data,at,count,m_charset(enc)); }
	// Clamped to both buffers; the same buffer and overlapping ranges are allowed.
	final void p_CopyBytes(int from,c_DataBuffer dst,int dstAt,int count){
		count=Math.min(count,Math.min(m_data.length-from,dst.m_data.length-dstAt));
		if(count>0){
			System.arraycopy(m_data,from,dst.m_data,dstAt,count);
		}
	}
}
