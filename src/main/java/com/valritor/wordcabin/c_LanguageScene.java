/*
 * Builds the language picker: a background scaled to cover the screen, a half-transparent black
 * overlay, and one button per active language, stacked and centred in the safe area. Touching the
 * current UI language returns to the title scene. Touching another language locks input, stores
 * and saves it, reloads puzzles, then loads fonts and shows the title scene. For new UI language
 * ids of 7 or above, that last step waits for a TimerAction so a loading label can be drawn, and
 * p_onActionComplete resumes it.
 */
package com.valritor.wordcabin;

class c_LanguageScene extends c_Scene implements c_IActionCallback {
    float m_btnHeight = 0.0f;
    float m_btnWidth = 0.0f;
    c_BitmapFont m_languageNamesFont = null;
    /**
     * Button backgrounds, handed out in turn in the order the buttons are created.
     */
    String[] m_imgId = {"images/btn_bg_red.png", "images/btn_bg_green.png", "images/btn_bg_blue.png", "images/btn_bg_yellow.png"};
    c_ArrayList6 m_buttons = new c_ArrayList6().m_ArrayList_new();
    /**
     * Set when a language change starts so that later touches are ignored while it finishes;
     * nothing in this class clears it.
     */
    boolean m_isLocked = false;

    c_LanguageScene() {
    }

    /**
     * Stores the language id as a string in m_id for p_receiveInput, and adds the button to
     * m_buttons for layout and hit tests as well as to the scene.
     */
    public final void p_addLanguageButton(int languageId, int imageIndex) {
        c_NineSliceButton button = new c_NineSliceButton().m_NineSliceButton_new(c_UIText.m_language[languageId].toUpperCase(), this.m_languageNamesFont, bb_std_lang.emptyIntArray, c_UIGraphics.m_COLOR_BLACK, bb_director.g_imagePool.p_getCached(this.m_imgId[imageIndex], "", 1, c_Image.m_DefaultFlags), c_ImageManager.m_BTN_BG_SLICES, true, 0.52f, 0.5f);
        button.m_id = String.valueOf(languageId);
        this.m_buttons.p_Add6(button);
        p_addChild(button);
    }

    public final c_LanguageScene m_LanguageScene_new() {
        super.m_Scene_new();
        c_Sprite background = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/bg_title.jpg", "", 1, c_Image.m_DefaultFlags));
        // Takes the larger ratio so the image covers the whole screen; the bottom-centre anchor
        // keeps the bottom edge on screen and pushes any excess off the top and sides.
        background.p_resizeBy2(bb_math.g_Max2(p_height() / background.p_height(), p_width() / background.p_width()), true, true);
        background.p_setAnchorPoint(0.5f, 1.0f);
        background.p_setPosition(p_width() * 0.5f, p_height());
        p_addChild(background);
        c_Sprite overlay = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_black_16.png", "", 1, c_Image.m_DefaultFlags));
        overlay.p_setSize(p_width(), p_height(), true, true);
        overlay.p_setAnchorPoint(0.0f, 0.0f);
        overlay.p_setAlpha(0.5f, true);
        p_addChild(overlay);
        String userLanguage = nuts.userLanguage();
        if (userLanguage.length() != 0) {
            // Only the first two characters, lower-cased, are compared below; an empty device
            // language stays empty.
            userLanguage = bb_std_lang.slice(userLanguage, 0, 2).toLowerCase();
        }
        int activeCount = 0;
        int userLanguageId = -1;
        // Counts languages flagged exactly 1 and records the one whose code equals the device
        // language; userLanguageId stays -1 if none matches.
        for (int i = 0; i < bb_std_lang.length(c_Data.m_langActive); i++) {
            if (c_Data.m_langActive[i] == 1) {
                activeCount++;
                if (bb_director.g_langCodesLong[i].compareTo(userLanguage) == 0) {
                    userLanguageId = i;
                }
            }
        }
        float availableHeight = (p_height() - c_UIGraphics.m_SAFE_TOP()) - c_UIGraphics.m_SAFE_BOTTOM();
        // Smaller of a share that fits every button at the 1.25 spacing used below and 8.5% of the
        // safe height: 1000 px and 4 languages give 200 versus 85, so 85; 12 languages give about
        // 66.7.
        this.m_btnHeight = bb_math.g_Min2(availableHeight / activeCount / 1.25f, 0.085f * availableHeight);
        // Width is 65% of the screen or 2.6 times the height, whichever is smaller; an 85 px
        // button is at most 221 px wide.
        this.m_btnWidth = bb_math.g_Min2(p_width() * 0.65f, this.m_btnHeight / 0.25f * 0.65f);
        this.m_languageNamesFont = c_BitmapFont.m_Load("fonts/noto/noto_medium_white_44_language_names.txt", false);
        int imageIndex = 0;
        // The device language, if active, gets the first button
        if (userLanguageId >= 0) {
            p_addLanguageButton(userLanguageId, 0);
            imageIndex = bb_utilities.g_wrapNumber(1, 0, bb_std_lang.length(this.m_imgId) - 1);
        }
        for (int i = 0; i < bb_std_lang.length(c_Data.m_langActive); i++) {
            if (c_Data.m_langActive[i] != 0 && i != userLanguageId) {
                p_addLanguageButton(i, imageIndex);
                imageIndex = bb_utilities.g_wrapNumber(imageIndex + 1, 0, bb_std_lang.length(this.m_imgId) - 1);
            }
        }
        int buttonCount = this.m_buttons.p_Size();
        // Buttons sit 1.25 heights apart around the safe-area centre; with 3 buttons middleIndex
        // is 1, giving offsets of -1.25, 0 and +1.25 heights.
        float middleIndex = (buttonCount - 1) * 0.5f;
        for (int i = 0; i < buttonCount; i++) {
            c_NineSliceButton button = this.m_buttons.p_Get2(i);
            button.p_setSize(this.m_btnWidth, this.m_btnHeight, true, true);
            button.p_setPosition(p_width() * 0.5f, c_UIGraphics.m_SAFE_TOP() + (0.5f * availableHeight) + (((float) i) - middleIndex) * button.p_height() * 1.25f);
        }
        return this;
    }

