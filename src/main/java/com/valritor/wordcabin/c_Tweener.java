/*
 * One method maps a time, start, change and duration to a float.
 */
package com.valritor.wordcabin;

interface c_Tweener{
	float p_Do(float t_time,float t_begin,float t_change,float t_duration);
}
