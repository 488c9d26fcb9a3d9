/*
 * Tests downloads through the game, run frame by frame with GameTestCase, against a c_PuzzleServer
 * or a raw socket on port 80. The tests check that a downloaded config adds levels and patches
 * only bundled ones. They also check that a kept copy with its ETag answers 304s and failed
 * responses, and that the level list and a toast recover when a puzzle download fails. stopServer
 * shuts the server down after each test.
 */
package com.valritor.wordtower2;

import static org.junit.Assert.*;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;

public class DownloadTest extends GameTestCase{
	HttpServer server;
	String request;

	@After
	public void stopServer(){
		if(server!=null){ server.stop(0); }
	}

	/** Port 80 may be held a moment longer by another run. */
	static <T> T bind(java.util.concurrent.Callable<T> open) throws Exception{
		// Retries every 100 ms and rethrows the BindException on the 102nd failed try, after about
		// ten seconds.
		for(int i=0;;i++){
			try{ return open.call(); }catch(BindException e){ if(i>100){ throw e; } Thread.sleep(100); }
		}
	}

	void serve() throws Exception{
		server=bind(()->c_PuzzleServer.m_start(new File("stubs/server"),80));
	}

	/**
	 * Kept copies live in the puzzles folder of the test's internal directory.
	 */
	File kept(String name){ return new File(internal,"puzzles/"+name); }

	/** A config in the game's file form; single quotes stand for double ones. */
	static String enc(String json){
		return encode(json.replace('\'','"'));
	}

	static int tokens(String id){ return bb_.g_puzzleManager.p_getPuzzleConfig(id).m_tokens; }

	@Test
	public void configDownloadAddsLevelPatchesBundledTokensAndIsRevalidatedByETag() throws Exception{
		settle();
		c_LevelScene s=openLevelList();
		assertEquals(2,s.m_levelList.m_tiles.p_Size());
		serve();
		bb_.g_puzzleManager.m_downloader.p_downloadFile("config.txt",1);
		settle();
		// The downloaded config adds level c as a third tile with index 2, and its patch sets the
		// four bundled a puzzles to 0, 2, 2 and 3 tokens.
		assertEquals(3,s.m_levelList.m_tiles.p_Size());
		assertEquals(2,tile(2).m_index);
		assertArrayEquals(new int[]{0,2,2,3},new int[]{tokens("a1"),tokens("a2"),tokens("a3"),tokens("a4")});
		assertTrue(kept("config.txt.etag").isFile());
		// A changed kept copy survives the next start only if the server answers 304.
		Files.writeString(kept("config.txt").toPath(),enc("{'prod':{'levels':'d','d':{'puzzles':'d1','tokens':'5'}}}"));
		// The server is still up, so the restart revalidates config.txt with the kept ETag. d1
		// having 5 tokens and c1 being gone show that the edited copy was used.
		restart();
		settle();
		assertEquals(5,tokens("d1"));
		assertNull(bb_.g_puzzleManager.p_getPuzzleConfig("c1"));
	}

	/** Level c downloaded at start and open; taps its tile with the server up or stopped. */
	c_LevelScene tapLevelC(boolean up) throws Exception{
		// Marking all eight puzzles of levels a and b as solved leaves level c unlocked.
		for(String id:"a1 a2 a3 a4 b1 b2 b3 b4".split(" ")){ c_ProgressManager.m_markPuzzleAsSolved(id,1); }
		c_ProgressManager.m_saveData();
		serve();
		// Restarting while the server is up downloads the config at start, so level c exists
		// before the server may be stopped.
		restart();
		settle();
		if(!up){ server.stop(0); server=null; }
		c_LevelScene s=openLevelList();
		assertFalse(tile(2).m_isLocked);
		tap(tile(2));
		// isDownloading is already true after the tap, before settle lets the download finish or
		// fail.
		assertTrue(s.m_isDownloading);
		settle();
		return s;
	}

	@Test
	public void tappingADownloadedLevelDownloadsAndOpensItsPuzzle() throws Exception{
		tapLevelC(true);
		assertEquals("c1",scene(c_PuzzleScene.class).m_puzzleData.m_puzzleConfig.m_id);
		assertTrue(kept("c1/en_US.txt").isFile());
	}

	@Test
	public void failedPuzzleDownloadShowsToastAndEnablesTapsAgain() throws Exception{
		c_LevelScene s=tapLevelC(false);
		// The toast attached itself to the level scene, which was the active scene when the toast
		// was shown.
		assertSame(s,s.m_toast.m_parent);
		assertTrue(s.m_toast.p_visible());
		assertFalse(s.m_isDownloading);
		assertFalse(tile(2).m_puzzleIcons.p_Get2(0).m_spinner.p_visible());
		// A second tap starting a new download shows that taps were enabled again.
		tap(tile(2));
		assertTrue(s.m_isDownloading);
	}

