/*
 * Turns an array of UTF-8 byte values into an array of code points. The lead byte's high bits give
 * the sequence length, from one to six bytes. Each following byte adds its low six bits. A
 * sequence cut short by the end of input prints an error and makes the whole result an empty
 * array.
 */
package com.valritor.wordcabin;

class c_UTF8{
	public static int[] m_decode(int[] t_s){
		// The output never has more entries than there are input bytes, so the buffer takes the
		// input length and is trimmed at the end.
		int[] t_buffer=new int[bb_std_lang.length(t_s)];
		int t_bufPos=0;
		int t_index=0;
		while(t_index<bb_std_lang.length(t_s)){
			int t_code=t_s[t_index];
			if((t_code&128)!=0){
				if((t_code&224)==192){
					if(t_index+1>=bb_std_lang.length(t_s)){
						bb_std_lang.print("ERROR: invalid UTF in UTF8.decode");
						return bb_std_lang.emptyIntArray;
					}
					// Two-byte example: 0xC3 0xA9 gives (3<<6)|41 = 233.
					t_code=((t_code&31)<<6)|(t_s[t_index+1]&63);
					t_index+=2;
				}else{
					if((t_code&240)==224){
						if(t_index+2>=bb_std_lang.length(t_s)){
							bb_std_lang.print("ERROR: invalid UTF in UTF8.decode");
							return bb_std_lang.emptyIntArray;
						}
						t_code=((t_code&15)<<12)|((t_s[t_index+1]&63)<<6)|(t_s[t_index+2]&63);
						t_index+=3;
					}else{
						if((t_code&248)==240){
							if(t_index+3>=bb_std_lang.length(t_s)){
								bb_std_lang.print("ERROR: invalid UTF in UTF8.decode");
								return bb_std_lang.emptyIntArray;
							}
							t_code=((t_code&7)<<18)|((t_s[t_index+1]&63)<<12)|((t_s[t_index+2]&63)<<6)|(t_s[t_index+3]&63);
							t_index+=4;
						}else{
							if((t_code&252)==248){
								if(t_index+4>=bb_std_lang.length(t_s)){
									bb_std_lang.print("ERROR: invalid UTF in UTF8.decode");
									return bb_std_lang.emptyIntArray;
								}
								t_code=((t_code&3)<<24)|((t_s[t_index+1]&63)<<18)|((t_s[t_index+2]&63)<<12)|((t_s[t_index+3]&63)<<6)|(t_s[t_index+4]&63);
								t_index+=5;
							}else{
								// Any other byte with the top bit set, including a stray
								// continuation byte, is read as the lead of a six-byte sequence.
								if(t_index+5>=bb_std_lang.length(t_s)){
									bb_std_lang.print("ERROR: invalid UTF in UTF8.decode");
									return bb_std_lang.emptyIntArray;
								}
								t_code=((t_code&3)<<30)|((t_s[t_index+1]&63)<<24)|((t_s[t_index+2]&63)<<18)|((t_s[t_index+3]&63)<<12)|((t_s[t_index+4]&63)<<6)|(t_s[t_index+5]&63);
								t_index+=6;
							}
						}
					}
				}
			}else{
				t_index+=1;
			}
			t_buffer[t_bufPos]=t_code;
			t_bufPos+=1;
		}
		return (int[])bb_std_lang.resize(t_buffer,t_bufPos,int.class);
	}
}
