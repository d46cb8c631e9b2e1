/*
 * Insertion (p_Set) and removal (p_Remove) descend the tree using p_Compare, which subclasses
 * supply, and then restore balance with rotations and recolouring. Lookups go through p_FindNode.
 * Colour -1 is red and 1 is black: new nodes start red and the root is blackened after each
 * fix-up. p_ObjectEnumerator starts from the node with the smallest key.
 */
package com.valritor.wordcabin;

/**
 * Ordered map from String keys to JSON items (a JSON object's members), kept as a red-black tree like c_Map8.
 */
abstract class c_Map {
	/**
	 * Null while the map is empty.
	 */
	c_Node m_root;
	public c_Map() {
		m_root = null;
	}
	/**
	 * Lifts the right child t_y into t_x's place and makes t_x its left child; t_y's old left
	 * subtree becomes t_x's right. Parent links and m_root are updated, and in-order key order is
	 * kept. t_x must have a right child.
	 */
	public final int p_RotateLeft(c_Node t_x) {
		c_Node t_y = t_x.m_right;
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
	 * Mirror of p_RotateLeft: the left child rises, and t_x must have a left child.
	 */
	public final int p_RotateRight(c_Node t_x) {
		c_Node t_y = t_x.m_left;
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
	 * While the parent is red: with a red uncle, parent and uncle turn black, the grandparent
	 * turns red and the check moves up to it; otherwise a rotation at the grandparent, after the
	 * recolouring, ends the run of reds.
	 */
	public final int p_InsertFixup(c_Node t_node) {
		// The loop also stops when the parent has no parent, i.e. the parent is the root, which is
		// blackened at the end.
		while (t_node.m_parent != null && t_node.m_parent.m_color == -1 && t_node.m_parent.m_parent != null) {
			if (t_node.m_parent == t_node.m_parent.m_parent.m_left) {
				c_Node t_uncle = t_node.m_parent.m_parent.m_right;
				if (t_uncle != null && t_uncle.m_color == -1) {
					t_node.m_parent.m_color = 1;
					t_uncle.m_color = 1;
					t_uncle.m_parent.m_color = -1;
					t_node = t_uncle.m_parent;
				} else {
					// For an inner child, a first rotation at the parent turns the case into the
					// outer one.
					if (t_node == t_node.m_parent.m_right) {
						t_node = t_node.m_parent;
						p_RotateLeft(t_node);
					}
					t_node.m_parent.m_color = 1;
					t_node.m_parent.m_parent.m_color = -1;
					p_RotateRight(t_node.m_parent.m_parent);
				}
			} else {
				c_Node t_uncle2 = t_node.m_parent.m_parent.m_left;
				if (t_uncle2 != null && t_uncle2.m_color == -1) {
					t_node.m_parent.m_color = 1;
					t_uncle2.m_color = 1;
					t_uncle2.m_parent.m_color = -1;
					t_node = t_uncle2.m_parent;
				} else {
					if (t_node == t_node.m_parent.m_left) {
						t_node = t_node.m_parent;
						p_RotateRight(t_node);
					}
					t_node.m_parent.m_color = 1;
					t_node.m_parent.m_parent.m_color = -1;
					p_RotateLeft(t_node.m_parent.m_parent);
				}
			}
		}
		// The root is always left black.
		m_root.m_color = 1;
		return 0;
	}
	/**
	 * Returns false when the key existed and only its value was replaced, and true when a node was
	 * added.
	 */
	public final boolean p_Set(String t_key, c_JSONDataItem t_value) {
		c_Node t_node = m_root;
		c_Node t_parent = null;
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
		// New nodes start red, so black heights are unchanged.
		t_node = new c_Node().m_Node_new(t_key, t_value, -1, t_parent);
		// Into an empty tree the node becomes the root without fix-up, and stays red until the
		// next insert blackens the root.
		if (t_parent != null) {
			// t_cmp still holds the last comparison with t_parent, which picks the side.
			if (t_cmp > 0) {
				t_parent.m_right = t_node;
			} else {
				t_parent.m_left = t_node;
			}
			p_InsertFixup(t_node);
		} else {
			m_root = t_node;
		}
		return true;
	}
	public final c_Node p_FirstNode() {
		if (m_root==null) {
			return null;
		}
		c_Node t_node = m_root;
		while (t_node.m_left != null) {
			t_node = t_node.m_left;
		}
		return t_node;
	}
	/**
	 * Returns null when the key is absent, because the descent runs off the tree.
	 */
	public final c_Node p_FindNode(String t_key) {
		c_Node t_node = m_root;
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
	public final c_JSONDataItem p_Get(String t_key) {
		c_Node t_node = p_FindNode(t_key);
		if (t_node != null) {
			return t_node.m_value;
		}
		return null;
	}
	/**
	 * Repairs the missing black on the path through t_node after a black node was spliced out.
	 * t_node may be null, so its parent is passed separately. A red sibling is rotated to become
	 * black. A sibling with two black children is turned red and the deficit moves up. Otherwise
	 * rotations make the sibling's far child red, then recolouring and rotating at the parent
	 * finish the repair.
	 */
	public final int p_DeleteFixup(c_Node t_node, c_Node t_parent) {
		// A null child counts as black.
		while (t_node != m_root && (t_node == null || t_node.m_color == 1)) {
			c_Node t_sib = null;
			if (t_node == t_parent.m_left) {
				t_sib = t_parent.m_right;
				if (t_sib.m_color == -1) {
					t_sib.m_color = 1;
					t_parent.m_color = -1;
					p_RotateLeft(t_parent);
					t_sib = t_parent.m_right;
				}
				if ((t_sib.m_left == null || t_sib.m_left.m_color == 1) && (t_sib.m_right == null || t_sib.m_right.m_color == 1)) {
					t_sib.m_color = -1;
					t_node = t_parent;
					t_parent = t_parent.m_parent;
				} else {
					if (t_sib.m_right == null || t_sib.m_right.m_color == 1) {
						t_sib.m_left.m_color = 1;
						t_sib.m_color = -1;
						p_RotateRight(t_sib);
						t_sib = t_parent.m_right;
					}
					t_sib.m_color = t_parent.m_color;
					t_parent.m_color = 1;
					t_sib.m_right.m_color = 1;
					p_RotateLeft(t_parent);
					t_node = m_root;
				}
			} else {
				t_sib = t_parent.m_left;
				if (t_sib.m_color == -1) {
					t_sib.m_color = 1;
					t_parent.m_color = -1;
					p_RotateRight(t_parent);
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
						p_RotateLeft(t_sib);
						t_sib = t_parent.m_left;
					}
					t_sib.m_color = t_parent.m_color;
					t_parent.m_color = 1;
					t_sib.m_left.m_color = 1;
					p_RotateRight(t_parent);
					t_node = m_root;
				}
			}
		}
		// A red node reached here is made black to make up the missing black.
		if (t_node != null) {
			t_node.m_color = 1;
		}
		return 0;
	}
	/**
	 * With two children, the in-order predecessor's key and value are copied into t_node and the
	 * predecessor node is unlinked instead, since it has at most one child. The node removed can
	 * therefore differ from the one passed in.
	 */
	public final int p_RemoveNode(c_Node t_node) {
		c_Node t_splice = t_node;
		c_Node t_child = null;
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
		// Links the single child, or null, to the removed node's parent.
		c_Node t_parent = t_node.m_parent;
		if (t_child != null) {
			t_child.m_parent = t_parent;
		}
		// Removing the root node leaves its only child, or nothing, as the root.
		if (t_parent == null) {
			m_root = t_child;
			return 0;
		}
		if (t_node == t_parent.m_left) {
			t_parent.m_left = t_child;
		} else {
			t_parent.m_right = t_child;
		}
		// Only removing a black node changes black heights; a red one needs no fix-up.
		if (t_node.m_color == 1) {
			p_DeleteFixup(t_child, t_parent);
		}
		return 0;
	}
	/**
	 * Returns 1 when a node was removed and 0 when the key was absent.
	 */
	public final int p_Remove(String t_key) {
		c_Node t_node = p_FindNode(t_key);
		if (t_node == null) {
			return 0;
		}
		p_RemoveNode(t_node);
		return 1;
	}
	public final boolean p_Contains(String t_key) {
		return p_FindNode(t_key) != null;
	}
	/**
	 * The enumeration starts at the leftmost node, the one with the smallest key.
	 */
	public final c_NodeEnumerator p_ObjectEnumerator() {
		return new c_NodeEnumerator().m_NodeEnumerator_new(p_FirstNode());
	}
	/**
	 * Positive when t_lhs sorts after t_rhs, negative when before, and 0 when equal; keys that
	 * compare equal share one node.
	 */
	public abstract int p_Compare(String t_lhs, String t_rhs);
	public final c_Map m_Map_new() {
		return this;
	}
}
