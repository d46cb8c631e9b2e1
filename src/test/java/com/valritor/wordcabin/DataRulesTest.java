/*
 * Checks data-level rules under Robolectric. It covers a JSON tree that is written, read back, and
 * rejected when malformed; puzzle word strings parsed into main words; a list enumerator
 * invalidated by a change; crossword grids for every active language; saved data restored across a
 * restart; and HTTP replies delivered to callbacks. The JSON and list tests build their objects
 * directly. The others start a GameHost and advance its clock with idle, so they read and write
 * the game's static state in c_Data and bb_director.
 */
package com.valritor.wordcabin;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Rules the game rests on: JSON of the saved progress and its XOR/Base64 storage, the encoded
 * puzzles and their crossword grids, the lists and maps the game relies on, and HTTP with its
 * completion on the game thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers=GameHost.SCREEN)
public class DataRulesTest{
	/**
	 * Holds a quote, a backslash, a newline, a tab and non-ASCII letters, so every escape path of
	 * the writer and reader is hit.
	 */
	static final String TEXT="say \"hi\" \\ back\nGrüße ẞ 日本\t";

	@Test
	public void jsonRoundTripKeyOrderRemovalAndMalformed(){
		c_JSONObject t_o=new c_JSONObject().m_JSONObject_new();
		// Scrambled keys, every other one removed again: the tree keeps the rest sorted.
		for(int t_i=0;t_i<40;t_i++){
			// Since 7 and 40 share no factor, t_i*7%40 takes each value 0..39 once, so k100..k139
			// are each added once, each holding its number minus 100; for example t_i=1 adds k107
			// with 7.
			t_o.p_AddPrim2("k"+(100+t_i*7%40),t_i*7%40);
		}
		// The expected order starts with "a", which sorts before every "k" key; the loop then
		// removes the even keys and expects the odd ones k101..k139 in order.
		StringBuilder t_keys=new StringBuilder("a");
		for(int t_i=100;t_i<140;t_i+=2){
			t_o.p_RemoveItem("k"+t_i);
			t_keys.append(" k").append(t_i+1);
		}
		c_JSONObject t_in=new c_JSONObject().m_JSONObject_new();
		t_in.p_AddPrim4("s",TEXT);
		t_in.p_AddPrim("b",true);
		c_JSONArray t_a=new c_JSONArray().m_JSONArray_new();
		t_a.p_AddPrim6(-3);
		t_a.m_values.p_AddLast(t_in);
		t_o.p_AddItem("a",t_a);
		String t_json=t_o.p_ToJSONString();
		// The written JSON holds only ASCII, so the non-ASCII letters of TEXT must leave the
		// writer escaped.
		assertTrue(t_json.chars().allMatch(t_c->t_c<128));
		c_JSONObject t_back=(c_JSONObject)c_JSONData.m_ReadJSON(t_json);
		// Writing the re-read tree must reproduce the same text, which checks key order, escapes
		// and number forms on the round trip.
		assertEquals(t_json,t_back.p_ToJSONString());
		StringBuilder t_read=new StringBuilder();
		c_NodeEnumerator t_e=t_back.m_values.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_Node t_n=t_e.p_NextObject();
			t_read.append(t_read.length()>0?" ":"").append(t_n.m_key);
			// The type code is 2 for the array under "a" and 4 for each integer value.
			assertEquals(t_n.m_key.equals("a")?2:4,t_n.m_value.m_dataType);
		}
		assertEquals(t_keys.toString(),t_read.toString());
		// k139 came from t_i=17 (17*7=119, 119%40=39), so its value is 39; the removed k138 reads
		// as null.
		assertEquals(39,t_back.p_GetItem3("k139",0));
		assertEquals(null,t_back.p_GetItem("k138"));
		c_Enumerator t_ae=((c_JSONArray)t_back.p_GetItem("a")).m_values.p_ObjectEnumerator();
		assertEquals(-3,t_ae.p_NextObject().p_ToInt());
		c_JSONObject t_inner=(c_JSONObject)t_ae.p_NextObject();
		assertEquals(TEXT,t_inner.p_GetItem2("s",""));
		assertTrue(t_inner.p_GetItem5("b",false));
		// A server's reply: spaces, escapes, floats and null.
		c_JSONObject t_reply=(c_JSONObject)c_JSONData.m_ReadJSON(" { \"statusCode\" : 200 , \"body\" : \"{\\\"c\\\":5}\\u00e9\" , \"f\" : 1.5e0 , \"n\" : null } ");
		assertEquals(200,t_reply.p_GetItem3("statusCode",0));
		assertEquals("{\"c\":5}é",t_reply.p_GetItem2("body",""));
		// 1.5e0 is read as the float 1.5f, not a double or an integer.
		assertEquals(1.5f,t_reply.p_GetItem("f").m_value);
		assertEquals(7,t_reply.p_GetItem("n").m_dataType);
		// Each malformed input comes back with type code -1 instead of throwing: empty text, an
		// unclosed object, a missing value, a missing colon, a trailing comma, trailing text, an
		// unterminated string, a cut-off literal and an unquoted key.
		for(String t_bad:new String[]{"","{","{\"a\":}","{\"a\" 1}","[1,]","{\"a\":1}x","\"abc","tru","{a:1}"}){
			assertEquals(t_bad,-1,c_JSONData.m_ReadJSON(t_bad).m_dataType);
		}
	}

	@Test
	public void mainWordsSortByLengthAndEnumeratorsFailFast(){
		// These statics are set only around the constructor and cleared right after, since later
		// tests share them.
		bb_director.g_uiLanguageId=5;
		c_Data.m_langPack=new c_JSONObject().m_JSONObject_new();
		c_PuzzleData t_p=new c_PuzzleData().m_PuzzleData_new("1","maße*,SEE*,ASS,MES*,EMS*,SAME","t");
		bb_director.g_uiLanguageId=-1;
		c_Data.m_langPack=null;
		StringBuilder t_words=new StringBuilder(t_p.m_rootWord.m_word);
		for(int t_i=0;t_i<t_p.m_mainWords.p_Size();t_i++){
			t_words.append(" ").append(t_p.m_mainWords.p_Get2(t_i).m_word);
		}
		// Starred words become main words, and "maße" comes out upper-cased as MAẞE. The main
		// words are ordered by length with ties kept in input order: SEE, MES, EMS (3 letters)
		// before MAẞE (4).
		assertEquals("MAẞE SEE MES EMS MAẞE",t_words.toString());
		// The full word list keeps input order, so the unstarred SAME stays at index 5.
		assertEquals("SAME",t_p.m_wordList.p_Get2(5).m_word);

		c_ArrayList13 t_l=new c_ArrayList13().m_ArrayList_new();
		t_l.p_Add11(null);
		c_IEnumerator2 t_e=t_l.p_ObjectEnumerator();
		t_e.p_NextObject();
		// Clearing the list after the enumerator has started makes its next HasNext throw, rather
		// than walk a changed list.
		t_l.p_Clear();
		assertThrows(RuntimeException.class,t_e::p_HasNext);
	}

	@Test
	public void progressSurvivesRestartAndPuzzlesPlaceMainWords() throws Exception{
		GameHost t_host=new GameHost().start();
		t_host.idle(100);
		// Only languages whose langActive entry is nonzero are checked.
		for(int t_id=0;t_id<c_Data.m_langActive.length;t_id++){
			if(c_Data.m_langActive[t_id]==0){
				continue;
			}
			c_Data.m_setLanguage(t_id);
			c_Data.m_reloadPuzzles();
			assertTrue(c_Data.m_getLevelCount()>=2);
			// Puzzle ids run from "1" to the puzzle count, as strings.
			for(int t_n=1;t_n<=c_Data.m_puzzles.p_Count();t_n++){
				c_PuzzleData t_p=c_Data.m_puzzles.p_Get(""+t_n);
				// The grid is built here, before any getGridPosition call reads it.
				t_p.p_initCrosswordGrid();
				// Every letter inside the grid; crossing words agree on their shared cell.
				Map<Integer,Character> t_cells=new HashMap<>();
				for(int t_w=0;t_w<t_p.m_mainWords.p_Size();t_w++){
					String t_word=t_p.m_mainWords.p_Get2(t_w).m_word;
					for(int t_k=0;t_k<t_word.length();t_k++){
						c_PointInt t_c=t_p.m_mainWords.p_Get2(t_w).p_getGridPosition(t_k);
						// Grid positions are 1-based and must lie within cols and rows.
						assertTrue(t_id+"/"+t_n+" "+t_word,t_c.m_x>=1 && t_c.m_y>=1 && t_c.m_x<=t_p.m_cols && t_c.m_y<=t_p.m_rows);
						// y*1000+x gives each cell its own key while x stays below 1000; put
						// returns the letter already there, or null for a new cell.
						Character t_old=t_cells.put(t_c.m_y*1000+t_c.m_x,t_word.charAt(t_k));
						assertTrue(t_id+"/"+t_n+" "+t_word,t_old==null || t_old==t_word.charAt(t_k));
					}
				}
			}
		}
		// Language 0 is set again after the loop so that the save and restart below use it.
		c_Data.m_setLanguage(0);
		c_JSONObject t_x=new c_JSONObject().m_JSONObject_new();
		t_x.p_AddPrim4("t",TEXT);
		c_Data.m_data.p_AddItem("x",t_x);
		// Only three letter states are given for puzzle "1", word 0; the check after the restart
		// expects a fourth entry of 0.
		c_Data.m_updateWordStatus("1","0",0,new int[]{0,1,1});
		c_Data.m_addCoins(7);
		c_Data.m_saveData();
		String t_saved=c_Data.m_data.p_ToJSONString();
		t_host.restart();
		t_host.idle(100);
		// After the restart, the data reloaded from storage must serialize exactly as it did
		// before, including TEXT under "x".
		assertEquals(t_saved,c_Data.m_data.p_ToJSONString());
		// A first run opens on the language choice; with saved data, the game opens on the title.
		assertTrue(bb_director.g_activeScene instanceof c_TitleScene);
		int[] t_letters=c_Data.m_puzzles.p_Get("1").m_wordList.p_Get2(0).m_letterStatus;
		assertEquals("[0, 1, 1, 0]",Arrays.toString(Arrays.copyOf(t_letters,4)));
	}

	@Test
	public void httpCompletesOnTheGameThreadDuringAnUpdate() throws Exception{
		Map<String,String> t_seen=new ConcurrentHashMap<>();
		HttpServer t_server=HttpServer.create(new InetSocketAddress("127.0.0.1",0),0);
		t_server.createContext("/",t_ex->{
			String t_path=t_ex.getRequestURI().getPath();
			t_seen.put(t_path,t_ex.getRequestMethod()+" "+t_ex.getRequestHeaders().getFirst("X-Id")+" "+t_ex.getRequestHeaders().getFirst("Content-Type")+" "+new String(t_ex.getRequestBody().readAllBytes(),UTF_8));
			byte[] t_out="ok ü".getBytes(UTF_8);
			// A path of digits becomes the status code, so "/404" answers 404; every reply carries
			// the same body.
			t_ex.sendResponseHeaders(t_path.matches("/\\d+")?Integer.parseInt(t_path.substring(1)):200,t_out.length);
			t_ex.getResponseBody().write(t_out);
			t_ex.close();
		});
		t_server.start();
		String t_url="http://127.0.0.1:"+t_server.getAddress().getPort();
		GameHost t_host=new GameHost().start();
		t_host.idle(100);
		Map<String,String> t_got=new HashMap<>();
		// NO_SERVER is a closed local port, so its request fails to connect.
		String[] t_urls={t_url+"/get",t_url+"/post",t_url+"/404",t_url+"/500",GameHost.NO_SERVER};
		for(String t_u:t_urls){
			c_HttpRequest t_r=new c_HttpRequest().m_HttpRequest_new2(t_u.contains("post")?"POST":"GET",t_u,t_req->
				t_got.put(t_u,t_req.p_Status()+" "+t_req.p_ResponseText()+" "+(Looper.getMainLooper().isCurrentThread() && Arrays.toString(new Throwable().getStackTrace()).contains("p_OnUpdate"))));
			t_r.p_SetHeader("X-Id","7");
			if(t_u.contains("post")){
				t_r.p_Send2("grüße","text/plain","utf8");
			}else{
				t_r.p_Send();
			}
		}
		// Up to 300 steps of 16 ms are run until all five callbacks have reported.
		for(int t_i=0;t_i<300 && t_got.size()<5;t_i++){
			t_host.idle(16);
		}
		t_server.stop(0);
		// A GET sends no Content-Type and no body, hence "null" and the trailing space.
		assertEquals("GET 7 null ",t_seen.get("/get"));
		assertEquals("POST 7 text/plain grüße",t_seen.get("/post"));
		assertEquals("200 ok ü true",t_got.get(t_urls[0]));
		assertEquals("200 ok ü true",t_got.get(t_urls[1]));
		// Error statuses give empty response text even though the server sent a body.
		assertEquals("404  true",t_got.get(t_urls[2]));
		assertEquals("500  true",t_got.get(t_urls[3]));
		// A failed connection reports status -1 with empty text, still on the game thread during
		// an update.
		assertEquals("-1  true",t_got.get(t_urls[4]));
	}
}
