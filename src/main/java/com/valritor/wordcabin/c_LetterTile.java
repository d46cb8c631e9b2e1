/*
 * Shows one letter that may be shared by several words, pairing each word with the letter's
 * position in it. The letter becomes visible when any linked word is solved or marks that position
 * with status 1. Once it is visible, it is revealed in every linked word. An animated show can
 * wait on a timer before scaling the label in, and p_onActionComplete chains those steps and
 * clears m_isAnimating.
 */
package com.valritor.wordcabin;

class c_LetterTile extends c_Node2d implements c_IActionCallback {
    c_Sprite m_bg = null;
    c_Label m_letterLabel = null;
    /**
     * Parallel to m_letterPosArray: entry i of each gives one word and this letter's index in it.
     */
    c_ArrayList7 m_wordDataArray = new c_ArrayList7().m_ArrayList_new();
    c_IntArrayList m_letterPosArray = new c_IntArrayList().m_IntArrayList_new();
    boolean m_isAnimating = false;

    c_LetterTile() {
    }

    public final void p_animateIn2() {
        this.m_isAnimating = true;
        // Starts from 5% of its size; the ScaleAction reports its completion back to this tile.
        this.m_letterLabel.p_resizeBy2(0.05f, true, true);
        c_ScaleAction scaleAction = new c_ScaleAction().m_ScaleAction_new(20.0f, 250, this, 23);
        this.m_letterLabel.p_visible2(true);
        this.m_letterLabel.p_addAction(scaleAction);
    }

    /**
     * Acts at once when hiding, not animating, already visible or mid-animation, and returns delay
     * unchanged. Otherwise it schedules the scale-in after delay and returns delay + 200, so
     * callers can stagger tiles at 0, 200, 400.
     */
    public final int p_showLetter(boolean show, boolean animate, int delay) {
        if (!show || !animate || this.m_letterLabel.p_visible() || this.m_isAnimating) {
            p_removeAllActions();
            // A hide request is overridden while any linked word is solved or has revealed this
            // letter.
            if (!show) {
                for (int i = 0; i < this.m_wordDataArray.p_Size(); i++) {
                    if (this.m_wordDataArray.p_Get2(i).p_isSolved() || this.m_wordDataArray.p_Get2(i).m_letterStatus[this.m_letterPosArray.p_Get2(i).p_ToInt()] == 1) {
                        show = true;
                        break;
                    }
                }
                this.m_letterLabel.p_visible2(show);
            } else {
                this.m_letterLabel.p_visible2(show);
            }
            this.m_isAnimating = false;
            return delay;
        }
        if (delay > 0) {
            p_addAction(new c_TimerAction().m_TimerAction_new(delay, 0, this, false));
            this.m_isAnimating = true;
        } else {
            p_animateIn2();
        }
        return delay + 200;
    }

    public final void p_revealLetterInAllWordData() {
        for (int i = 0; i < this.m_wordDataArray.p_Size(); i++) {
            this.m_wordDataArray.p_Get2(i).p_revealLetter(this.m_letterPosArray.p_Get2(i).p_ToInt());
        }
    }

    /**
     * A new word's state is applied only while the letter is hidden; if the letter is then
     * visible, the reveal is pushed to all words, including the new one.
     */
    public final void p_addWordData(c_WordData wordData, int letterPos) {
        this.m_wordDataArray.p_Add7(wordData);
        this.m_letterPosArray.p_AddInt(letterPos);
        if (!this.m_letterLabel.p_visible()) {
            p_showLetter(wordData.p_isSolved() || wordData.m_letterStatus[letterPos] == 1, false, 0);
        }
        if (this.m_letterLabel.p_visible()) {
            p_revealLetterInAllWordData();
        }
    }

    public final c_LetterTile m_LetterTile_new(c_WordData wordData, int letterPos, float size) {
        super.m_Node2d_new();
        p_setSize(size, size, true, true);
        this.m_bg = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/bg_square_place_sharp.png", "", 1, c_Image.m_DefaultFlags));
        this.m_bg.p_setSize(p_width(), p_height(), true, true);
        this.m_bg.p_setPosition(p_width() * 0.5f, p_height() * 0.5f);
        p_addChild(this.m_bg);
        this.m_letterLabel = new c_Label().m_Label_new(bb_std_lang.slice(wordData.m_word, letterPos, letterPos + 1), bb_uigraphics.g_boldFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
        this.m_letterLabel.p_setColor2(c_ImageManager.m_COLOR_LETTER_TILE_TEXT);
        // Scaled so the glyph fills 95% of the tile height, and kept hidden until p_addWordData
        // decides.
        this.m_letterLabel.p_resizeBy2((p_height() * 0.95f) / this.m_letterLabel.p_height(), true, true);
        this.m_letterLabel.p_setPosition(p_width() * 0.5f, p_height() * 0.54f);
        this.m_letterLabel.p_visible2(false);
        p_addChild(this.m_letterLabel);
        p_addWordData(wordData, letterPos);
        return this;
    }

    /**
     * Leaves m_bg and m_letterLabel null, so the letter methods need the other constructor.
     */
    public final c_LetterTile m_LetterTile_new2() {
        super.m_Node2d_new();
        return this;
    }

    public final void p_animateRevealed() {
        this.m_letterLabel.p_addAction(new c_BlinkAlphaAction().m_BlinkAlphaAction_new(0.25f, 200, 2200, null));
    }

    @Override
    public final void p_onActionComplete(c_Action action, c_Node2d node) {
        if (bb_std_lang.as(c_TimerAction.class, action) != null) {
            p_animateIn2();
        } else if (bb_std_lang.as(c_ScaleAction.class, action) != null) {
            this.m_isAnimating = false;
        }
    }
}
