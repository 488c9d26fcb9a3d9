package com.valritor.wordtower2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

// Stand-in for mojo's app module (the device): the data folder is the classpath, and SaveState and
// monkey://internal/ live in the folder named by the setting wordtower2.internal.
class c_App{
	final c_App m_App_new(){
		bb_app.g_app=this;
		return this;
	}
	int p_OnCreate(){ return 0; }
	int p_OnUpdate(){ return 0; }
	int p_OnRender(){ return 0; }
	int p_OnResume(){ return 0; }
}
class bb_app{
	static c_App g_app;
	static int g_updateRate=60;
	static long g_start=System.currentTimeMillis();
	// The folder is there on a device, so it is made when missing.
	static File g_internalDir(){
		File dir=new File(System.getProperty("wordtower2.internal",System.getProperty("user.home")+"/.wordtower2"));
		dir.mkdirs();
		return dir;
	}
	// monkey://internal/x is a file in the internal folder; other paths are in the data folder.
	static File g_RealFile(String path){
		return new File(g_internalDir(),path.replaceFirst("^monkey://internal/?",""));
	}
	static InputStream g_OpenData(String path) throws IOException{
		if(path.startsWith("monkey://internal")){ return new java.io.FileInputStream(g_RealFile(path)); }
		InputStream in=bb_app.class.getClassLoader().getResourceAsStream(path.replaceFirst("^monkey://data/",""));
		if(in==null){ throw new IOException("no such data file: "+path); }
		return in;
	}
	// "" when the file is missing.
	static String g_LoadString(String path){
		try(InputStream in=g_OpenData(path)){
			return new String(in.readAllBytes(),StandardCharsets.UTF_8);
		}catch(IOException e){
			return "";
		}
	}
	static int g_DeviceWidth(){ return 480; }
	static int g_DeviceHeight(){ return 800; }
	static void g_SetUpdateRate(int hertz){ g_updateRate=hertz; }
	static int g_Millisecs(){ return (int)(System.currentTimeMillis()-g_start); }
	static void g_SaveState(String state){
		try{
			Files.writeString(new File(g_internalDir(),"state.txt").toPath(),state);
		}catch(IOException e){
			bb_std_lang.print("ERROR: cannot save state: "+e);
		}
	}
	static String g_LoadState(){
		try{
			return Files.readString(new File(g_internalDir(),"state.txt").toPath());
		}catch(IOException e){
			return "";
		}
	}
	// No browser on the device stand-in: the page it would open is printed.
	static void g_OpenUrl(String url){ bb_std_lang.print("OPEN URL "+url); }
	static void g_EndApp(){ c_Device.m_running=false; }
}
