/*
 * Doubly linked list of JSON data items around a sentinel head node, whose successor is the first
 * node and whose predecessor is the last.
 */
package com.valritor.wordcabin;

class c_List {
    c_Node2 m__head = new c_HeadNode().m_HeadNode_new();

    public final c_Node2 p_AddLast(c_JSONDataItem item) {
        // Builds the node from the head, the current last node and the item; c_Node2 does the
        // linking.
        return new c_Node2().m_Node_new(this.m__head, this.m__head.m__pred, item);
    }

    public final c_List m_List_new2(c_JSONDataItem[] items) {
        int length = bb_std_lang.length(items);
        for (int i = 0; i < length; i++) {
            p_AddLast(items[i]);
        }
        return this;
    }

    /**
     * Walks from the first node back to the head, so the cost grows with length; an empty list
     * gives 0.
     */
    public final int p_Count() {
        c_Node2 head = this.m__head;
        c_Node2 node = head.m__succ;
        int i = 0;
        while (node != head) {
            node = node.m__succ;
            i++;
        }
        return i;
    }

    public final c_Enumerator p_ObjectEnumerator() {
        return new c_Enumerator().m_Enumerator_new(this);
    }

    public final c_List m_List_new() {
        return this;
    }
}
