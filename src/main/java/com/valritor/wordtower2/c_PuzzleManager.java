/*
 * Keeps, for each active language, an ordered list of levels, where each level holds its puzzle
 * configs. The constructor first creates an empty list per active language, then parses the
 * bundled config (marked local), then asks the downloader for a remote config, whose parse appends
 * further levels and may patch token values of local levels. Every lookup reads the list for the
 * current UI language, so level and puzzle indices are positions in that list. Loading a local
 * puzzle is deferred by registering as an async event source, while a remote one goes through the
 * downloader; results reach the active scene through p_callback.
 */
package com.valritor.wordtower2;

//================================================================================
class c_PuzzleManager implements c_IAsyncEventSource
{
	c_StringMap2 m_levelsByLanguage;
	c_PuzzleDownloadHandler m_downloadHandler;
	c_Downloader m_downloader;
	c_PuzzleConfig m_pendingPuzzleConfig;
	//--------------------------------------------------------------------------------
	c_PuzzleManager()
	{
		m_levelsByLanguage = null;
		m_downloadHandler = null;
		m_downloader = null;
		m_pendingPuzzleConfig = null;
	}
	//--------------------------------------------------------------------------------
	public final void p_parseLevelSet(c_JSONObject json,boolean isLocal)
	{
		String levelIds[] = bb_std_lang.split(json.p_GetItem2("levels",""),",");
		if(bb_std_lang.length(levelIds)==0)
		{
			bb_std_lang.print("ERROR: no levels in config file");
			return;
		}
		for(int i=0;i<bb_std_lang.length(levelIds);i++)
		{
			String s=levelIds[i].trim();
			if(!json.m_values.p_Contains(s)){ continue; }
			c_JSONObject levelJson=(bb_std_lang.as(c_JSONObject.class,json.p_GetItem(s)));
			String puzzleIds[]=bb_std_lang.split(levelJson.p_GetItem2("puzzles",""),",");
			String tokens[]=bb_std_lang.split(levelJson.p_GetItem2("tokens",""),",");
			String themes[]=bb_std_lang.split(levelJson.p_GetItem2("themes",""),"|");
			if(bb_std_lang.length(puzzleIds)<=0){ continue; }
			c_JSONArray languages=null;
			if(levelJson.m_values.p_Contains("languages"))
			{
				languages=bb_std_lang.as(c_JSONArray.class,levelJson.p_GetItem("languages"));
			}
			for(int langIndex=0;langIndex<bb_std_lang.length(c_Config.m_langActive);langIndex++)
			{
				// A level with a "languages" array is added only for the codes it lists; without
				// the array it goes to every active language.
				if(c_Config.m_langActive[langIndex]==0 || languages!=null && !languages.p_Contains(bb_director.g_langCodesLong[langIndex])){ continue; }
				c_ArrayList levels=m_levelsByLanguage.p_Get(bb_director.g_langCodesLong[langIndex]);
				// The new level's index is the list size before it is added, so levels from a
				// later remote parse continue after the bundled ones, e.g. 5 local levels make the
				// first remote level index 5.
				int localLevelIndex=levels.p_Size();
				// Each language gets its own PuzzleConfig objects, so a later token patch has to
				// visit every language's lists.
				c_ArrayList2 puzzleList=(new c_ArrayList2()).m_ArrayList_new();
				c_StringSet idSet=(new c_StringSet()).m_StringSet_new();
				for(int puzzleIndex=0;puzzleIndex<bb_std_lang.length(puzzleIds);puzzleIndex++)
				{
					c_PuzzleConfig p=(new c_PuzzleConfig()).m_PuzzleConfig_new();
					p.m_id=puzzleIds[puzzleIndex].trim();
					// A duplicate id is only logged; the puzzle is still added, and
					// p_getPuzzleConfig will return the first match.
					if(idSet.p_Contains(p.m_id))
					{
						bb_std_lang.print("ERROR: duplicate puzzle id "+p.m_id);	
					}else
					{
						idSet.p_Insert(p.m_id);
					}
					p.m_levelIndex=localLevelIndex;
					p.m_puzzleIndex=puzzleIndex;
					// Tokens pair with puzzles by position; a missing entry is logged and leaves
					// m_tokens at the PuzzleConfig default, while a non-numeric entry makes
					// Integer.parseInt throw NumberFormatException.
					if(puzzleIndex<bb_std_lang.length(tokens))
					{
						p.m_tokens=Integer.parseInt(tokens[puzzleIndex].trim());						
					}else
					{
						bb_std_lang.print("ERROR: no tokens for puzzle "+p.m_id);	
					}
					p.m_isLocal=isLocal;
					puzzleList.p_Add2(p);
				}
				String theme="";
				// Themes are split on "|" and chosen by language position; e.g. "A|B" gives
				// language 2 an empty theme.
				if(bb_std_lang.length(themes)>langIndex){ theme=themes[langIndex]; }
				levels.p_Add(((new c_LevelConfig()).m_LevelConfig_new(puzzleList,isLocal,s,theme)));
			}
		}
	}
	//--------------------------------------------------------------------------------
	public final void p_patchLevelsWith(c_JSONObject json)
	{
		// Only levels flagged local are patched, matched by their config key, with tokens assigned
		// by position.
		if(json==null){ return; }
		for(int langIndex=0;langIndex<bb_std_lang.length(c_Config.m_langActive);langIndex++)
		{
			if(c_Config.m_langActive[langIndex]==0){ continue; }
			c_IEnumerator itr=m_levelsByLanguage.p_Get(bb_director.g_langCodesLong[langIndex]).p_ObjectEnumerator();
			while(itr.p_HasNext())
			{
				c_LevelConfig level=itr.p_NextObject();
				if(!level.m_isLocal || !json.m_values.p_Contains(level.m_idInConfig)){
					continue;				
				}
				c_JSONObject levelJson=(bb_std_lang.as(c_JSONObject.class,json.p_GetItem(level.m_idInConfig)));
				if(levelJson==null){ continue; }
				String tokens[]=bb_std_lang.split(levelJson.p_GetItem2("tokens",""),",");
				for(int tokenIndex=0;tokenIndex<bb_std_lang.length(tokens);tokenIndex++)
				{
					// Extra tokens beyond the level's puzzle count are ignored, and puzzles with
					// no matching token keep their current value.
					if(tokenIndex<level.m_puzzles.p_Size())
					{
						level.m_puzzles.p_Get2(tokenIndex).m_tokens=Integer.parseInt(tokens[tokenIndex].trim());						
					}
				}
			}
		}
	}
	//--------------------------------------------------------------------------------
	public final c_IPuzzleManagerCallback p_callback()
	{
		// The callback is the active scene cast to the interface; when the scene does not
		// implement it, the cast result is returned instead.
		if(bb_director.g_activeScene!=null)
		{
			return (bb_std_lang.as(c_IPuzzleManagerCallback.class,bb_director.g_activeScene));
		}
		return null;
	}
	//--------------------------------------------------------------------------------
	public final void p_parseConfig(String txt,boolean isLocal)
	{
		if(txt.length()==0)
		{
			bb_std_lang.print("ERROR: empty config file");
			return;
		}
		//config is Base64 text of UTF-8 data XOR-ed with the SKU prefix
		c_JSONDataItem item=c_JSONData.m_ReadJSON(bb_std_lang.fromChars(c_UTF8.m_decode(
				c_XORCipher.m_decode2(c_Base64.m_decode(txt),bb_.g_currencyManager.p_SKUPrefix()))));
		if(item==null)
		{
			bb_std_lang.print("ERROR: cannot parse config file");
			return;
		}
		c_JSONObject j=bb_std_lang.as(c_JSONObject.class,item);
		if(j==null)
		{
			bb_std_lang.print("ERROR: config is not in JSON format");
			return;
		}
		// The "prod" section holds the levels, while "patch" applies only to a remote config
		// (isLocal false) and only after its levels are parsed.
		if(j.m_values.p_Contains("prod"))
		{
			c_JSONObject prodJson=bb_std_lang.as(c_JSONObject.class,j.p_GetItem("prod"));
			p_parseLevelSet(prodJson,isLocal);
		}else
		{
			bb_std_lang.print("WARNING: production data is missing in config file");
		}
		if(!isLocal && j.m_values.p_Contains("patch"))
		{
			c_JSONObject patchJson=bb_std_lang.as(c_JSONObject.class,j.p_GetItem("patch"));
			p_patchLevelsWith(patchJson);
		}
		// Listeners are notified after any parse that got past the format checks, even when "prod"
		// was missing.
		if(p_callback()!=null)
		{
			p_callback().p_onLevelsAdded();
		}
	}
	//--------------------------------------------------------------------------------
	public final c_PuzzleManager m_PuzzleManager_new()
	{

		//create map
		m_levelsByLanguage=(new c_StringMap2()).m_StringMap_new();

		// The map must be filled before the bundled config is parsed, because p_parseLevelSet
		// fetches each active language's list from it.
		for(int i=0;i<bb_std_lang.length(c_Config.m_langActive);i++)
		{
	    	if(c_Config.m_langActive[i]==0){ continue; }
	    	String s=bb_director.g_langCodesLong[i];
	    	m_levelsByLanguage.p_Set2(s,(new c_ArrayList()).m_ArrayList_new());
		}
		
		String txt=bb_app.g_LoadString("puzzles/config.txt");
		p_parseConfig(txt,true);
		
		//download config
 		m_downloadHandler=(new c_PuzzleDownloadHandler()).m_PuzzleDownloadHandler_new(this);
		m_downloader=(new c_Downloader()).m_Downloader_new("https://apps.puzzlehost.example/data/com.example.wordtower/puzzles",
							"puzzles",m_downloadHandler);
		// The remote config is requested after the local parse, so its levels are appended after
		// the bundled ones.
		m_downloader.p_downloadFile("config.txt",1);
		return this;
	}
	//--------------------------------------------------------------------------------
	public final int p_getLevelCount()
	{
		// Returns 0 when the UI language has no list, which is the case for an inactive language.
		c_ArrayList levels=m_levelsByLanguage.p_Get(bb_director.g_uiLanguageCode(false));
		if(levels==null)
		{
			return 0;
		}
		return levels.p_Size();
	}
	//--------------------------------------------------------------------------------
	public final void p_UpdateAsyncEvents()
	{
		// The source removes itself first, so each p_loadPuzzleAsync registration delivers at most
		// one puzzle.
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		if(m_pendingPuzzleConfig!=null){
			c_PuzzleConfig pConfig=m_pendingPuzzleConfig;
			String path="puzzles/"+pConfig.m_id+"/"+bb_director.g_uiLanguageCode(false)+".txt";
			c_PuzzleData puzzleData=
					(new c_PuzzleData()).m_PuzzleData_new(pConfig,path);
			// The pending slot is cleared before the callback runs, so a callback that starts
			// another load keeps its new pending config.
			m_pendingPuzzleConfig=null;
			if(p_callback()!=null){
				p_callback().p_onPuzzleLoaded(puzzleData);
			}
		}
	}
	//--------------------------------------------------------------------------------
	public final c_LevelConfig p_getLevelConfig(int i)
	{
		c_ArrayList levels=m_levelsByLanguage.p_Get(bb_director.g_uiLanguageCode(false));
		if(levels==null)
		{
			return null;
		}
		// An out-of-range index is logged and yields null, which p_getPuzzlesForLevel passes on as
		// a null list.
		if(i<0 || i>=levels.p_Size())
		{
			bb_std_lang.print("ERROR: there is no level "+String.valueOf(i));			
			return null;
		}
		return levels.p_Get2(i);
	}
	//--------------------------------------------------------------------------------
	public final c_ArrayList2 p_getPuzzlesForLevel(int i)
	{
		c_LevelConfig level=p_getLevelConfig(i);
		if(level!=null){
			return level.m_puzzles; 
		}
		return null;		
	}
	//--------------------------------------------------------------------------------
	public final int p_getSolvedCount(int levelIndex,c_PuzzleData puzzleDataClosed)
	{
		c_ArrayList levels=m_levelsByLanguage.p_Get(bb_director.g_uiLanguageCode(false));
		if(levels==null)
		{
			return 0;
		}
		int n=0;
		if(levelIndex<0||levelIndex>=levels.p_Size()){ return 0;}
		c_LevelConfig level=levels.p_Get2(levelIndex);
		for(int i=0;i<level.m_puzzles.p_Size();i++)
		{
			c_PuzzleConfig pc=level.m_puzzles.p_Get2(i);
			// For the puzzle whose data is passed in, its in-memory m_status is used instead of
			// the stored progress; every other puzzle counts when its stored status is 2.
			if( ((puzzleDataClosed!=null) && (pc==puzzleDataClosed.m_puzzleConfig))?
					puzzleDataClosed.m_status==2:
					c_ProgressManager.m_getPuzzleStatus(
							c_ProgressManager.m_getPuzzleProgress(pc.m_id))
						==2)
			{
		        n+=1;
			}
	    }		
		return n;
	}
	//--------------------------------------------------------------------------------
	public final void p_loadPuzzleAsync(c_PuzzleConfig pConfig)
	{
		// Only one local load can be pending, and a second call before the async update replaces
		// the first.
		if(pConfig.m_isLocal)
		{
			//async
			m_pendingPuzzleConfig=pConfig;
			bb_asyncevent.g_AddAsyncEventSource(this);
		}else
		{
			String path=pConfig.m_id+"/"+bb_director.g_uiLanguageCode(false)+".txt";
			m_downloader.p_downloadFile(path,1);
		}
	}
	//--------------------------------------------------------------------------------
	public final int p_getPuzzleCount(int levelIndex)
	{
		c_ArrayList levels=m_levelsByLanguage.p_Get(bb_director.g_uiLanguageCode(false));
		if(levels==null)
		{
			return 0;
		}
		if(levelIndex<0||levelIndex>=levels.p_Size()){ return 0;}
		return levels.p_Get2(levelIndex).m_puzzles.p_Size();
	}
	//--------------------------------------------------------------------------------
	public final c_PuzzleConfig p_getNextUnsolvedPuzzle(int levelIndex)
	{
		c_ArrayList levels=m_levelsByLanguage.p_Get(bb_director.g_uiLanguageCode(false));
		if(levels==null)
		{
			return null;
		}
		if(levelIndex<0||levelIndex>=levels.p_Size()){ return null;}
		c_LevelConfig level=levels.p_Get2(levelIndex);
		// Returns the first puzzle in list order whose stored status is not 2, or null when every
		// puzzle has status 2 or the index is out of range.
		for(int i=0;i<level.m_puzzles.p_Size();i++)
		{
			c_PuzzleConfig pc=level.m_puzzles.p_Get2(i);
			int n=c_ProgressManager.m_getPuzzleStatus(
							c_ProgressManager.m_getPuzzleProgress(pc.m_id));
			if(n!=2)
			{
				return pc;
			}
	    }	
		return null;
	}
	//--------------------------------------------------------------------------------
	public final boolean p_loadNextPuzzleAsync(c_PuzzleConfig pConfig)
	{
		// Looks at most one level ahead: if level 3 has no puzzle left, only level 4 is tried, and
		// past the last level this returns false.
		c_PuzzleConfig pc=p_getNextUnsolvedPuzzle(pConfig.m_levelIndex);
		if(pc==null){
			pc=p_getNextUnsolvedPuzzle(pConfig.m_levelIndex+1);			
		}
		if(pc!=null){
			p_loadPuzzleAsync(pc);
			return true;
		}
		return false;
	}
	//--------------------------------------------------------------------------------
	public final c_PuzzleConfig p_getPuzzleConfig(String id)
	{
		c_ArrayList levels=m_levelsByLanguage.p_Get(bb_director.g_uiLanguageCode(false));
		if(levels==null)
		{
			return null;
		}
		// A linear scan over every level of the UI language; the first puzzle with an equal id
		// wins.
		for(int i=0;i<levels.p_Size();i++)
		{
			c_LevelConfig level=levels.p_Get2(i);
			for(int j=0;j<level.m_puzzles.p_Size();j++)
			{
				c_PuzzleConfig pc=level.m_puzzles.p_Get2(j);
				if(pc.m_id.compareTo(id)==0){return pc;}
			}
		}
		return null;
	}
	//--------------------------------------------------------------------------------
}// class c_PuzzleManager
