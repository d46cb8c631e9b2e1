/*
 * Keeps the game's saved state as one static JSON tree, m_data, stored in shared preferences under
 * "data" after XOR and Base64 encoding, with one sub-object per language under "lp_<id>" held in
 * m_langPack. m_loadData must run first: it decodes the tree, restores the language id from "l"
 * and picks that language's pack. m_reloadPuzzles reads the current language's puzzle file into
 * m_puzzles, and the level and progress methods then read and write the pack. Every change stays
 * in memory until m_saveData encodes the tree again and commits it.
 */
package com.valritor.wordcabin;

class c_Data{
	static c_JSONObject m_data;
	/**
	 * Pack of the current language; it stays null until a language id of 0 or more is loaded or
	 * set, and the progress methods need it set.
	 */
	static c_JSONObject m_langPack;
	/**
	 * Maps 1-based puzzle id strings ("1", "2", ...) to puzzle data for the current language.
	 */
	static c_StringMap3 m_puzzles;
	static int[] m_LEVEL_COUNT;
	static int m_START_COINS;
	
	static String[] m_sku;
	static String[] m_skuPrice;
	static int[] m_skuCoins;
	static int[] m_letterCost;
	static int[] m_levelBonus;
	/**
	 * A nonzero entry marks that language id as usable; m_reloadPuzzles and m_setLanguage both
	 * check it.
	 */
	static int[] m_langActive;

	static float m_MIN_TYPE_RATIO;
	static float m_MAX_TYPE_RATIO;

	static int m_PERIODIC_BONUS_FREQ;
	static int m_PERIODIC_BONUS;

