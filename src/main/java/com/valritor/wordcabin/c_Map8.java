/*
 * Keeps an ordered map from String keys to c_HttpRequest values as a red-black tree, with the
 * order set by the subclass's p_Compare. p_Set9 and p_Remove first walk the tree by comparison and
 * then change links. After that they hand off to p_InsertFixup8, or through p_RemoveNode2 to
 * p_DeleteFixup2, which restore the colour rules using the two rotations. Each structural step
 * keeps m_parent links in step with m_left and m_right, and rewrites m_root when the top node
 * changes. p_FindNode and p_Get only read, and p_Keys hands the map to c_MapKeys, which starts
 * iteration at p_FirstNode.
 */
package com.valritor.wordcabin;

abstract class c_Map8 {
	// Red-black tree root; node colour -1 is red, 1 is black
	c_Node10 m_root;
	public c_Map8() {
		m_root = null;
	}
	/**
	 * Lifts the right child t_y into t_x's place and makes t_x its left child. t_y's old left
	 * subtree becomes t_x's right subtree, so in-order key order is kept. t_x must have a right
	 * child.
	 */
	public final int p_RotateLeft8(c_Node10 t_x) {
		c_Node10 t_y = t_x.m_right;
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
	 * Mirror of p_RotateLeft8: t_x must have a left child, which takes t_x's place.
	 */
	public final int p_RotateRight8(c_Node10 t_x) {
		c_Node10 t_y = t_x.m_left;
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
	 * Runs after a red leaf is linked in. While the parent is red, a red uncle means colouring
	 * parent and uncle black and the grandparent red, then continuing from the grandparent.
	 * Otherwise at most two rotations end the loop, the first turning an inner child into an outer
	 * one.
	 */
	public final int p_InsertFixup8(c_Node10 t_node) {
		// The grandparent test stops the loop at a red parent that is the root; the last step then
		// makes the root black.
		while (t_node.m_parent != null && t_node.m_parent.m_color == -1 && t_node.m_parent.m_parent != null) {
			if (t_node.m_parent == t_node.m_parent.m_parent.m_left) {
				c_Node10 t_uncle = t_node.m_parent.m_parent.m_right;
				if (t_uncle != null && t_uncle.m_color == -1) {
					t_node.m_parent.m_color = 1;
					t_uncle.m_color = 1;
					t_uncle.m_parent.m_color = -1;
					t_node = t_uncle.m_parent;
				} else {
					if (t_node == t_node.m_parent.m_right) {
						t_node = t_node.m_parent;
						p_RotateLeft8(t_node);
					}
					t_node.m_parent.m_color = 1;
					t_node.m_parent.m_parent.m_color = -1;
					p_RotateRight8(t_node.m_parent.m_parent);
				}
			} else {
				c_Node10 t_uncle2 = t_node.m_parent.m_parent.m_left;
				if (t_uncle2 != null && t_uncle2.m_color == -1) {
					t_node.m_parent.m_color = 1;
					t_uncle2.m_color = 1;
					t_uncle2.m_parent.m_color = -1;
					t_node = t_uncle2.m_parent;
				} else {
					if (t_node == t_node.m_parent.m_left) {
						t_node = t_node.m_parent;
						p_RotateRight8(t_node);
					}
					t_node.m_parent.m_color = 1;
					t_node.m_parent.m_parent.m_color = -1;
					p_RotateLeft8(t_node.m_parent.m_parent);
				}
			}
		}
		m_root.m_color = 1;
		return 0;
	}
	/**
	 * Returns true when a node was added, and false when an existing equal key only had its value
	 * replaced.
	 */
	public final boolean p_Set9(String t_key, c_HttpRequest t_value) {
		c_Node10 t_node = m_root;
		c_Node10 t_parent = null;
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
		// After the loop, t_cmp still holds the comparison against t_parent, which picks the side.
		// It is never zero here, because equality returned above.
		t_node = new c_Node10().m_Node_new(t_key, t_value, -1, t_parent);
		if (t_parent != null) {
			if (t_cmp > 0) {
				t_parent.m_right = t_node;
			} else {
				t_parent.m_left = t_node;
			}
			p_InsertFixup8(t_node);
		} else {
			m_root = t_node;
		}
		return true;
	}
	public final c_MapKeys p_Keys() {
		return new c_MapKeys().m_MapKeys_new(this);
	}
	public final c_Node10 p_FirstNode() {
		if (m_root==null) {
			return null;
		}
		c_Node10 t_node = m_root;
		while (t_node.m_left != null) {
			t_node = t_node.m_left;
		}
		return t_node;
	}
	public final c_Node10 p_FindNode(String t_key) {
		c_Node10 t_node = m_root;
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
	public final c_HttpRequest p_Get(String t_key) {
		c_Node10 t_node = p_FindNode(t_key);
		if (t_node != null) {
			return t_node.m_value;
		}
		return null;
	}
	public final int p_DeleteFixup2(c_Node10 t_node, c_Node10 t_parent) {
		// t_node may be null, because the removed black node can have had no child, so t_parent is
		// passed in separately. The loop carries an extra black up the tree until it reaches a red
		// node or the root, which is then painted black below.
		while (t_node != m_root && (t_node == null || t_node.m_color == 1)) {
			c_Node10 t_sib = null;
			if (t_node == t_parent.m_left) {
				t_sib = t_parent.m_right;
				// A red sibling is rotated above the parent, so that the new sibling is black and
				// the cases below apply.
				if (t_sib.m_color == -1) {
					t_sib.m_color = 1;
					t_parent.m_color = -1;
					p_RotateLeft8(t_parent);
					t_sib = t_parent.m_right;
				}
				// A sibling whose children are both black or missing is made red, and the problem
				// moves up to the parent.
				if ((t_sib.m_left == null || t_sib.m_left.m_color == 1) && (t_sib.m_right == null || t_sib.m_right.m_color == 1)) {
					t_sib.m_color = -1;
					t_node = t_parent;
					t_parent = t_parent.m_parent;
				} else {
					// Near child red and far child black: the sibling is rotated so the red child
					// becomes the far one before the final rotation.
					if (t_sib.m_right == null || t_sib.m_right.m_color == 1) {
						t_sib.m_left.m_color = 1;
						t_sib.m_color = -1;
						p_RotateRight8(t_sib);
						t_sib = t_parent.m_right;
					}
					t_sib.m_color = t_parent.m_color;
					t_parent.m_color = 1;
					t_sib.m_right.m_color = 1;
					p_RotateLeft8(t_parent);
					// Setting t_node to the root ends the loop.
					t_node = m_root;
				}
			} else {
				t_sib = t_parent.m_left;
				if (t_sib.m_color == -1) {
					t_sib.m_color = 1;
					t_parent.m_color = -1;
					p_RotateRight8(t_parent);
					t_sib = t_parent.m_left;
				}
				if ((t_sib.m_right == null || t_sib.m_right.m_color == 1) && (t_sib.m_left == null || t_sib.m_left.m_color == 1)) {
					t_sib.m_color = -1;
					t_node = t_parent;
					t_parent = t_parent.m_parent;
				} else {
					if (t_sib.m_left == null || t_sib.m_left.m_color == 1) {
						t_sib.m_right.m_color = 1;
						t_sib.m_color = -1;
						p_RotateLeft8(t_sib);
						t_sib = t_parent.m_left;
					}
					t_sib.m_color = t_parent.m_color;
					t_parent.m_color = 1;
					t_sib.m_left.m_color = 1;
					p_RotateRight8(t_parent);
					t_node = m_root;
				}
			}
		}
		if (t_node != null) {
			t_node.m_color = 1;
		}
		return 0;
	}
	/**
	 * A node with two children is not unlinked itself. The largest key in its left subtree is
	 * copied into it, and that node, which has no right child, is unlinked instead. Any c_Node10
	 * reference held elsewhere to t_node therefore ends up holding the predecessor's key and
	 * value.
	 */
	public final int p_RemoveNode2(c_Node10 t_node) {
		c_Node10 t_splice = t_node;
		c_Node10 t_child = null;
		if (t_node.m_left == null) {
			t_child = t_node.m_right;
		} else {
			if (t_node.m_right == null) {
				t_child = t_node.m_left;
			} else {
				t_splice = t_node.m_left;
				while (t_splice.m_right != null) {
					t_splice = t_splice.m_right;
				}
				t_child = t_splice.m_left;
				t_node.m_key = t_splice.m_key;
				t_node.m_value = t_splice.m_value;
				t_node = t_splice;
			}
		}
		c_Node10 t_parent = t_node.m_parent;
		if (t_child != null) {
			t_child.m_parent = t_parent;
		}
		if (t_parent == null) {
			m_root = t_child;
			return 0;
		}
		if (t_node == t_parent.m_left) {
			t_parent.m_left = t_child;
		} else {
			t_parent.m_right = t_child;
		}
		// Removing a red node keeps every path's black count, so only a black spliced node needs
		// the fixup.
		if (t_node.m_color == 1) {
			p_DeleteFixup2(t_child, t_parent);
		}
		return 0;
	}
	/**
	 * Returns 1 if the key was found and removed, and 0 if it was absent.
	 */
	public final int p_Remove(String t_key) {
		c_Node10 t_node = p_FindNode(t_key);
		if (t_node == null) {
			return 0;
		}
		p_RemoveNode2(t_node);
		return 1;
	}
	/**
	 * Must return a negative, zero or positive result like a comparator; every lookup and insert
	 * relies on it being consistent.
	 */
	public abstract int p_Compare(String t_lhs, String t_rhs);
	public final c_Map8 m_Map_new() {
		return this;
	}
}
