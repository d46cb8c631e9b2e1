package com.valritor.wordcabin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Vouchers by deep link and in-house ads with the remote config through the game
 * and the stand-in server of stubs/; then the rules they rest on: which ad is chosen, and which
 * voucher server answers are refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers=GameHost.SCREEN)
public class VoucherAdsTest{
	GameHost host=new GameHost();

	@After
	public void close(){
		host.close();
	}
	/** Starts the game and chooses the first language: the title scene shows. */
	void title() throws Exception{
		host.start().idle(500);
		host.tap(((c_LanguageScene)bb_director.g_activeScene).m_buttons.p_Get2(0));
		host.idle(1000);
	}
	/** The last line the game printed. */
	static String printed(){
		List<ShadowLog.LogItem> t_logs=ShadowLog.getLogsForTag("[Monkey]");
		return t_logs.isEmpty() ? "" : t_logs.get(t_logs.size()-1).msg;
	}
	String started(){
		return shadowOf(host.activity).getNextStartedActivity().getDataString();
	}
	String voucherText(){
		return ((c_VoucherScene)bb_director.g_activeScene).m_messageLabel.p_text();
	}

	@Test
	public void voucherByDeepLink() throws Exception{
		host.startServer();
		title();
		int t_coins=c_Data.m_getCoinCount();
		host.link("wordcabin://redeem/welcome50");
		host.idle(1000);
		assertEquals(c_VoucherScene.m_TXT_SUCCESS[0],voucherText());
		assertEquals(t_coins+c_Data.m_skuCoins[2],c_Data.m_getCoinCount());
		host.tap(((c_VoucherScene)bb_director.g_activeScene).m_btnOk);
		host.idle(100);
		assertTrue(bb_director.g_activeScene instanceof c_TitleScene);

		host.link("wordcabin://redeem/welcome50");
		assertEquals("Error: this code has been already requested in this session",printed());
		host.link("wordcabin://redeem/nosuchcode");
		host.idle(1000);
		assertEquals("Error: invalid voucher code",printed());
		assertTrue(bb_director.g_activeScene instanceof c_TitleScene);
		host.link("wordcabin://redeem/otherapp");
		host.idle(1000);
		assertEquals(c_VoucherScene.m_TXT_WRONG_APP[0],voucherText());

		// A code known as used shows its state at once, without asking the server.
		host.restart();
		host.idle(1000);
		host.link("wordcabin://redeem/welcome50");
		assertEquals(c_VoucherScene.m_TXT_USED[0],voucherText());
		assertEquals(t_coins+c_Data.m_skuCoins[2],c_Data.m_getCoinCount());

		// Without the server the request's error is printed and the game runs on.
		host.server.destroyForcibly().waitFor();
		host.link("wordcabin://redeem/cabin100");
		host.idle(500);
		assertEquals("Error: http request status -1",printed());
	}

	@Test
	public void inHouseAdsAndConfig() throws Exception{
		host.startServer();
		title();
		// stubs/data/com.valritor.wordcabin.1
		assertEquals(200,c_Data.m_START_COINS);
		assertEquals(30,c_Data.m_PERIODIC_BONUS);
		assertEquals(2,bb_.g_interstitialFrequency);
		assertEquals(1,bb_.g_interstitialCountdown);
		assertNull(((c_TitleScene)bb_director.g_activeScene).m_adArea);

		// The title shows the ad area once level 2 is unlocked: the highest priority ad, its icon
		// from the server.
		c_Data.m_unlockLevel(1);
		c_Data.m_saveData();
		host.restart();
		host.idle(1500);
		c_AdArea t_area=((c_TitleScene)bb_director.g_activeScene).m_adArea;
		assertEquals("Log Puzzle",t_area.m_titleLabel.p_text());
		assertNotNull(t_area.m_icon);
		host.tap(t_area.m_installButton);
		host.idle(600);
		assertEquals("market://details?id=com.valritor.logpuzzle",started());
		assertEquals("Snow Words",t_area.m_titleLabel.p_text());

		// Between puzzles: the interstitial; remind snoozes it, install pays and opens the market.
		host.tap(((c_TitleScene)bb_director.g_activeScene).m_playButton);
		host.idle(500);
		c_PuzzleScene t_puzzle=(c_PuzzleScene)bb_director.g_activeScene;
		assertNull(t_puzzle.m_inhouseAdDialog);
		t_puzzle.p_startNextPuzzle();
		host.idle(500);
		assertEquals("Snow Words",t_puzzle.m_inhouseAdDialog.m_headerText);
		host.tap(t_puzzle.m_inhouseAdDialog.m_pauseButton);
		host.idle(500);
		assertEquals(5,bb_director.g_sharedPreferences.p_GetItem3("ad_snow",0));
		int t_coins=c_Data.m_getCoinCount();
		bb_.g_interstitialCountdown=0;
		t_puzzle.p_startNextPuzzle();
		host.idle(500);
		assertEquals("Tea Time",t_puzzle.m_inhouseAdDialog.m_headerText);
		host.tap(t_puzzle.m_inhouseAdDialog.m_downloadButton);
		host.idle(100);
		assertEquals(t_coins+15,c_Data.m_getCoinCount());
		assertEquals("market://details?id=com.valritor.teatime",started());
		assertEquals(2,bb_.g_interstitialCountdown);
	}

