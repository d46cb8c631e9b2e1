/*
 * Same tree algorithm as c_Map, over c_Node6 nodes holding images, with insert and lookup only.
 * p_Set5 adds or replaces an entry, and p_FindNode and p_Get search with the subclass's p_Compare.
 * There is no removal here, so entries remain for the life of the map.
 */
package com.valritor.wordcabin;

/**
 * Ordered map from String keys to images (the image pool), kept as a red-black tree like c_Map8.
 */
abstract class c_Map4 {
	/**
	 * Null while the map is empty.
	 */
	c_Node6 m_root;
	public c_Map4() {
		m_root = null;
	}
	/**
	 * Same rotation as c_Map.p_RotateLeft: the right child rises and t_x becomes its left child,
	 * with parent links and m_root updated.
	 */
	public final int p_RotateLeft4(c_Node6 t_x) {
		c_Node6 t_y = t_x.m_right;
		t_x.m_right = t_y.m_left;
		if (t_y.m_left != null) {
			t_y.m_left.m_parent = t_x;
		}
		t_y.m_parent = t_x.m_parent;
		if (t_x.m_parent != null) {
			if (t_x == t_x.m_parent.m_left) {
				t_x.m_parent.m_left = t_y;
			} else {
				t_x.m_parent.m_right = t_y;
			}
		} else {
			m_root = t_y;
		}
		t_y.m_left = t_x;
		t_x.m_parent = t_y;
		return 0;
	}
	/**
	 * Mirror of p_RotateLeft4; t_x must have a left child.
	 */
	public final int p_RotateRight4(c_Node6 t_x) {
		c_Node6 t_y = t_x.m_left;
		t_x.m_left = t_y.m_right;
		if (t_y.m_right != null) {
			t_y.m_right.m_parent = t_x;
		}
		t_y.m_parent = t_x.m_parent;
		if (t_x.m_parent != null) {
			if (t_x == t_x.m_parent.m_right) {
				t_x.m_parent.m_right = t_y;
			} else {
				t_x.m_parent.m_left = t_y;
			}
		} else {
			m_root = t_y;
		}
		t_y.m_right = t_x;
		t_x.m_parent = t_y;
		return 0;
	}
	/**
	 * Same red-uncle recolouring and rotation cases as c_Map.p_InsertFixup, ending with a black
	 * root.
	 */
	public final int p_InsertFixup4(c_Node6 t_node) {
		while (t_node.m_parent != null && t_node.m_parent.m_color == -1 && t_node.m_parent.m_parent != null) {
			if (t_node.m_parent == t_node.m_parent.m_parent.m_left) {
				c_Node6 t_uncle = t_node.m_parent.m_parent.m_right;
				if (t_uncle != null && t_uncle.m_color == -1) {
					t_node.m_parent.m_color = 1;
					t_uncle.m_color = 1;
					t_uncle.m_parent.m_color = -1;
					t_node = t_uncle.m_parent;
				} else {
					if (t_node == t_node.m_parent.m_right) {
						t_node = t_node.m_parent;
						p_RotateLeft4(t_node);
					}
					t_node.m_parent.m_color = 1;
					t_node.m_parent.m_parent.m_color = -1;
					p_RotateRight4(t_node.m_parent.m_parent);
				}
			} else {
				c_Node6 t_uncle2 = t_node.m_parent.m_parent.m_left;
				if (t_uncle2 != null && t_uncle2.m_color == -1) {
					t_node.m_parent.m_color = 1;
					t_uncle2.m_color = 1;
					t_uncle2.m_parent.m_color = -1;
					t_node = t_uncle2.m_parent;
				} else {
					if (t_node == t_node.m_parent.m_left) {
						t_node = t_node.m_parent;
						p_RotateRight4(t_node);
					}
					t_node.m_parent.m_color = 1;
					t_node.m_parent.m_parent.m_color = -1;
					p_RotateLeft4(t_node.m_parent.m_parent);
				}
			}
		}
		m_root.m_color = 1;
		return 0;
	}
	/**
	 * Returns true when a node was added and false when an existing key's image was replaced.
	 */
	public final boolean p_Set5(String t_key, c_Image t_value) {
		c_Node6 t_node = m_root;
		c_Node6 t_parent = null;
		int t_cmp = 0;
		while (t_node != null) {
			t_parent = t_node;
			t_cmp = p_Compare(t_key, t_node.m_key);
			if (t_cmp > 0) {
				t_node = t_node.m_right;
			} else {
				if (t_cmp < 0) {
					t_node = t_node.m_left;
				} else {
					t_node.m_value = t_value;
					return false;
				}
			}
		}
		// New nodes start red; the first one becomes the root without fix-up.
		t_node = new c_Node6().m_Node_new(t_key, t_value, -1, t_parent);
		if (t_parent != null) {
			// t_cmp still holds the last comparison with t_parent, which picks the side.
			if (t_cmp > 0) {
				t_parent.m_right = t_node;
			} else {
				t_parent.m_left = t_node;
			}
			p_InsertFixup4(t_node);
		} else {
			m_root = t_node;
		}
		return true;
	}
	/**
	 * Returns null when the key is absent.
	 */
	public final c_Node6 p_FindNode(String t_key) {
		c_Node6 t_node = m_root;
		while (t_node != null) {
			int t_cmp = p_Compare(t_key, t_node.m_key);
			if (t_cmp > 0) {
				t_node = t_node.m_right;
			} else {
				if (t_cmp < 0) {
					t_node = t_node.m_left;
				} else {
					return t_node;
				}
			}
		}
		return t_node;
	}
	/**
	 * Gives null both for an absent key and for a key stored with a null image, so a caller cannot
	 * tell these apart.
	 */
	public final c_Image p_Get(String t_key) {
		c_Node6 t_node = p_FindNode(t_key);
		if (t_node != null) {
			return t_node.m_value;
		}
		return null;
	}
	/**
	 * Positive, negative or zero as t_lhs sorts after, before or equal to t_rhs.
	 */
	public abstract int p_Compare(String t_lhs, String t_rhs);
	public final c_Map4 m_Map_new() {
		return this;
	}
}