	/**
	 * A missing pack is created and attached to m_data, so the result is never null and the new
	 * pack is saved with the tree.
	 */
	public static c_JSONObject m_getLangPack(int langId){
		c_JSONObject pack;
		String key="lp_"+String.valueOf(langId);
		if(m_data.m_values.p_Contains(key)){
			pack=bb_std_lang.as(c_JSONObject.class,m_data.p_GetItem(key));
		}else{
			pack=new c_JSONObject().m_JSONObject_new();
			m_data.p_AddItem(key, pack);
		}
		return pack;
	}
	public static c_JSONObject m_getLangPack2(){
		return m_getLangPack(bb_director.g_uiLanguageId);
	}
	public static void m_loadData(){
		String raw=bb_director.g_sharedPreferences.p_GetItem2("data","");
		String jsonString=bb_std_lang.fromChars(c_XORCipher.m_decode(c_Base64.m_decode(raw)));
		// An empty decode result is replaced by an empty object, so parsing always yields a JSON
		// object.
		if(jsonString.length()==0){
			jsonString="{}";
		}
		m_data=bb_std_lang.as(c_JSONObject.class,c_JSONData.m_ReadJSON(jsonString));
		// "l" holds the chosen language, -1 when none has been chosen, and the pack is only loaded
		// for an id of 0 or more.
		bb_director.g_uiLanguageId=m_data.p_GetItem3("l",-1);
		if(bb_director.g_uiLanguageId>=0){
			m_langPack=m_getLangPack2();
		}	
	}
	/**
	 * Returns null when the puzzle has no stored progress yet.
	 */
	public static c_JSONObject m_getPuzzleProgress(String puzzleId){
		String key="p_"+puzzleId;
		if(m_langPack.m_values.p_Contains(key)){
			return bb_std_lang.as(c_JSONObject.class,m_langPack.p_GetItem(key));
		}
		return null;
	}
	public static void m_reloadPuzzles(){
		//load the puzzles file and init all data
		if(bb_director.g_uiLanguageId<0 || bb_director.g_uiLanguageId>=bb_std_lang.length(m_langActive) ||
			m_langActive[bb_director.g_uiLanguageId]==0
		){
			bb_std_lang.print("ERROR: no data for language id "+String.valueOf(bb_director.g_uiLanguageId));
			return;		
		}
		m_puzzles.p_Clear();
		String puzzleFileName="puzzles/"+bb_director.g_uiLanguageCode(true)+".txt";
		// The stored encoding is undone in reverse order: Base64, then XOR with a fixed key
		// string, then UTF-8.
		int[] decoded=c_Base64.m_decode(bb_app.g_LoadString(puzzleFileName));
		decoded=c_XORCipher.m_decode2(decoded,"com.valritor.wordcabin");
		String content=bb_std_lang.fromChars(c_UTF8.m_decode(decoded));
		String[] lines=bb_std_lang.split(content,"\n");
		// Ids count only non-empty lines, so blank lines don't use up an id.
		int puzzleId=1;
		for(int i=0;i<bb_std_lang.length(lines);i++){
			String line=lines[i].trim();
			if(line.length()==0)continue;
			String[] items=bb_std_lang.split(line,":");
			String title="";
			String description=items[0];
			// A line with exactly one colon gives "title:description"; with no colon the whole
			// line is the description, and with two or more only the text before the first colon
			// is kept as the description.
			if(bb_std_lang.length(items)==2){
				title=items[0].trim();
				description=items[1];
			}
			m_puzzles.p_Set6(String.valueOf(puzzleId),new c_PuzzleData().m_PuzzleData_new(String.valueOf(puzzleId),description,title));
			puzzleId+=1;
		}
		//10 puzzles per level
		c_Data.m_LEVEL_COUNT[bb_director.g_uiLanguageId]=m_puzzles.p_Count()/10;
	}
	public static int m_getLevelCount(){
		// Returns 0 while no language is chosen; otherwise it returns the count set by the last
		// m_reloadPuzzles for that language.
		if(bb_director.g_uiLanguageId<0)return 0;
		return c_Data.m_LEVEL_COUNT[bb_director.g_uiLanguageId];
	}
	public static int m_getLevelStatus(int idx,c_JSONObject pack){
		//the first level is always unlocked
		if(idx==0)return 1;
		// A stored 1 means unlocked, and an absent key reads as 0, locked.
		return pack.p_GetItem3("l_"+String.valueOf(idx),0);
	}
	public static int m_getLevelStatus2(int idx){
		return m_getLevelStatus(idx,c_Data.m_langPack);
	}
	/**
	 * Returns the index just before the first locked level, e.g. levels 0 to 2 unlocked and 3
	 * locked give 2; level 0 always reads as unlocked, so the result is -1 only when there are no
	 * levels.
	 */
	public static int m_getLastUnlockedLevelIndex(){
		int levelCount=c_Data.m_getLevelCount();
		for(int i=0;i<levelCount;i++){
			if(c_Data.m_getLevelStatus2(i)==0){
				return i-1;
			}
		}
		return levelCount-1;
	}
	public static String m_getSku(int no){
		return m_sku[no];
	}
	public static String[] m_getAllSkus(){
		// The count comes from m_skuCoins, so m_sku must have at least that many entries.
		String[] ret=bb_std_lang.stringArray(bb_std_lang.length(m_skuCoins));
		for(int i=0;i<bb_std_lang.length(m_skuCoins);i++){
			ret[i]=m_getSku(i);
		}
		return ret;
	}
	public static int m_getCoinCount(){
		// Until coins are first stored the count reads as m_START_COINS, and m_addCoins writes the
		// sum, so "no" may be negative to spend coins.
		return m_data.p_GetItem3("c",c_Data.m_START_COINS);
	}
	public static void m_addCoins(int no){
		c_Data.m_data.p_AddPrim2("c",m_getCoinCount()+no);
	}
	/**
	 * Undoes m_loadData's steps in reverse: JSON text to chars, XOR, then Base64, written under
	 * "data" and committed.
	 */
	public static void m_saveData(){
		int[] json=bb_std_lang.toChars(c_Data.m_data.p_ToJSONString());
		String value=c_Base64.m_encode(c_XORCipher.m_encode2(json));
		bb_director.g_sharedPreferences.p_AddPrim4("data",value);
		bb_director.g_sharedPreferences.p_commit(false);
	}
	public static c_Date m_getBonusAlarm(){
		String date=c_Data.m_data.p_GetItem2("b","");
		if(date.length()>0){
			return new c_Date().m_Date_new3(date);
		}else{
			return null;
		}
	}
	/**
	 * Only changes memory: callers must call m_saveData to keep the new "b" value, as
	 * m_setFirstBonusAlarm does.
	 */
	public static boolean m_setNextBonusAlarm(){
		//compute the time where should trigger the next bonus
		//delete all existing notifications
		if(bb_.g_localNotifications.isPermissionGranted()){
			for(int i=0;i<5;i++)bb_.g_localNotifications.cancelNotification(i);
		}
		if(c_Data.m_PERIODIC_BONUS_FREQ<=0 || c_Data.m_PERIODIC_BONUS<=0 || bb_director.g_uiLanguageId<0){
			if(c_Data.m_data.m_values.p_Contains("b")){
				c_Data.m_data.p_RemoveItem("b");
			}
			return false;
		}
		// Now plus the bonus interval in hours, e.g. with an interval of 8 an alarm set at 10:00
		// reads 18:00 the same day.
		c_Date alarm=new c_Date().m_Date_new2(bb_app.g_GetDate2());
		alarm.p_shiftBy(0,c_Data.m_PERIODIC_BONUS_FREQ,0,0);
		c_Data.m_data.p_AddPrim4("b",alarm.p_toISOString());	
		//if the user granted notifications, set them
		if(bb_.g_localNotifications.isPermissionGranted()){
			// The five notification slots cancelled above are refilled, at one to five times the
			// bonus interval.
			for(int i=0;i<5;i++){
				bb_.g_localNotifications.setNotification(i,0,c_Data.m_PERIODIC_BONUS_FREQ*(i+1),0,0,
					c_TextManager.m_notificationTitle[bb_director.g_uiLanguageId],
					c_TextManager.m_notificationMessage[bb_director.g_uiLanguageId],
					true);
			}
		}
		return true;
	}
	public static void m_setFirstBonusAlarm(){
		//set the bonus alarm only if none is stored yet
		if(m_getBonusAlarm()==null){
			// Saves only when an alarm was really set, i.e. the bonus is enabled and a language is
			// chosen.
			if(c_Data.m_setNextBonusAlarm())c_Data.m_saveData();
		}
	}	
	public static void m_setLanguage(int uilang){
		// An id that is out of range or inactive is ignored with no change.
		if(uilang>=0 && uilang<bb_std_lang.length(m_langActive) && m_langActive[uilang]!=0){
			bb_director.g_uiLanguageId=uilang;
			c_Data.m_data.p_AddPrim2("l",bb_director.g_uiLanguageId);
			c_Data.m_langPack=c_Data.m_getLangPack2();	
			//set the bonus alarm if necessary
			c_Data.m_setFirstBonusAlarm();
		}		
	}
	/**
	 * Matches the 1-based ids of m_reloadPuzzles: level 2, puzzle 3 gives "24".
	 */
	public static String m_getPuzzleId(int levelNo,int puzzleNo){
		return String.valueOf(levelNo*10+puzzleNo+1);
	}
	public static int m_getDoneCount(int levelNo){
		// A locked level counts as 0; otherwise it counts which of its 10 puzzles have "s" equal
		// to 1.
		if(c_Data.m_getLevelStatus2(levelNo)==0)return 0;
		int count=0;
		for(int i=0;i<10;i++){
			c_JSONObject progress=c_Data.m_getPuzzleProgress(c_Data.m_getPuzzleId(levelNo,i));
			if(progress!=null && progress.p_GetItem3("s",0)==1)count+=1;
		}
		return count;
	}
	public static c_ArrayList12 m_getAllPuzzlesForLevel(int levelNo,boolean isReplay){
		c_ArrayList12 ret=new c_ArrayList12().m_ArrayList_new();
		for(int i=0;i<10;i++){
			// Expects all 10 ids of the level to be present in m_puzzles.
			c_PuzzleData data=c_Data.m_puzzles.p_Get(c_Data.m_getPuzzleId(levelNo,i));
			// With isReplay true all 10 are returned and their solved flags cleared; with false
			// only unsolved ones are returned.
			if(!data.p_isSolved() || isReplay){
				ret.p_Add10(data);
			}
			if(isReplay)data.p_clearSolvedStatus();
		}
		return ret;
	}
	public static int m_getHiddenWordCount(){
		return c_Data.m_data.p_GetItem3("h",0);
	}
	public static void m_setHiddenWordCount(int count){
		c_Data.m_data.p_AddPrim2("h",count);
	}
	public static void m_applyHiddenWordBonus(){
		// Turns every 5 hidden words into one coin and keeps the remainder: a count of 12 gives 2
		// coins and leaves 2.
		while(m_getHiddenWordCount()>=5){
			//add one coin and decrement hidden count by 5
			c_Data.m_setHiddenWordCount(c_Data.m_getHiddenWordCount()-5);
			c_Data.m_addCoins(1);
		}	
	}
	public static void m_markPuzzleAsSolved(String puzzleId,int wordCount){
		// Sets "s" to 1 on the puzzle's progress object and drops the word keys "s0", "o0" up to
		// wordCount-1.
		c_JSONObject progress=m_getPuzzleProgress(puzzleId);
		if(progress==null){
			progress=new c_JSONObject().m_JSONObject_new();
		}
		progress.p_AddPrim2("s",1);
		//per-word entries are not needed once the puzzle is solved
		for(int i=0;i<wordCount;i++){
			progress.p_RemoveItem("s"+String.valueOf(i));
			progress.p_RemoveItem("o"+String.valueOf(i));
		}
		// Storing it again keeps a progress object that was just created here.
		c_Data.m_langPack.p_AddItem("p_"+puzzleId,progress);
	}
	public static void m_updateWordStatus(String puzzleId,String wordId,int status,int[] others){
		//others: indices flagged with 1 are stored for unsolved words
		c_JSONObject progress=m_getPuzzleProgress(puzzleId);
		if(progress==null){
			progress=new c_JSONObject().m_JSONObject_new();
		}
		// A solved word also takes the else branch below, so its "o" entry is removed; e.g.
		// unsolved with others {0,1,1,0} stores [1,2].
		if(status==1)progress.p_AddPrim2("s"+wordId,status);
		if(status!=1 && bb_std_lang.length(others)!=0){
			//save the others
			c_JSONArray stati=new c_JSONArray().m_JSONArray_new();
			for(int i=0;i<bb_std_lang.length(others);i++){
				if(others[i]==1)stati.p_AddPrim6(i);
			}
			progress.p_AddItem("o"+wordId,stati);
		}else{
			//make sure no status exist!
			progress.p_RemoveItem("o"+wordId);
		}
		c_Data.m_langPack.p_AddItem("p_"+puzzleId,progress);
	}

	public static boolean m_unlockLevel(int levelNo){
		// Returns false when the level is already unlocked, which is always the case for level 0.
		if(m_getLevelStatus2(levelNo)==1)return false;
		c_Data.m_langPack.p_AddPrim2("l_"+String.valueOf(levelNo),1);
		return true;
	}
	public static boolean m_hasRated(){
		return c_Data.m_data.p_GetItem5("r",false);
	}
	public static void m_setRated(boolean rated){
		c_Data.m_data.p_AddPrim("r",rated);
	}
	public static int m_getSkuIndex(String item){
		// Exact, case-sensitive match by compareTo; -1 when no SKU matches, and m_getSkuCoins then
		// returns 0.
		for(int i=0;i<bb_std_lang.length(c_Data.m_sku);i++){
			if(c_Data.m_sku[i].compareTo(item)==0)return i;
		}
		return -1;
	}
	public static int m_getSkuCoins(String item){
		int idx=m_getSkuIndex(item);
		if(idx>=0)return m_skuCoins[idx];
		return 0;
	}  
}