	@Test
	public void adChoice() throws Exception{
		host.start();
		bb_director.g_uiLanguageId=0;
		c_AdManager t_ads=new c_AdManager().m_AdManager_new("");
		assertFalse(t_ads.p_chooseNextAd());
		String t_texts="\"title_0\":\"T\",\"text_0\":\"X\"";
		t_ads.p_parseData("\ufeff{\"ads\":["
			+"{\"adId\":\"a\",\"appId\":\"A\",\"priority\":2,\"icon\":\"a.png\","+t_texts+"},"
			+"{\"adId\":\"b\",\"appId\":\"B\",\"priority\":2,"+t_texts+"},"
			+"{\"adId\":\"c\",\"appId\":\"C\",\"priority\":9,\"title_0\":\"T\"},"
			+"{\"adId\":\"d\",\"appId\":\"D\",\"priority\":9,\"title_5\":\"T\",\"text_5\":\"X\"},"
			+"{\"adId\":\"e\",\"priority\":9,"+t_texts+"},"
			+"{\"appId\":\"F\",\"priority\":9,"+t_texts+"},"
			+"{\"adId\":\"g\",\"appId\":\"G\","+t_texts+"}]}");
		// Ads without texts in the UI language, appId, adId or priority are passed over; on a tie
		// the first wins.
		assertTrue(t_ads.p_chooseNextAd());
		assertEquals("A",t_ads.p_appId());
		assertEquals(GameHost.NO_SERVER+"a.png",t_ads.p_iconUrl());
		// Snoozed: out of the next 5 choices.
		t_ads.p_snoozeAd();
		List<String> t_chosen=new ArrayList<String>();
		for(int t_i=0;t_i<6;t_i++){
			t_ads.p_chooseNextAd();
			t_chosen.add(t_ads.p_appId());
		}
		assertEquals(List.of("B","B","B","B","B","A"),t_chosen);
		// Clicked: parked.
		t_ads.p_setAdClicked();
		t_ads.p_chooseNextAd();
		assertEquals("B",t_ads.p_appId());
		t_ads.p_setAdClicked();
		assertFalse(t_ads.p_chooseNextAd());
	}

	@Test
	public void voucherResponses() throws Exception{
		host.start();
		List<String> t_results=new ArrayList<String>();
		c_VoucherManager t_vouchers=new c_VoucherManager().m_VoucherManager_new((t_code,t_result)->t_results.add(t_code+t_result),false);
		String[][] t_cases={
			{"500","","Error: http request status 500"},
			{"200","[]","Error: cannot parse code validation response"},
			{"200","{\"body\":\"{}\"}","Error: no statusCode in the response"},
			{"200","{\"statusCode\":200,\"body\":{}}","Error: no body in the response"},
			{"200","{\"statusCode\":200,\"body\":\"x\"}","Error: cannot parse response body"},
			{"200","{\"statusCode\":403,\"body\":\"{\\\"message\\\":\\\"denied\\\"}\"}","Error 403: denied"},
			{"200","{\"statusCode\":200,\"body\":\"{\\\"code\\\":\\\"OTHER\\\",\\\"result\\\":0}\"}","Error: codes do not match"},
			{"200","{\"statusCode\":200,\"body\":\"{\\\"code\\\":\\\"ABC\\\"}\"}","Error: unknown error while validating voucher code"}};
		for(String[] t_case:t_cases){
			c_HttpRequest t_request=new c_HttpRequest();
			t_request.m__status=Integer.parseInt(t_case[0]);
			t_request.m__response=t_case[1];
			t_vouchers.m_requests.p_Set9("ABC",t_request);
			t_vouchers.p_OnHttpRequestComplete(t_request);
			assertEquals(t_case[2],printed());
		}
		// An answer to no pending request.
		c_HttpRequest t_stray=new c_HttpRequest();
		t_stray.m__status=200;
		t_vouchers.p_OnHttpRequestComplete(t_stray);
		assertEquals("Error: unrecognized request",printed());
		assertTrue(t_results.isEmpty());
		assertFalse(t_vouchers.m_usedCodes.p_Contains("ABC"));
	}
}
