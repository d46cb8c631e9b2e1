/*
 * Shows a title, the current level number and two arrows that step m_level between 0 and
 * m_maxLevel. A touch near an arrow that can still move changes the level through p_setLevel.
 * p_setLevel updates the number and dims each arrow that sits at its bound.
 */
package com.valritor.wordcabin;

class c_LevelChooser extends c_Node2d implements c_IUserInputReceiver {
    int m_level = 0;
    int m_maxLevel = 0;
    c_Label m_numLabel = null;
    c_Sprite m_leftArrow = null;
    c_Sprite m_rightArrow = null;

    c_LevelChooser() {
    }

    /**
     * An arrow at its bound is drawn at half alpha, and p_receiveInput ignores it then.
     */
    public final void p_updateButtonState() {
        if (this.m_level <= 0) {
            this.m_leftArrow.p_setAlpha(0.5f, true);
        } else {
            this.m_leftArrow.p_setAlpha(1.0f, true);
        }
        if (this.m_level >= this.m_maxLevel) {
            this.m_rightArrow.p_setAlpha(0.5f, true);
        } else {
            this.m_rightArrow.p_setAlpha(1.0f, true);
        }
    }

    /**
     * No clamping here; the number shown is one-based, so level 0 displays 1.
     */
    public final void p_setLevel(int level) {
        this.m_level = level;
        this.m_numLabel.p_setText(String.valueOf(this.m_level + 1), "");
        p_updateButtonState();
    }

    /**
     * Layout: the title is 25% of the height at the top, the number is 85% anchored to the bottom,
     * and the arrows are 30% at the side edges, placed 5% of the number's height above its centre.
     * p_setLevel runs last because it needs the label and both arrows; level and maxLevel are not
     * checked.
     */
    public final c_LevelChooser m_LevelChooser_new(float width, float height, int level, int maxLevel) {
        super.m_Node2d_new();
        this.m_level = level;
        this.m_maxLevel = maxLevel;
        p_setSize(width, height, true, true);
        c_Label titleLabel = new c_Label().m_Label_new(c_UIText.m_level[bb_director.g_uiLanguageId].toUpperCase(), bb_.g_thinFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
        titleLabel.p_resizeBy2(0.25f * height / titleLabel.p_height(), true, true);
        titleLabel.p_setAnchorPoint(0.5f, 0.0f);
        titleLabel.p_setPosition(0.5f * width, 0.0f);
        p_addChild(titleLabel);
        this.m_numLabel = new c_Label().m_Label_new("", bb_uigraphics.g_boldFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
        this.m_numLabel.p_resizeBy2((height * 0.85f) / this.m_numLabel.p_height(), true, true);
        this.m_numLabel.p_setColor2(c_ImageManager.m_COLOR_LEVEL_CHOOSER_NUMBER);
        this.m_numLabel.p_setAnchorPoint(0.5f, 1.0f);
        this.m_numLabel.p_setPosition(0.5f * width, height);
        p_addChild(this.m_numLabel);
        this.m_leftArrow = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/arrow_left.png", "", 1, c_Image.m_DefaultFlags));
        this.m_leftArrow.p_resizeBy2((0.3f * height) / this.m_leftArrow.p_height(), true, true);
        this.m_leftArrow.p_setAnchorPoint(0.0f, 0.5f);
        this.m_leftArrow.p_setPosition(0.0f, this.m_numLabel.p_centerY() - (this.m_numLabel.p_height() * 0.05f));
        p_addChild(this.m_leftArrow);
        // The right arrow is the left arrow image mirrored
        this.m_rightArrow = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/arrow_left.png", "", 1, c_Image.m_DefaultFlags));
        this.m_rightArrow.m_mirrorY = true;
        this.m_rightArrow.p_resizeBy2((0.3f * height) / this.m_rightArrow.p_height(), true, true);
        this.m_rightArrow.p_setAnchorPoint(1.0f, 0.5f);
        this.m_rightArrow.p_setPosition(width, this.m_numLabel.p_centerY() - (this.m_numLabel.p_height() * 0.05f));
        p_addChild(this.m_rightArrow);
        p_setLevel(level);
        return this;
    }

    /**
     * Creates no children, so p_setLevel and p_receiveInput need the other constructor.
     */
    public final c_LevelChooser m_LevelChooser_new2() {
        super.m_Node2d_new();
        return this;
    }

    /**
     * Returns true only when a touch changed the level, which consumes that touch.
     */
    @Override
    public final boolean p_receiveInput() {
        if (bb_input.g_TouchHit(0) != 0) {
            // An arrow reacts only when a step in its direction is possible. Its hit box is grown by
            // its full width on each side and by half its height above and below.
            if (this.m_level > 0 && this.m_leftArrow.p_containsPoint2(bb_input.g_TouchX(0), bb_input.g_TouchY(0), this.m_leftArrow.p_width(), this.m_leftArrow.p_height() * 0.5f)) {
                bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_UI_BUTTONS, -1, 1.0f);
                p_setLevel(this.m_level - 1);
                return true;
            } else if (this.m_level < this.m_maxLevel && this.m_rightArrow.p_containsPoint2(bb_input.g_TouchX(0), bb_input.g_TouchY(0), this.m_rightArrow.p_width(), this.m_rightArrow.p_height() * 0.5f)) {
                bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_UI_BUTTONS, -1, 1.0f);
                p_setLevel(this.m_level + 1);
                return true;
            }
        }
        return false;
    }
}
