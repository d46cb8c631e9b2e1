/*
 * Wraps a c_Map8 so its keys can be enumerated, starting a c_KeyEnumerator at the map's leftmost
 * node, the one with the smallest key.
 */
package com.valritor.wordcabin;

class c_MapKeys {
	c_Map8 m_map;
	public c_MapKeys() {
		m_map = null;
	}
	public final c_MapKeys m_MapKeys_new(c_Map8 t_map) {
		m_map = t_map;
		return this;
	}
	public final c_KeyEnumerator p_ObjectEnumerator() {
		return new c_KeyEnumerator().m_KeyEnumerator_new(m_map.p_FirstNode());
	}
	public final c_MapKeys m_MapKeys_new2() {
		return this;
	}
}
