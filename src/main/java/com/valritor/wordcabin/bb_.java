/*
 * Sets up the game's static state in one pass: sound ids, the managers, the coin pack and price
 * tables, layout constants, the URL encoder's escape tables and every localized UI string. bbInit
 * must run before anything reads these values; MonkeyGame.onCreate calls it, then builds
 * g_localNotifications itself, then calls bbMain. Localized tables go through g_byLanguage, and
 * every escape table goes through g_percentEscape, so each escape is computed from its character
 * rather than typed in.
 */
package com.valritor.wordcabin;

import java.nio.charset.StandardCharsets;

/**
 * Game globals. bbInit gives every global and static table its value; bbMain starts the app.
 * Tables indexed by language id (0-9: en es ru fr it de pt zh ja ko) hold English for the inactive ids.
 */
class bb_{
	static String g_MUSIC_FILE;
	static int g_SOUND_FOR_UI_BUTTONS;
	static int g_SOUND_FOR_CORRECT_WORD;
	static int g_SOUND_FOR_HINT;
	static int g_SOUND_FOR_INAPP;
	static c_AdManager g_adManager;
	static DeeplinkManager g_deeplinkManager;
	static LocalNotificationManager g_localNotifications;
	static c_VoucherManager g_voucherManager;
	static c_BitmapFont g_thinFont;
	static String[] g_packageId;
	static int g_interstitialFrequency;
	static int g_interstitialCountdown;
	static boolean g_isNetworkAdsEnabled;
	static boolean g_isPayingUser;
	static int g_ratingInvitationMode;
	static boolean g_ratingInvitationShown;
	/**
	 * Fills t_table with t_en and puts the other active languages at their ids (ru 2, de 5, ja 8).
	 */
	static <T> T[] g_byLanguage(T[] t_table,T t_en,T t_ru,T t_de,T t_ja){
		// Every slot gets the English value first, so ids without a translation never stay null;
		// for a table of 10 this leaves t_en at ids 0, 1, 3, 4, 6, 7 and 9.
		for(int t_i=0;t_i<bb_std_lang.length(t_table);t_i=t_i+1){
			t_table[t_i]=t_en;
		}
		// Fixed indexes up to 8 mean the table needs at least 9 slots or an
		// ArrayIndexOutOfBoundsException is thrown; every call here passes 10.
		t_table[2]=t_ru;
		t_table[5]=t_de;
		t_table[8]=t_ja;
		return t_table;
	}
	/**
	 * Percent escape of the UTF-8 bytes, e.g. "я" gives "%D1%8F".
	 */
	static String g_percentEscape(String t_s){
		String t_r="";
		for(byte t_b:t_s.getBytes(StandardCharsets.UTF_8)){
			// t_b&255 turns Java's signed byte into 0-255, so a byte of -47 becomes 209 and prints
			// as "%D1"; without the mask the format would not give two hex digits.
			t_r=t_r+String.format("%%%02X",t_b&255);
		}
		return t_r;
	}
	static void bbInit(){
		g_MUSIC_FILE="music/music.ogg";
		g_SOUND_FOR_UI_BUTTONS=0;
		g_SOUND_FOR_CORRECT_WORD=5;
		g_SOUND_FOR_HINT=9;
		g_SOUND_FOR_INAPP=6;
		g_deeplinkManager=new DeeplinkManager();
		// Both entries hold the same package id.
		g_packageId=new String[]{"com.valritor.wordcabin","com.valritor.wordcabin"};
		bb_markets.g_marketUriBase=new String[]{"https://play.google.com/store/apps/details?id=","market://details?id="};
		g_interstitialFrequency=4;
		g_interstitialCountdown=3;
		g_isNetworkAdsEnabled=false;
		g_isPayingUser=false;
		g_ratingInvitationMode=1;
		g_ratingInvitationShown=false;
		// Each server address can be overridden with a JVM system property; the default applies
		// when the property is unset.
		c_AdManager.m_dataURL=System.getProperty("wordcabin.adServer","https://ads.valritor.example/");
		c_VoucherManager.m_serverURL=System.getProperty("wordcabin.voucherServer","https://api.vouchers.example/validate_voucher/");
		c_XORCipher.m_key="cabin.save.7Kq2";
		c_Data.m_puzzles=new c_StringMap3().m_StringMap_new();
		// One level count per language id, all starting at 0.
		c_Data.m_LEVEL_COUNT=new int[10];
		// A 1 marks an active language: ids 0, 2, 5 and 8, the same ids g_byLanguage fills with
		// their own text.
		c_Data.m_langActive=new int[]{1,0,1,0,0,1,0,0,1,0};
		c_Data.m_START_COINS=50;
		// The three SKU tables are parallel by index, as are m_pbBigText and m_pricePointInfo
		// below: index 1 is coins_250, priced "1.99", giving 250 coins.
		c_Data.m_sku=new String[]{"coins_100","coins_250","coins_600"};
		c_Data.m_skuPrice=new String[]{"0.99","1.99","3.99"};
		c_Data.m_skuCoins=new int[]{100,250,600};
		// Four entries each, read by index elsewhere.
		c_Data.m_letterCost=new int[]{10,15,20,25};
		c_Data.m_levelBonus=new int[]{20,30,40,50};
		c_Data.m_MIN_TYPE_RATIO=0.5f;
		c_Data.m_MAX_TYPE_RATIO=1.0f;
		c_Data.m_PERIODIC_BONUS_FREQ=6;
		c_Data.m_PERIODIC_BONUS=20;
		// Each pair mirrors the other, 0.56 and 0.44 around 0.5 and 0.1 and -0.1 around 0,
		// matching the two mitt images listed below.
		c_Mitt.m_LETTER_BG_X=new float[]{0.56f,0.44f};
		c_Mitt.m_LOOP_OFFSET_X=new float[]{0.1f,-0.1f};
		c_ImageManager.m_MITTS=new String[]{"images/mitt_red.png","images/mitt_blue.png"};
		// Colors are RGB triples in the 0-255 range.
		c_UIGraphics.m_COLOR_BLACK=new int[]{0,0,0};
		c_UIGraphics.m_COLOR_WHITE=new int[]{255,255,255};
		c_UIGraphics.m_COLOR_RED=new int[]{220,40,40};
		c_UIGraphics.m_COLOR_W_RED=new int[]{230,80,70};
		c_UIGraphics.m_COLOR_GREY_64=new int[]{64,64,64};
		c_URLEncoder.m_reserved=new String[]{"%"," ","!","\"","#","$","&","'","(",")","*","+",",","/",":",";","<","=",">","?","@","[","]"};
		// m_encoded is parallel to m_reserved: " " at index 1 gives "%20", and "%" at index 0
		// gives "%25".
		c_URLEncoder.m_encoded=new String[bb_std_lang.length(c_URLEncoder.m_reserved)];
		for(int t_i=0;t_i<bb_std_lang.length(c_URLEncoder.m_reserved);t_i=t_i+1){
			c_URLEncoder.m_encoded[t_i]=g_percentEscape(c_URLEncoder.m_reserved[t_i]);
		}
		// а-я then ё, А-Я then Ё
		c_URLEncoder.m_cyrLower=new String[33];
		c_URLEncoder.m_cyrUpper=new String[33];
		c_URLEncoder.m_eCyrLower=new String[33];
		c_URLEncoder.m_eCyrUpper=new String[33];
		for(int t_i=0;t_i<33;t_i=t_i+1){
			// Indexes 0-31 cover the contiguous range from U+0430 (index 31 is U+044F), and index
			// 32 takes U+0451, which lies outside that range; the upper case table does the same
			// with U+0410 and U+0401.
			c_URLEncoder.m_cyrLower[t_i]=String.valueOf((char)(t_i<32?0x430+t_i:0x451));
			c_URLEncoder.m_cyrUpper[t_i]=String.valueOf((char)(t_i<32?0x410+t_i:0x401));
			// Each escape sits at the same index as its letter, so index 31 of m_eCyrLower is
			// "%D1%8F".
			c_URLEncoder.m_eCyrLower[t_i]=g_percentEscape(c_URLEncoder.m_cyrLower[t_i]);
			c_URLEncoder.m_eCyrUpper[t_i]=g_percentEscape(c_URLEncoder.m_cyrUpper[t_i]);
		}
		// Language names are written in their own language at every id, so this table does not go
		// through g_byLanguage.
		c_UIText.m_language=new String[]{"English","Español","Русский","Français","Italiano","Deutsch","Português","中文","日本語","한국어"};
		// Each call passes a fresh 10-slot array, so no two tables share storage.
		c_UIText.m_ok=g_byLanguage(new String[10],"OK","ОК","OK","OK");
		c_UIText.m_close=g_byLanguage(new String[10],"Close","Закрыть","Schließen","閉じる");
		c_UIText.m_play=g_byLanguage(new String[10],"Play","Играть","Spielen","プレイ");
		c_UIText.m_rate=g_byLanguage(new String[10],"Rate","Оценить","Bewerten","評価する");
		c_UIText.m_getCoins=g_byLanguage(new String[10],"Get coins","Получить монеты","Münzen holen","コインを入手");
		c_UIText.m_install=g_byLanguage(new String[10],"Install","Установить","Installieren","インストール");
		c_UIText.m_success=g_byLanguage(new String[10],"Success","Готово","Erfolg","成功");
		c_UIText.m_error=g_byLanguage(new String[10],"Error","Ошибка","Fehler","エラー");
		c_UIText.m_bonus=g_byLanguage(new String[10],"Bonus","Бонус","Bonus","ボーナス");
		c_UIText.m_settings=g_byLanguage(new String[10],"Settings","Настройки","Einstellungen","設定");
		c_UIText.m_coins=g_byLanguage(new String[10],"coins","монет","Münzen","コイン");
		c_UIText.m_free=g_byLanguage(new String[10],"Free","Бесплатно","Gratis","無料");
		c_UIText.m_solved=g_byLanguage(new String[10],"Solved","Решено","Gelöst","クリア");
		c_UIText.m_of=g_byLanguage(new String[10],"of","из","von","/");
		c_UIText.m_level=g_byLanguage(new String[10],"Level","Уровень","Level","レベル");
		c_UIText.m_loading=g_byLanguage(new String[10],"Loading...","Загрузка...","Wird geladen...","読み込み中...");
		c_UIText.m_cancelled=g_byLanguage(new String[10],"Cancelled","Отменено","Abgebrochen","キャンセル");
		c_UIText.m_nextLevelUnlocked=g_byLanguage(new String[10],"Next level unlocked!","Следующий уровень открыт!","Nächstes Level freigeschaltet!","次のレベルが解放されました！");
		c_UIText.m_thankYou=g_byLanguage(new String[10],"Thank you for playing! Here are your bonus coins.","Спасибо за игру! Вот ваши бонусные монеты.","Danke fürs Spielen! Hier sind deine Bonusmünzen.","遊んでくれてありがとう！ボーナスコインをどうぞ。");
		c_UIText.m_notifications=g_byLanguage(new String[10],"Notifications","Уведомления","Benachrichtigungen","通知");
		c_UIText.m_notificationExplainer=g_byLanguage(new String[10],"Allow notifications and we will remind you when your free bonus coins are ready.","Разрешите уведомления, и мы напомним, когда бесплатные бонусные монеты будут готовы.","Erlaube Benachrichtigungen, dann erinnern wir dich, wenn deine Gratis-Bonusmünzen bereitliegen.","通知を許可すると、無料ボーナスコインの準備ができたときにお知らせします。");
		c_UIText.m_hint=g_byLanguage(new String[10],"Hint","Подсказка","Tipp","ヒント");
		c_UIText.m_pbPricePrefix=g_byLanguage(new String[10],"only","всего","nur","価格");
		c_UIText.m_soundVolume=g_byLanguage(new String[10],"Sound","Звук","Soundeffekte","効果音");
		c_UIText.m_musicVolume=g_byLanguage(new String[10],"Music","Музыка","Musik","音楽");
		// Four variants per active language; the inactive ids all hold the same English array
		// object, so changing one element would change it for all of them.
		c_UIText.m_bravoText=g_byLanguage(new String[10][],new String[]{"Well done!","Great!","Excellent!","Bravo!"},new String[]{"Отлично!","Молодец!","Превосходно!","Браво!"},new String[]{"Gut gemacht!","Super!","Ausgezeichnet!","Bravo!"},new String[]{"よくできました！","すごい！","すばらしい！","ブラボー！"});
		c_UIText.m_rateInvitationStart=g_byLanguage(new String[10],"Do you enjoy Word Cabin?","Вам нравится Word Cabin?","Gefällt dir Word Cabin?","Word Cabinを楽しんでいますか？");
		c_UIText.m_rateInvitationFree=g_byLanguage(new String[10],"Please take a moment to rate it.","Пожалуйста, оцените игру.","Bitte nimm dir kurz Zeit für eine Bewertung.","ぜひ評価をお願いします。");
		c_UIText.m_rateInvitationWithCoins=g_byLanguage(new String[10],"Rate it and get 25 coins!","Оцените игру и получите 25 монет!","Bewerte es und erhalte 25 Münzen!","評価すると25コインもらえます！");
		c_UIText.m_remind=g_byLanguage(new String[10],"Remind me later","Напомнить позже","Später erinnern","あとで");
		// by purchase result: 0 done, 1 cancelled, 2 store busy, 3 store unavailable, 4 other errors
		c_UIText.m_iapMsg=g_byLanguage(new String[10][],
			new String[]{"Thank you! Your coins have been added.","The purchase was cancelled.","Another purchase is still in progress.","The store is not available right now.","The purchase could not be completed."},
			new String[]{"Спасибо! Монеты зачислены.","Покупка отменена.","Другая покупка ещё не завершена.","Магазин сейчас недоступен.","Не удалось завершить покупку."},
			new String[]{"Danke! Deine Münzen wurden gutgeschrieben.","Der Kauf wurde abgebrochen.","Ein anderer Kauf läuft noch.","Der Store ist gerade nicht erreichbar.","Der Kauf konnte nicht abgeschlossen werden."},
			new String[]{"ありがとうございます！コインが追加されました。","購入はキャンセルされました。","別の購入を処理中です。","ストアは現在利用できません。","購入を完了できませんでした。"});
		// Voucher outcomes each have their own table, one message per language id.
		c_VoucherScene.m_TXT_SUCCESS=g_byLanguage(new String[10],"Voucher redeemed! Your coins have been added.","Ваучер активирован! Монеты зачислены.","Gutschein eingelöst! Deine Münzen wurden gutgeschrieben.","バウチャーを引き換えました！コインが追加されました。");
		c_VoucherScene.m_TXT_INVALID=g_byLanguage(new String[10],"This voucher code is not valid.","Этот код ваучера недействителен.","Dieser Gutscheincode ist ungültig.","このバウチャーコードは無効です。");
		c_VoucherScene.m_TXT_USED=g_byLanguage(new String[10],"This voucher code has already been used.","Этот код ваучера уже использован.","Dieser Gutscheincode wurde bereits verwendet.","このバウチャーコードは使用済みです。");
		c_VoucherScene.m_TXT_WRONG_APP=g_byLanguage(new String[10],"This voucher is for a different app.","Этот ваучер предназначен для другого приложения.","Dieser Gutschein gilt für eine andere App.","このバウチャーは別のアプリ用です。");
		c_TextManager.m_extraWords=g_byLanguage(new String[10],"Extra words","Дополнительные слова","Extrawörter","追加の単語");
		c_TextManager.m_extraWordsInfo=g_byLanguage(new String[10],"Every 5 extra words earn you 1 coin.","Каждые 5 дополнительных слов приносят 1 монету.","Je 5 Extrawörter bringen dir 1 Münze.","追加の単語5つごとにコインが1枚もらえます。");
		c_TextManager.m_extraWordBonus=g_byLanguage(new String[10],"Extra word bonus","Бонус за доп. слова","Extrawort-Bonus","追加の単語ボーナス");
		// The title is the same text at every language id.
		c_TextManager.m_notificationTitle=g_byLanguage(new String[10],"Word Cabin","Word Cabin","Word Cabin","Word Cabin");
		c_TextManager.m_notificationMessage=g_byLanguage(new String[10],"Your free bonus coins are ready!","Ваши бесплатные бонусные монеты ждут!","Deine Gratis-Bonusmünzen sind bereit!","無料ボーナスコインの準備ができました！");
		// Three button labels per language, in the same order for each language.
		c_TextManager.m_hbBigText=g_byLanguage(new String[10][],new String[]{"CHECK","ERASE","SHUFFLE"},new String[]{"ПРОВЕРИТЬ","СТЕРЕТЬ","ПЕРЕМЕШАТЬ"},new String[]{"PRÜFEN","LÖSCHEN","MISCHEN"},new String[]{"確認","消す","シャッフル"});
		// one per SKU; a non-empty price point info adds the ribbon and badge
		c_TextManager.m_pbBigText=g_byLanguage(new String[10][],new String[]{"Handful of coins","Bag of coins","Chest of coins"},new String[]{"Горсть монет","Мешок монет","Сундук монет"},new String[]{"Handvoll Münzen","Beutel Münzen","Truhe Münzen"},new String[]{"コインひとつかみ","コインの袋","コインの宝箱"});
		// Only index 2 is non-empty, so only coins_600 gets the ribbon and badge, labeled in each
		// active language.
		c_TextManager.m_pricePointInfo=g_byLanguage(new String[10][],new String[]{"","","Best value"},new String[]{"","","Выгодно"},new String[]{"","","Bester Preis"},new String[]{"","","お得"});
	}
	/**
	 * MonkeyGame has set bb_app.g__game, which the app's constructor needs.
	 */
	static void bbMain(){
		// bbMain does not keep the new object.
		new c_GameActivity().m_GameActivity_new();
	}
}
