/*
 * Doubly linked list of particles around a sentinel head, with removal by reference.
 */
package com.valritor.wordcabin;

class c_List3 {
    c_Node11 m__head = new c_HeadNode3().m_HeadNode_new();

    public final c_Node11 p_AddLast3(c_Particle particle) {
        return new c_Node11().m_Node_new(this.m__head, this.m__head.m__pred, particle);
    }

    public final c_List3 m_List_new2(c_Particle[] particles) {
        int length = bb_std_lang.length(particles);
        for (int i = 0; i < length; i++) {
            p_AddLast3(particles[i]);
        }
        return this;
    }

    /**
     * Removes every node that holds this exact particle reference. The successor is read before
     * unlinking so the walk can go on. Always returns 0.
     */
    public final int p_RemoveEach2(c_Particle particle) {
        c_Node11 head = this.m__head;
        c_Node11 node = head.m__succ;
        while (node != head) {
            c_Node11 next = node.m__succ;
            if (p_Equals8(node.m__data, particle)) {
                node.p_Remove5();
            }
            node = next;
        }
        return 0;
    }

    public final void p_Remove4(c_Particle particle) {
        p_RemoveEach2(particle);
    }

    public final c_List3 m_List_new() {
        return this;
    }

    public final boolean p_Equals8(c_Particle left, c_Particle right) {
        return left == right;
    }
}