    /**
     * With showLoading, hides the buttons, shows a loading text sized to 5% of the screen height,
     * and waits for a timer whose completion calls this again with false. That call loads fonts
     * before the title scene is built.
     */
    public final void p_changeFontsAndExit(boolean showLoading) {
        if (showLoading) {
            for (int i = 0; i < this.m_buttons.p_Size(); i++) {
                this.m_buttons.p_Get2(i).p_visible2(false);
            }
            c_Label label = new c_Label().m_Label_new(c_UIText.m_loading[bb_director.g_uiLanguageId], this.m_languageNamesFont, p_height() * 0.05f / this.m_languageNamesFont.p_GetFontHeight(), 2, false, false, p_width() * 0.8f, 0.0f, bb_director.g_uiLanguageCode(false));
            label.p_setPosition(p_width() * 0.5f, p_height() * 0.45f);
            p_addChild(label);
            p_addAction(new c_TimerAction().m_TimerAction_new(250, 0, this, false));
            return;
        }
        bb_std_lang.as(c_GameActivity.class, bb_director.g_activity).p_loadFonts();
        bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(), true, true);
    }

    @Override
    public final boolean p_receiveInput() {
        // Back is checked before the lock, so it still exits during a language change; while
        // locked, touches are not consumed.
        if (bb_director.g_activity.p_isBackPressed(false)) {
            bb_director.g_activity.p_exitApp();
            return true;
        } else if (this.m_isLocked) {
            return false;
        } else {
            if (bb_input.g_TouchHit(0) != 0) {
                for (int i = 0; i < this.m_buttons.p_Size(); i++) {
                    c_NineSliceButton button = this.m_buttons.p_Get2(i);
                    // Only the first button under the touch is handled, because the method returns
                    // right after it.
                    if (button.p_containsPoint(bb_input.g_TouchX(0), bb_input.g_TouchY(0))) {
                        bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_UI_BUTTONS, -1, 1.0f);
                        if (button.m_id.compareTo(String.valueOf(bb_director.g_uiLanguageId)) != 0) {
                            this.m_isLocked = true;
                            c_Data.m_setLanguage(Integer.parseInt(button.m_id.trim()));
                            c_Data.m_saveData();
                            c_Data.m_reloadPuzzles();
                            // Reads g_uiLanguageId after m_setLanguage has run.
                            p_changeFontsAndExit(bb_director.g_uiLanguageId >= 7);
                        } else {
                            bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(), true, true);
                        }
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * The timer from p_changeFontsAndExit is the only action this scene adds, so any completion
     * runs the final font load and scene change.
     */
    @Override
    public final void p_onActionComplete(c_Action action, c_Node2d node) {
        p_changeFontsAndExit(false);
    }
}
