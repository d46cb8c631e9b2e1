/*
 * Index-based enumerator over a c_IList13 yielding c_Mitt items; each step compares the list's
 * modCount with the value saved when the enumerator was built.
 */
package com.valritor.wordcabin;

class c_ListEnumerator2 extends c_IEnumerator2 {
    c_IList13 m_lst = null;
    int m_expectedModCount = 0;
    int m_index = 0;
    int m_lastIndex = 0;

    c_ListEnumerator2() {
    }

    public final c_ListEnumerator2 m_ListEnumerator_new(c_IList13 list) {
        super.m_IEnumerator_new();
        this.m_lst = list;
        this.m_expectedModCount = list.m_modCount;
        return this;
    }

    public final c_ListEnumerator2 m_ListEnumerator_new2() {
        super.m_IEnumerator_new();
        return this;
    }

    /**
     * A mismatch means the list changed after the enumerator was created, and g_AssertError is
     * called with a fixed message.
     */
    public final void p_CheckConcurrency() {
        if (this.m_lst.m_modCount != this.m_expectedModCount) {
            bb_assert.g_AssertError("ListEnumerator.CheckConcurrency: Concurrent list modification");
        }
    }

    @Override
    public boolean p_HasNext() {
        p_CheckConcurrency();
        return this.m_index < this.m_lst.p_Size();
    }

    /**
     * Advances m_index before fetching, and leaves range errors to p_Get2; m_lastIndex holds the
     * index of the item returned.
     */
    @Override
    public c_Mitt p_NextObject() {
        p_CheckConcurrency();
        int index = this.m_index;
        this.m_lastIndex = index;
        this.m_index = index + 1;
        return this.m_lst.p_Get2(index);
    }
}
