/*
 * Declares an abstract class with no members.
 */
package com.valritor.wordcabin;

abstract class c_eDrawAlign{
}
