/*
 * Empty interface that declares no members.
 */
package com.valritor.wordcabin;

interface c_Font{
}
