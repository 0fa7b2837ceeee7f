package in.pelvenix.retailslip.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Holds one date in two string forms. The static methods build lists of these relative to the
 * current game date.
 */
public class MyDateTime {
	
	public String sqlFormat; // e.g. SQL Format = 2015-02-10
	public String displayFormat; // e.g. Display Format = 10-Feb-2015
	

	/**
	 * Games run from 02:00 AM to 12:00 midnight.
	 * So if anyone do transaction between 2 AM and 12 midnight then game
	 * date should be today. But if anyone do transaction between 12
	 * midnight and 2 AM then game date should be yesterday's date.
	 * 
	 * This function returns past game dates, excluding Sundays.
	 * 
	 * @return arraylist of MyDateTime objects
	 */
	public static ArrayList<MyDateTime> getPastDateList_ExcludeSunday(int NumberOfDays) {
		ArrayList<MyDateTime> alDate = new ArrayList<MyDateTime>();
		Calendar cal = Calendar.getInstance();
		DateFormat df_sqlFormat = new SimpleDateFormat("yyyy-MM-dd");
		// The display pattern has two spaces before the day name and uses the default locale's
		// month and day names.
		DateFormat df_displayFormat = new SimpleDateFormat("dd-MMM-yyyy  EEE");
		
		// Before 02:00 the game date is the previous calendar day, so 01:30 on a Tuesday counts as
		// Monday.
		if (cal.get (Calendar.HOUR_OF_DAY) < 2)
			cal.add(Calendar.DATE, -1);

		// Runs NumberOfDays + 1 times, newest first. A Sunday is skipped but still uses a step, so
		// 6 gives 6 entries spread over 7 calendar days.
		for (int i = NumberOfDays; i >= 0; i--) {
			if (cal.get (Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
				Date d = cal.getTime();
				
				MyDateTime ddate = new MyDateTime();
				ddate.sqlFormat = df_sqlFormat.format(d);
				ddate.displayFormat = df_displayFormat.format(d);
				
				alDate.add(ddate);
			}
			
			cal.add(Calendar.DATE, -1);
		}		
		
		return alDate;
	}
	
	
	
	/**
	 * Games run from 02:00 AM to 12:00 midnight.
	 * So if anyone do transaction between 2 AM and 12 midnight then game
	 * date should be today. But if anyone do transaction between 12
	 * midnight and 2 AM then game date should be yesterday's date.
	 * 
	 * This function returns past game dates, excluding Sundays,
	 * using the given display format.
	 * 
	 * @return arraylist of MyDateTime objects
	 */
	public static ArrayList<MyDateTime> getPastDateList_ExcludeSunday(int NumberOfDays, String DisplayFormat) {
		ArrayList<MyDateTime> alDate = new ArrayList<MyDateTime>();
		Calendar cal = Calendar.getInstance();
		DateFormat df_sqlFormat = new SimpleDateFormat("yyyy-MM-dd");
		// DisplayFormat must be a valid SimpleDateFormat pattern, otherwise the constructor
		// throws.
		DateFormat df_displayFormat = new SimpleDateFormat(DisplayFormat);
		
		if (cal.get (Calendar.HOUR_OF_DAY) < 2)
			cal.add(Calendar.DATE, -1);

		for (int i = NumberOfDays; i >= 0; i--) {
			if (cal.get (Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
				Date d = cal.getTime();
				
				MyDateTime ddate = new MyDateTime();
				ddate.sqlFormat = df_sqlFormat.format(d);
				ddate.displayFormat = df_displayFormat.format(d);

				alDate.add(ddate);
			}
			
			cal.add(Calendar.DATE, -1);
		}		
		
		return alDate;
	}
	
	
	/**
	 * @param NumberOfDays - it is total days in interval
	 * @param pastOrfuture - pass "PAST" for past dates and pass "FUTURE" for
	 *            future dates.
	 * @param DisplayFormat
	 * @return arraylist of MyDateTime objects
	 */
	public static ArrayList<MyDateTime> getDateList(int NumberOfDays, String pastOrfuture, String DisplayFormat) {
		ArrayList<MyDateTime> alDate = new ArrayList<MyDateTime>();
		
		Calendar cal = Calendar.getInstance();
		
		DateFormat df_sqlFormat = new SimpleDateFormat("yyyy-MM-dd");
		DateFormat df_displayFormat = new SimpleDateFormat(DisplayFormat);
		
		if (cal.get (Calendar.HOUR_OF_DAY) < 2)
			cal.add(Calendar.DATE, -1);

		// Sundays are included here. The list holds NumberOfDays + 1 entries, starting at the game
		// date.
		for (int i = NumberOfDays; i >= 0; i--) {
			Date d = cal.getTime();

			MyDateTime ddate = new MyDateTime();
			ddate.sqlFormat = df_sqlFormat.format(d);
			ddate.displayFormat = df_displayFormat.format(d);

			alDate.add(ddate);
			
			// Any value other than "PAST", ignoring case, moves forward. A null pastOrfuture
			// throws.
			if (pastOrfuture.equalsIgnoreCase("PAST"))
				cal.add(Calendar.DATE, -1);
			else
				cal.add(Calendar.DATE, 1);
		}
		
		return alDate;
	}
	
	
	/**
	 * Same as getDateList, but each step moves 1 + skipDays days,
	 * and the current game date itself is not included.
	 * 
	 * @param skipDays - number of days to skip in each step
	 * @return arraylist of MyDateTime objects
	 */
	public static ArrayList<MyDateTime> getDateListForClearGameData(int NumberOfDays, String pastOrfuture, String DisplayFormat, int skipDays) {
		ArrayList<MyDateTime> alDate = new ArrayList<MyDateTime>();
		
		Calendar cal = Calendar.getInstance();
		
		DateFormat df_sqlFormat = new SimpleDateFormat("yyyy-MM-dd");
		DateFormat df_displayFormat = new SimpleDateFormat(DisplayFormat);
		
		if (cal.get (Calendar.HOUR_OF_DAY) < 2)
			cal.add(Calendar.DATE, -1);
		
		for (int i = NumberOfDays; i >= 0; i--) {
			// Stepping before adding leaves out the game date. PAST with skipDays 1 and
			// NumberOfDays 2 gives the dates 2, 4 and 6 days back.
			if (pastOrfuture.equalsIgnoreCase("PAST"))
				cal.add(Calendar.DATE, -1 - skipDays);
			else
				cal.add(Calendar.DATE, 1 + skipDays);
			
			Date d = cal.getTime();
			
			MyDateTime ddate = new MyDateTime();
			ddate.sqlFormat = df_sqlFormat.format(d);
			ddate.displayFormat = df_displayFormat.format(d);
			
			alDate.add(ddate);
		}
		
		return alDate;
	}
	
	
	
	/**
	 * Games run from 02:00 AM to 12:00 midnight.
	 * So if anyone do transaction between 2 AM and 12 midnight then game
	 * date should be today. But if anyone do transaction between 12
	 * midnight and 2 AM then game date should be yesterday's date.
	 * 
	 * This function sets the game date in sql and display format.
	 * 
	 * @return this object
	 */
	public MyDateTime getCurrentGameDate() {
		// Fills this object in place and returns it, so it can be chained after new MyDateTime().
		Calendar cal = Calendar.getInstance();
		DateFormat df_sqlFormat = new SimpleDateFormat("yyyy-MM-dd");
		// Unlike the list methods, the display form uses a numeric month here.
		DateFormat df_displayFormat = new SimpleDateFormat("dd-MM-yyyy EEE");
		
		if (cal.get (Calendar.HOUR_OF_DAY) < 2)
			cal.add(Calendar.DATE, -1);
		
		Date d = cal.getTime();
		
		this.sqlFormat = df_sqlFormat.format(d);
		this.displayFormat = df_displayFormat.format(d);
		
		return this;
	}
	
	
	
	public static String getCurrentDateTimeStamp() {
		// Uses wall-clock time without the 02:00 shift, so before 02:00 it shows the day after the
		// game date.
		Calendar cal = Calendar.getInstance();
		Date d = cal.getTime();
		
		DateFormat df_Format = new SimpleDateFormat("EEE dd-MM-yyyy HH:mm:ss");
		return df_Format.format(d);
	}
	
	
}
