/*
 * Holds a changeable date and time from year down to milliseconds, built from single values, an
 * int array or a fixed-layout string. p_toISOString writes the same layout that m_Date_new3 reads.
 * Adding or subtracting time moves one unit at a time, each second, minute or hour step carrying
 * into the next larger unit and day steps rolling month and year by Gregorian month lengths.
 * p_shiftBy splits an offset into these steps, and p_Compare4 orders dates field by field.
 */
package com.valritor.wordcabin;

class c_Date implements c_IComparable{
	int m_year=0;
	int m_month=0;
	int m_day=0;
	int m_hours=0;
	int m_minutes=0;
	int m_seconds=0;
	int m_millisecs=0;
	public final c_Date m_Date_new(int year,int month,int day,int hours,int minutes,int seconds,int millisecs){
		this.m_year=year;
		this.m_month=month;
		this.m_day=day;
		this.m_hours=hours;
		this.m_minutes=minutes;
		this.m_seconds=seconds;
		this.m_millisecs=millisecs;
		return this;
	}	
	/**
	 * Resets to year 0, month 1, day 1 at midnight, the base that partial inputs keep for every
	 * field they don't set.
	 */
	public final void p_clear(){
		this.m_year=0;
		this.m_month=1;
		this.m_day=1;
		this.m_hours=0;
		this.m_minutes=0;
		this.m_seconds=0;
		this.m_millisecs=0;
	}
	/**
	 * Items fill year, month, day and so on in order; an array of two items sets year and month
	 * and leaves day 1 at midnight.
	 */
	public final c_Date m_Date_new2(int[] data){
		this.p_clear();
		if(bb_std_lang.length(data)>0)this.m_year=data[0];
		if(bb_std_lang.length(data)>1)this.m_month=data[1];
		if(bb_std_lang.length(data)>2)this.m_day=data[2];
		if(bb_std_lang.length(data)>3)this.m_hours=data[3];
		if(bb_std_lang.length(data)>4)this.m_minutes=data[4];
		if(bb_std_lang.length(data)>5)this.m_seconds=data[5];
		if(bb_std_lang.length(data)>6)this.m_millisecs=data[6];
		return this;
	}
	/**
	 * Reads each field at a fixed position only if the string reaches it; Integer.parseInt throws
	 * NumberFormatException on non-digit text.
	 */
	public final c_Date m_Date_new3(String data){
		//format YYYY-MM-DDTHH:MM:SS.UUU
		this.p_clear();
		if(data.length()>=4)this.m_year=Integer.parseInt(bb_std_lang.slice(data,0,4).trim());
		if(data.length()>=7)this.m_month=Integer.parseInt(bb_std_lang.slice(data,5,7).trim());
		if(data.length()>=10)this.m_day=Integer.parseInt(bb_std_lang.slice(data,8,10).trim());
		if(data.length()>=13)this.m_hours=Integer.parseInt(bb_std_lang.slice(data,11,13).trim());
		if(data.length()>=16)this.m_minutes=Integer.parseInt(bb_std_lang.slice(data,14,16).trim());
		if(data.length()>=19)this.m_seconds=Integer.parseInt(bb_std_lang.slice(data,17,19).trim());
		if(data.length()>=23)this.m_millisecs=Integer.parseInt(bb_std_lang.slice(data,20,23).trim());
		return this;		
	}
	public static boolean m_isLeapYear(int year){
		if(year%400==0){
			//leap year
			return true;
		}
		if(year%100==0){
			//not leap year
			return false;
		}
		if(year%4==0){
			//is leap year
			return true;
		}
		return false;
	}
	public static int m_getDaysInMonth(int month,int year){
		// Index 0 is padding so the month number indexes directly; a month outside 1 to 12 gives
		// 0.
		int[] days=new int[]{0,31,28,31,30,31,30,31,31,30,31,30,31};
		if(month==2){
			if(m_isLeapYear(year)){
				return 29;
			}else{
				return 28;
			}
		}else{
			if(month>=1 && month<=12){
				return days[month];
			}else{
				return 0;
			}
		}
	}
	/**
	 * Past the month's last day it moves to day 1 of the next month, and after month 12 to January
	 * of the next year.
	 */
	public final void p_addOneDay(){
		if(this.m_day<m_getDaysInMonth(this.m_month,this.m_year)){
			this.m_day+=1;
			return;
		}
        if(this.m_month<12){
        	this.m_month+=1;
			this.m_day=1;
        	return;
        }
		this.m_year+=1;
		this.m_month=1;
		this.m_day=1;
	}
	/**
	 * Before day 1 it moves to the previous month's last day, measured in the current year, so in
	 * a leap year March 1 becomes February 29.
	 */
	public final void p_subtractOneDay(){
		if(this.m_day>1){
			this.m_day-=1;
			return;
		}
        if(this.m_month>1){
        	this.m_month-=1;
			this.m_day=m_getDaysInMonth(this.m_month,this.m_year);
        	return;
        }
		this.m_year-=1;
		this.m_month=12;
		this.m_day=31;		
	}
	/**
	 * Hour, minute and second steps wrap at 23 or 59 and carry one unit into the next larger field
	 * through the day steps.
	 */
	public final void p_addOneHour(){
		if(this.m_hours<23){
			this.m_hours+=1;
			return;
		}
		this.m_hours=0;
		this.p_addOneDay();
	}
	public final void p_subtractOneHour(){
		if(this.m_hours>0){
			this.m_hours-=1;
			return;
		}
		this.m_hours=23;
		this.p_subtractOneDay();
	}
	public final void p_addOneMinute(){
		if(this.m_minutes<59){
			this.m_minutes+=1;
			return;
		}
		this.m_minutes=0;
		this.p_addOneHour();
	}
	public final void p_subtractOneMinute(){
		if(this.m_minutes>0){
			this.m_minutes-=1;
			return;
		}
		this.m_minutes=59;
		this.p_subtractOneHour();
	}
	public final void p_addOneSecond(){
		if(this.m_seconds<59){
			this.m_seconds+=1;
			return;
		}
		this.m_seconds=0;
		this.p_addOneMinute();
	}
	public final void p_subtractOneSecond(){
		if(this.m_seconds>0){
			this.m_seconds-=1;
			return;
		}
		this.m_seconds=59;
		this.p_subtractOneMinute();
	}
	public final void p_shiftBy(int days,int hours,int minutes,int seconds){
		// Java division truncates and % keeps the dividend's sign, so negative offsets carry
		// negatively: -90 seconds becomes -1 minute and -30 seconds, and 30 hours becomes 1 day
		// and 6 hours.
		minutes+=seconds/60;
		seconds%=60;
		hours+=minutes/60;
		minutes%=60;
		days+=hours/24;
		hours%=24;
		// Each unit is applied by repeated single steps, so the work grows with the size of the
		// offset.
		int ndays=bb_math.g_Abs(days);
		if(days>0){
			for(int i=0;i<ndays;i++)this.p_addOneDay();
		}else if(days<0){
			for(int i=0;i<ndays;i++)this.p_subtractOneDay();			
		}
		int nhours=bb_math.g_Abs(hours);
		if(hours>0){
			for(int i=0;i<nhours;i++)this.p_addOneHour();
		}else if(hours<0){
			for(int i=0;i<nhours;i++)this.p_subtractOneHour();			
		}
		int nminutes=bb_math.g_Abs(minutes);
		if(minutes>0){
			for(int i=0;i<nminutes;i++)this.p_addOneMinute();
		}else if(minutes<0){
			for(int i=0;i<nminutes;i++)this.p_subtractOneMinute();			
		}
		int nseconds=bb_math.g_Abs(seconds);
		if(seconds>0){
			for(int i=0;i<nseconds;i++)this.p_addOneSecond();
		}else if(seconds<0){
			for(int i=0;i<nseconds;i++)this.p_subtractOneSecond();			
		}
		
	}
	public final String p_toISOString(){
		// Each field gets leading zeros and is cut back to its last characters by the negative
		// slice: four for the year, three for milliseconds and two for the rest.
		return bb_std_lang.slice("000"+String.valueOf(this.m_year),-4)+"-"+
			bb_std_lang.slice("0"+String.valueOf(this.m_month),-2)+"-"+
			bb_std_lang.slice("0"+String.valueOf(this.m_day),-2)+"T"+
			bb_std_lang.slice("0"+String.valueOf(this.m_hours),-2)+":"+
			bb_std_lang.slice("0"+String.valueOf(this.m_minutes),-2)+":"+
			bb_std_lang.slice("0"+String.valueOf(this.m_seconds),-2)+"."+
			bb_std_lang.slice("00"+String.valueOf(this.m_millisecs),-3);
	}	
	/**
	 * Unlike p_clear, this leaves every field 0, month and day included.
	 */
	public final c_Date m_Date_new4(){
		return this;
	}
	@Override
	public final int p_Compare4(Object x){
		// A null or non-date argument counts as smaller, so this returns 1.
		c_Date obj=bb_std_lang.as(c_Date.class,x);
		if(obj==null)return 1;
		if(this.m_year>obj.m_year)return 1;
		if(this.m_year<obj.m_year)return -1;
		if(this.m_month>obj.m_month)return 1;
		if(this.m_month<obj.m_month)return -1;
		if(this.m_day>obj.m_day)return 1;
		if(this.m_day<obj.m_day)return -1;
		if(this.m_hours>obj.m_hours)return 1;
		if(this.m_hours<obj.m_hours)return -1;
		if(this.m_minutes>obj.m_minutes)return 1;
		if(this.m_minutes<obj.m_minutes)return -1;
		if(this.m_seconds>obj.m_seconds)return 1;
		if(this.m_seconds<obj.m_seconds)return -1;
		if(this.m_millisecs>obj.m_millisecs)return 1;
		if(this.m_millisecs<obj.m_millisecs)return -1;
		return 0;
	}
}