	@Test
	public void aFailedConfigDownloadLeavesTheOpenPuzzle(){
		settle();
		openLevelList();
		c_PuzzleScene s=openPuzzle(0);
		// No server runs in this test, so this config download fails.
		bb_.g_puzzleManager.m_downloader.p_downloadFile("config.txt",1);
		settle();
		assertSame(s,bb_director.g_activeScene);
	}

	/** Downloads f.txt into base from a raw server sending parts (none: no server); text or "E"+code. */
	String fetch(String base,String... parts) throws Exception{
		// A one-slot array lets the anonymous callback store the result.
		String[] r={null};
		c_IDownloaderCallback cb=new c_IDownloaderCallback(){
			public void p_onTextAvailable(String t,String p){ r[0]=t; }
			public void p_onFileAvailable(String p){}
			public void p_onImageAvailable(c_Image i,String p){}
			public void p_onDownloadError2(int c,String p){ r[0]="E"+c; }
		};
		// With no parts the resource is null, so nothing listens and the download fails to
		// connect; try-with-resources skips a null resource.
		try(ServerSocket ss=parts.length>0?bind(()->new ServerSocket(80)):null){
			if(ss!=null){
				new Thread(()->{
					try(Socket c=ss.accept()){
						InputStream in=c.getInputStream();
						StringBuilder b=new StringBuilder();
						// Reads one byte at a time up to the blank line that ends the headers, so
						// request holds just the request line and headers.
						for(int ch;b.indexOf("\r\n\r\n")<0&&(ch=in.read())>=0;){ b.append((char)ch); }
						request=b.toString();
						for(String p:parts){
							c.getOutputStream().write(p.getBytes());
							c.getOutputStream().flush();
							// The 50 ms pauses make each part arrive on its own, so headers split
							// mid-name must still be joined.
							Thread.sleep(50);
						}
					}catch(Exception e){}
				}).start();
			}
			new c_Downloader().m_Downloader_new("http://apps.puzzlehost.example/x",base,cb).p_downloadFile("f.txt",1);
			// Polls async events at most 500 times, 10 ms apart, for about five seconds.
			for(int i=0;i<500&&r[0]==null;i++){
				bb_asyncevent.g_UpdateAsyncEvents();
				Thread.sleep(10);
			}
		}
		return r[0];
	}

	@Test
	public void responseHeadersAreParsedAndTheKeptCopyServesFailures() throws Exception{
		settle();
		String ok="HTTP/1.0 200 OK\r\n",bad="HTTP/1.0 500 Oops\r\n\r\n";
		// Each case has its own base folder so kept copies do not carry over, except the three "k"
		// calls, which build on each other.
		assertEquals("E2",fetch("s",bad));
		assertEquals("E2",fetch("h","\r\n"));
		assertEquals("E2",fetch("l",ok+"X: y\r\n\r\nabc"));
		// A 304 with no kept copy to fall back on is error 2.
		assertEquals("E2",fetch("m","HTTP/1.0 304 Not Modified\r\n\r\n"));
		assertEquals("hi",fetch("k",ok+"Content-Length: 2\r\nETag: \"e1\"\r\n\r\nhi"));
		assertFalse(request.contains("If-None-Match"));
		// The second "k" call sends the stored ETag and gets the kept "hi" on 304; the third call
		// falls back to the same copy after a 500.
		assertEquals("hi",fetch("k","HTTP/1.0 304 Not Modified\r\n\r\n"));
		assertTrue(request.contains("If-None-Match: \"e1\""));
		assertEquals("hi",fetch("k",bad));
		assertEquals("helloworld",fetch("p",ok+"Conte","nt-Length: 10\r\n\r\nhel","lo","world"));
		// With no server the error code is 1, while every bad response above gives 2.
		assertEquals("E1",fetch("n"));
	}

	@Test
	public void patchComesOnlyFromADownloadedConfigAndOnlyToBundledLevels(){
		c_PuzzleManager m=bb_.g_puzzleManager;
		// Level x comes from this same config but is not bundled, so its patch is ignored and x1
		// keeps 4, while bundled level a gets 7.
		m.p_parseConfig(enc("{'prod':{'levels':'x','x':{'puzzles':'x1','tokens':'4'}},'patch':{'a':{'tokens':'7'},'x':{'tokens':'8'}}}"),false);
		assertEquals(7,tokens("a1"));
		assertEquals(4,tokens("x1"));
		// With the flag true the patch is not applied, and a1 stays at 7.
		m.p_parseConfig(enc("{'patch':{'a':{'tokens':'9'}}}"),true);
		assertEquals(7,tokens("a1"));
	}
}
