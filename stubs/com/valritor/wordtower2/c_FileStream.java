package com.valritor.wordtower2;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

// Stand-in for Monkey's brl.filestream: a RandomAccessFile at bb_app.g_RealFile(path); errors throw ThrowableObject.
class c_FileStream{
	RandomAccessFile m_file;
	// Null when the file cannot be opened; "w" creates or truncates.
	static c_FileStream m_Open(String path,String mode){
		try{
			c_FileStream s=new c_FileStream();
			s.m_file=new RandomAccessFile(bb_app.g_RealFile(path),mode.equals("r")?"r":"rw");
			if(mode.equals("w")){
				s.m_file.setLength(0);
			}
			return s;
		}catch(IOException e){
			return null;
		}
	}
	final void p_WriteByte(int b){
		try{ m_file.write(b); }catch(IOException e){ throw new ThrowableObject(e.toString()); }
	}
	/**
	 * Here and in p_ReadString2 the encoding argument is ignored and text is always UTF-8, unlike
	 * Monkey's streams, which also accept "ascii".
	 */
	final void p_WriteString(String s,String enc){
		try{ m_file.write(s.getBytes(StandardCharsets.UTF_8)); }catch(IOException e){ throw new ThrowableObject(e.toString()); }
	}
	final void p_WriteAll(c_DataBuffer buf,int offset,int count){
		try{ m_file.write(buf.m_data,offset,count); }catch(IOException e){ throw new ThrowableObject(e.toString()); }
	}
	final void p_Seek(int pos){
		try{ m_file.seek(pos); }catch(IOException e){ throw new ThrowableObject(e.toString()); }
	}
	// The rest of the file.
	final String p_ReadString2(String enc){
		try{
			byte[] b=new byte[(int)Math.max(0,m_file.length()-m_file.getFilePointer())];
			m_file.readFully(b);
			return new String(b,StandardCharsets.UTF_8);
		}catch(IOException e){
			throw new ThrowableObject(e.toString());
		}
	}
	final void p_Close(){
		try{ m_file.close(); }catch(IOException e){ }
	}
}
