package com.valritor.wordtower2;

class bb_director{
	static c_Scene g_activeScene=null;
	static String[] g_langCodesLong=new String[]{"en_US","de_DE"};
	static int g_uiLanguageId=0;
	static c_ImagePool g_imagePool=new c_ImagePool();
	static c_FontPool g_fontPool=new c_FontPool();
	static c_SoundManager g_soundManager=new c_SoundManager();
	static c_Activity g_activity=new c_Activity();
	/**
	 * The two flags ask for a transition and for the old scene's clean-up; the switch is immediate.
	 */
	public static void g_replaceScene(c_Scene t_scene,boolean t_transition,boolean t_cleanup){
		g_activeScene=t_scene;
	}
	/**
	 * The long code ("en_US") names level lists and puzzle files; the short one is its language.
	 */
	public static String g_uiLanguageCode(boolean t_short){
		String t_code=g_langCodesLong[g_uiLanguageId];
		return t_short ? bb_std_lang.slice(t_code,0,2) : t_code;
	}
}
class c_ImagePool{
	c_StringMap3 m_images=new c_StringMap3();
	public final c_Image p_getCached(String t_path,String t_id,int t_frames,int t_flags){
		if(!m_images.p_Contains(t_path)){
			m_images.p_Set2(t_path,bb_graphics.g_LoadImage(t_path,t_frames,t_flags));
		}
		return m_images.p_Get(t_path);
	}
}
class c_FontPool{
	c_StringMap4 m_fonts=new c_StringMap4();
	public final c_BitmapFont p_getCached3(String t_path,String t_id,Object t_image){
		if(!m_fonts.p_Contains(t_path)){
			m_fonts.p_Set2(t_path,c_BitmapFont.m_Load(t_path));
		}
		return m_fonts.p_Get(t_path);
	}
}
class c_SoundManager{
	// The device stand-in has no sound.
	public final void p_playSound(int t_id,int t_channel,float t_volume){
	}
}
class c_Activity{
	// The device's back button is its Escape key.
	public final boolean p_isBackPressed(boolean t_reset){
		return bb_input.g_KeyHit(27)!=0;
	}
}
