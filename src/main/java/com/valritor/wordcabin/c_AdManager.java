/*
 * Downloads a JSON config from m_dataURL plus the file name, applies the global settings it
 * contains and keeps its "ads" array as the pool of candidates. p_init sends the request.
 * p_OnHttpRequestComplete clears it from the request list and parses the body when the status is
 * 200. p_chooseNextAd works only after a parse that found an ad array. It stores the
 * highest-priority valid ad in m_nextAd, which the accessors read. Per-ad skip counters in shared
 * preferences, keyed by adId, hold ads back: a click sets the counter to 10000, a snooze sets it
 * to 5, and each choose pass counts it down by one.
 */
package com.valritor.wordcabin;

class c_AdManager implements c_IOnHttpRequestComplete
{
	/**
	 * Shared base prefix for the config file and for relative icon paths.
	 */
	static String m_dataURL;
	String m_dataName="";
	int m_requestId=-1;
	c_ArrayList5 m_requests=new c_ArrayList5().m_ArrayList_new();
	boolean m__isReady=false;
	c_ArrayList9 m_ads=null;
	c_JSONObject m_nextAd=null;
	c_JSONObject m_rawAdData=null;
	public c_AdManager() {
	}
	public final c_AdManager m_AdManager_new(String t_fileName){
		m_dataName=t_fileName;
		return this;
	}
	public final int p_init(){
		// The first call returns 0; the id is not used to match responses.
		m_requestId+=1;
		c_HttpRequest t_req=new c_HttpRequest().m_HttpRequest_new2("GET",m_dataURL+m_dataName,this);
		m_requests.p_Add5(t_req);
		t_req.p_Send();
		return m_requestId;
	}
	/**
	 * An ad is valid only when appId and the title and text for the current UI language are all
	 * non-empty; for language 2 the keys are title_2 and text_2.
	 */
	public final boolean p_isValidAd(c_JSONObject t_ad){
		String t_value=t_ad.p_GetItem2("appId","");
		if(t_value.length()==0){
			return false;
		}
		t_value="title_"+String.valueOf(bb_director.g_uiLanguageId);
		t_value=t_ad.p_GetItem2(t_value,"");
		if(t_value.length()==0){
			return false;
		}
		t_value="text_"+String.valueOf(bb_director.g_uiLanguageId);
		t_value=t_ad.p_GetItem2(t_value,"");
		if(t_value.length()==0){
			return false;
		}
		return true;
	}
	public final boolean p_chooseNextAd(){
		if(!m__isReady){
			return false;
		}
		int t_selectedIndex=-1;
		// A strict greater-than test is used, so an ad without a priority (default -1) never wins,
		// and on equal priorities the earlier ad wins.
		int t_highestPrio=-1;
		int t_countersChanged=0;
		int t_i=0;
		do{
			if(t_i>=m_ads.p_Size()){
				break;
			}
			c_JSONObject t_ad=m_ads.p_Get2(t_i);
			String t_adId=t_ad.p_GetItem2("adId","");
			// Ads without an adId are skipped entirely.
			if(t_adId.length()!=0){
				int t_skipCount=bb_director.g_sharedPreferences.p_GetItem3(t_adId,0);
				// A held-back ad is counted down and not considered in this pass; after a snooze
				// of 5 it is skipped in the next five passes and can be chosen in the sixth.
				if(t_skipCount>0){
					bb_director.g_sharedPreferences.p_AddPrim2(t_adId,t_skipCount-1);
					t_countersChanged=1;
				}else{
					int t_adPrio=t_ad.p_GetItem3("priority",-1);
					if(t_adPrio>t_highestPrio){
						if(p_isValidAd(t_ad)){
							t_selectedIndex=t_i;
							t_highestPrio=t_adPrio;
						}
					}
				}
			}
			t_i+=1;
		}while(!(false));
		if(t_countersChanged!=0){
			bb_director.g_sharedPreferences.p_commit(false);
		}
		// When nothing is chosen, m_nextAd keeps the previously chosen ad.
		if(t_selectedIndex>=0){
			m_nextAd=m_ads.p_Get2(t_selectedIndex);
		}else{
			return false;
		}
		return true;
	}
	public final String p_adTitle(){
		String t_adTitle="";
		if(m_nextAd!=null){
			t_adTitle="title_"+String.valueOf(bb_director.g_uiLanguageId);
			t_adTitle=m_nextAd.p_GetItem2(t_adTitle,"");
		}
		return t_adTitle;
	}
	public final String p_adText(){
		String t_adText="";
		if(m_nextAd!=null){
			t_adText="text_"+String.valueOf(bb_director.g_uiLanguageId);
			t_adText=m_nextAd.p_GetItem2(t_adText,"");
		}
		return t_adText;
	}
	public final String p_iconUrl(){
		String t_adIconURL="";
		if(m_nextAd!=null){
			t_adIconURL=m_nextAd.p_GetItem2("icon","");
			if(t_adIconURL.length()==0){
				return"";
			}
			// Paths that don't start with "http" (case-insensitive) are treated as relative to
			// m_dataURL.
			if(!t_adIconURL.toLowerCase().startsWith("http")){
				t_adIconURL=m_dataURL+t_adIconURL;
			}
		}
		return t_adIconURL;
	}
	public final int p_adCoins(){
		int t_adCoins=0;
		if(m_nextAd!=null){
			t_adCoins=m_nextAd.p_GetItem3("reward",0);
		}
		return t_adCoins;
	}
	public final String p_appId(){
		String t_appId="";
		if(m_nextAd!=null){
			t_appId=m_nextAd.p_GetItem2("appId","");
		}
		return t_appId;
	}
	public final void p_setAdClicked(){
		if(m_nextAd!=null){
			// Falls back to the key "ad_id" when the ad has no adId.
			String t_id=m_nextAd.p_GetItem2("adId","ad_id");
			bb_director.g_sharedPreferences.p_AddPrim2(t_id,10000);
			bb_director.g_sharedPreferences.p_commit(false);
		}
	}
	public final void p_snoozeAd(){
		if(m_nextAd!=null){
			String t_id=m_nextAd.p_GetItem2("adId","ad_id");
			bb_director.g_sharedPreferences.p_AddPrim2(t_id,5);
			bb_director.g_sharedPreferences.p_commit(false);
		}
	}
	public final void p_parseData(String t_adData){
		// Strips the U+FEFF byte-order mark, which would otherwise come before the opening brace.
		t_adData=bb_std_lang.replace(t_adData,String.valueOf((char)(65279)),"");
		c_JSONDataItem t_json=c_JSONData.m_ReadJSON(t_adData);
		// On a parse error nothing is changed and m__isReady keeps its value.
		if(t_json.m_dataType==-1){
			bb_std_lang.print("JSON error parsing cloud config data");
			return;
		}
		m_rawAdData=bb_std_lang.as(c_JSONObject.class,t_json);
		// Each setting is overwritten only when its key is present, with the current value as the
		// fallback.
		if(m_rawAdData.m_values.p_Contains("ratingMode")){
			bb_.g_ratingInvitationMode=m_rawAdData.p_GetItem3("ratingMode",bb_.g_ratingInvitationMode);
		}
		if(m_rawAdData.m_values.p_Contains("adFrequency")){
			bb_.g_interstitialFrequency=m_rawAdData.p_GetItem3("adFrequency",bb_.g_interstitialFrequency);
		}
		if(m_rawAdData.m_values.p_Contains("firstAdIn")){
			bb_.g_interstitialCountdown=m_rawAdData.p_GetItem3("firstAdIn",bb_.g_interstitialCountdown);
		}
		if(m_rawAdData.m_values.p_Contains("networkAds")){
			bb_.g_isNetworkAdsEnabled=m_rawAdData.p_GetItem5("networkAds",bb_.g_isNetworkAdsEnabled);
		}
		if(m_rawAdData.m_values.p_Contains("startCoins")){
			c_Data.m_START_COINS=m_rawAdData.p_GetItem3("startCoins",c_Data.m_START_COINS);
		}
		if(m_rawAdData.m_values.p_Contains("periodicBonus")){
			c_Data.m_PERIODIC_BONUS=m_rawAdData.p_GetItem3("periodicBonus",c_Data.m_PERIODIC_BONUS);
		}
		if(m_rawAdData.m_values.p_Contains("bonusFreq")){
			c_Data.m_PERIODIC_BONUS_FREQ=m_rawAdData.p_GetItem3("bonusFreq",c_Data.m_PERIODIC_BONUS_FREQ);
		}
		// The settings above are already applied even when the ads array is missing; m__isReady
		// then stays as it was.
		if(!m_rawAdData.m_values.p_Contains("ads")){
			bb_std_lang.print("No ad data found");
			return;
		}
		c_JSONArray t_adList=bb_std_lang.as(c_JSONArray.class,m_rawAdData.p_GetItem("ads"));
		if(t_adList==null){
			bb_std_lang.print("Cannot read ad data array");
			return;
		}
		// Replaces any earlier ad list.
		m_ads=new c_ArrayList9().m_ArrayList_new();
		c_Enumerator t_=t_adList.m_values.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_JSONDataItem t_value=t_.p_NextObject();
			m_ads.p_Add8(bb_std_lang.as(c_JSONObject.class,t_value));
		}
		m__isReady=true;
	}
	public final void p_OnHttpRequestComplete(c_HttpRequest t_req){
		// t_errorIndex is the request's position in the list and is used only in the log; it stays
		// 0 if the request is not found.
		int t_errorIndex=0;
		int t_i=0;
		do{
			if(t_i>=m_requests.p_Size()){
				break;
			}
			c_HttpRequest t_thisReq=m_requests.p_Get2(t_i);
			if(t_thisReq==t_req){
				// The slot is set to null instead of being removed, so the positions of the other
				// requests don't shift.
				m_requests.p_Set4(t_i,null);
				t_errorIndex=t_i;
				break;
			}
			t_i+=1;
		}while(!(false));
		if(t_req.p_Status()!=200){
			bb_std_lang.print("Error in req:"+String.valueOf(t_errorIndex)+" status: "+String.valueOf(t_req.p_Status()));
		}else{
			p_parseData(t_req.p_ResponseText());
		}
		// Runs after every response, whether it succeeded or failed.
		c_Data.m_setFirstBonusAlarm();
	}
	public final c_AdManager m_AdManager_new2(){
		return this;
	}
}
