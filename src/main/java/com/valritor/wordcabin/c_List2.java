/*
 * Doubly linked list of strings around a sentinel head, with a membership test, a count and a copy
 * to an array.
 */
package com.valritor.wordcabin;

class c_List2 {
    c_Node5 m__head = new c_HeadNode2().m_HeadNode_new();

    public final c_Node5 p_AddLast2(String value) {
        return new c_Node5().m_Node_new(this.m__head, this.m__head.m__pred, value);
    }

    public final c_List2 m_List_new2(String[] values) {
        int length = bb_std_lang.length(values);
        for (int i = 0; i < length; i++) {
            p_AddLast2(values[i]);
        }
        return this;
    }

    /**
     * Exact, case-sensitive match through compareTo; a null on either side throws
     * NullPointerException. Not final, so a subclass can change what p_Contains treats as equal.
     */
    public boolean p_Equals7(String left, String right) {
        return left.compareTo(right) == 0;
    }

    public final boolean p_Contains(String value) {
        for (c_Node5 node = this.m__head.m__succ; node != this.m__head; node = node.m__succ) {
            if (p_Equals7(node.m__data, value)) {
                return true;
            }
        }
        return false;
    }

    public final int p_Count() {
        c_Node5 head = this.m__head;
        c_Node5 node = head.m__succ;
        int i = 0;
        while (node != head) {
            node = node.m__succ;
            i++;
        }
        return i;
    }

    public final c_Enumerator2 p_ObjectEnumerator() {
        return new c_Enumerator2().m_Enumerator_new(this);
    }

    /**
     * Sizes the array from p_Count, then fills it in list order through the enumerator, which
     * makes two passes over the list.
     */
    public final String[] p_ToArray() {
        String[] result = bb_std_lang.stringArray(p_Count());
        c_Enumerator2 enumerator = p_ObjectEnumerator();
        int i = 0;
        while (enumerator.p_HasNext()) {
            result[i] = enumerator.p_NextObject();
            i++;
        }
        return result;
    }

    public final c_List2 m_List_new() {
        return this;
    }
}
