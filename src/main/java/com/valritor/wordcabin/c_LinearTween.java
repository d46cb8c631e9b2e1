/*
 * Linear tween: start + change * time / duration, so time 50 of 100, from 10 by 20, gives 20.
 */
package com.valritor.wordcabin;

class c_LinearTween implements c_Tweener {
    public final c_LinearTween m_LinearTween_new() {
        return this;
    }

    @Override
    public final float p_Do(float time, float start, float change, float duration) {
        return ((change * time) / duration) + start;
    }
}
