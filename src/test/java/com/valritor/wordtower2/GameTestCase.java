package com.valritor.wordtower2;

import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;

/** Starts the game as the device does, in a fresh internal folder, and plays it frame by frame. */
public abstract class GameTestCase{
	File internal;

	@Before
	public void startGame() throws Exception{
		internal=Files.createTempDirectory("wt2").toFile();
		System.setProperty("wordtower2.internal",internal.getPath());
		restart();
	}

	@After
	public void deleteInternal() throws Exception{
		try(java.util.stream.Stream<java.nio.file.Path> s=Files.walk(internal.toPath())){
			s.sorted(java.util.Comparator.reverseOrder()).forEach(p->p.toFile().delete());
		}
	}

	/** Quits and starts the game again on the same saved state. */
	void restart(){
		bb_asyncevent.g_sources.clear();
		c_ProgressManager.m_state=null;
		c_Billing.m_paid=false;
		bb_.bbMain();
		frames(3);
	}

	static void frames(int n){
		for(int i=0;i<n;i++){ c_Device.m_frame(); }
	}

	/** Runs frames until the async events have settled (downloads take a little while). */
	static void settle(){
		for(int i=0;i<200 && !bb_asyncevent.g_sources.isEmpty();i++){
			frames(1);
			try{ Thread.sleep(10); }catch(InterruptedException e){ return; }
		}
		frames(2);
	}

	static void tap(float x,float y){
		bb_input.g_Touch(x,y,true);
		bb_input.g_Touch(x,y,false);
		frames(2);
	}

	static void tap(c_Node2d node){
		c_Point p=node.p_toScene(node.m_width*0.5f,node.m_height*0.5f);
		tap(p.m_x,p.m_y);
	}

	static void key(int code){
		bb_input.g_PressKey(code,code==27 ? 0 : code);
		frames(1);
	}

	static void type(String text){
		for(char c:text.toCharArray()){ bb_input.g_PressKey(0,c); }
		frames(1);
	}

	static <T> T scene(Class<T> type){
		T s=bb_std_lang.as(type,bb_director.g_activeScene);
		if(s==null){ throw new AssertionError("active scene is "+bb_director.g_activeScene.getClass().getSimpleName()); }
		return s;
	}

	/** From the title scene to the level list. */
	static c_LevelScene openLevelList(){
		tap(scene(c_TitleScene.class).m_buttons[0]);
		return scene(c_LevelScene.class);
	}

	static c_LevelTile tile(int i){
		return (c_LevelTile)scene(c_LevelScene.class).m_levelList.p_getTile(i);
	}

	/** Opens level i's next puzzle from the level list and lets it load. */
	static c_PuzzleScene openPuzzle(int level){
		tap(tile(level));
		settle();
		return scene(c_PuzzleScene.class);
	}

	/** The config and puzzle files' form: UTF-8 XOR-ed with the SKU prefix, in Base64. */
	static String encode(String text){
		byte[] b=text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
		String key=bb_.g_currencyManager.p_SKUPrefix();
		for(int i=0;i<b.length;i++){ b[i]^=key.charAt(i%key.length()); }
		return java.util.Base64.getEncoder().encodeToString(b);
	}

	static c_PuzzleData puzzle(String id,String text){
		c_PuzzleConfig c=new c_PuzzleConfig().m_PuzzleConfig_new();
		c.m_id=id;
		return new c_PuzzleData().m_PuzzleData_new2(c,id+"/en_US.txt","{\"data\":\""+encode(text)+"\"}");
	}

	/** Types the selected word's answer and Enter. */
	static void solveSelected(){
		c_PuzzleScene s=scene(c_PuzzleScene.class);
		type(s.m_selected.m_word);
		key(13);
	}
}
