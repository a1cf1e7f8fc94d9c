/*
 * Wraps a GregorianCalendar set to the UTC zone or to the default zone. The choice is made once at
 * construction and remembered in usesUTC for equals and isUTC. Each shorter set overload fills the
 * omitted fields with the earliest value (month 0, day 1, zero time) and delegates to the
 * seven-argument form. parse reads a fixed-width string into those same fields.
 */
package org.pelvevia.acr;

import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * ACR node, represents date and time constant.
 */
public class AcrDateTime extends AcrNode {
   private GregorianCalendar datetime;
   private boolean usesUTC;

   public AcrDateTime() {
      this(false);
   }

  public AcrDateTime(boolean useUTC) {
    // Only the zone differs between the two branches; both calendars start at the current instant
    // until set is called.
    if (useUTC) { // Use Coordinated Universal Time      
      datetime = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
    } else {
      datetime = new GregorianCalendar();
    }
    this.usesUTC = useUTC;
  }

  public void set(int y) {
    set(y, 0, 1, 0, 0, 0, 0);
  }

  public void set(int y, int mo) {
    set(y, mo, 1, 0, 0, 0, 0);
  }

  public void set(int y, int mo, int d) {
    set(y, mo, d, 0, 0, 0, 0);
  }

  public void set(int y, int mo, int d, int h) {
    set(y, mo, d, h, 0, 0, 0);
  }

  public void set(int y, int mo, int d, int h, int mi) {
    set(y, mo, d, h, mi, 0, 0);
  }

  public void set(int y, int mo, int d, int h, int mi, int s) {
    set(y, mo, d, h, mi, s, 0);
  }

  public void set(int y, int mo, int d, int h, int mi, int s, int ms) {
    // The calendar starts at the current time, so clearing it first keeps stale fields from mixing
    // with the new ones.
    datetime.clear();
    datetime.set(y, mo, d, h, mi, s);
    datetime.set(GregorianCalendar.MILLISECOND, ms);
  }

  public int getYear() { return datetime.get(GregorianCalendar.YEAR); }
  /**
   * Zero-based as in Calendar: January is 0, December is 11.
   */
  public int getMonth() { return datetime.get(GregorianCalendar.MONTH); }
  public int getDay() { return datetime.get(GregorianCalendar.DATE); }
  public int getHour() { return datetime.get(GregorianCalendar.HOUR_OF_DAY); }
  public int getMinute() { return datetime.get(GregorianCalendar.MINUTE); }
  public int getSecond() { return datetime.get(GregorianCalendar.SECOND); }
  public int getMillis() { return datetime.get(GregorianCalendar.MILLISECOND); }

  public boolean isUTC() { return usesUTC; }

  public long getTime() {
    return datetime.getTime().getTime();
  }

  public int compareTo(AcrDateTime dt) {
    // Compares instants only, so values held in different zones are ordered by absolute time, even
    // though equals also checks the zone flag.
    return datetime.getTime().compareTo(dt.datetime.getTime());
  }

  /**
   * Any argument that is not an AcrDateTime throws ClassCastException.
   */
  public int compareTo(Object o) {
    return compareTo((AcrDateTime)o);
  }

  /**
   * Fixed positions: year 0-3, month 4-5, day 6-7, one separator at 8, hour 9-10, minute 11-12,
   * second 13-14, millis 15-17; the month is written 01 to 12. Shorter input throws
   * StringIndexOutOfBoundsException, and a non-digit field throws NumberFormatException.
   */
  public static AcrDateTime parse(String s) {
    int year = Integer.parseInt(s.substring(0, 4));
    int month = Integer.parseInt(s.substring(4, 6));
    int day = Integer.parseInt(s.substring(6, 8));
    int hour = Integer.parseInt(s.substring(9, 11));
    int minute = Integer.parseInt(s.substring(11, 13));
    int second = Integer.parseInt(s.substring(13, 15));
    int millis = Integer.parseInt(s.substring(15, 18));
    boolean useUTC = false;
    // Only the final character decides the zone. Any non-digit there selects UTC, and the fields
    // are then read as UTC wall-clock values without any offset conversion.
    if (!Character.isDigit(s.charAt(s.length() - 1))) {
      useUTC = true; // last char is a zone designator such as 'Z'
    }

    AcrDateTime dt = new AcrDateTime(useUTC);
    // The text month is one-based and the calendar's is zero-based: "03" parses to 3 and is stored
    // as 2.
    dt.set(year, month - 1, day, hour, minute, second, millis);

    return dt;
  }

  public int hashCode() {
    return datetime.hashCode();
  }

  public boolean equals(Object o) {
    if (o == this) { return true; }
    if (!(o instanceof AcrDateTime)) { return false; }
    AcrDateTime that = (AcrDateTime)o;
    // Calendar.equals also compares calendar settings such as the zone, so two values for the same
    // instant in different zones are unequal.
    return (this.isUTC() == that.isUTC() && this.datetime.equals(that.datetime));
  }

  /**
   * Prints the instant that this node holds.
   */
  public String toString() {
    // Date.toString renders in the JVM default zone whatever the UTC flag says.
    return datetime.getTime().toString();
  }

  public void acceptSerializer(AcrSerializer serializer) {
    serializer.serializeDateTime(this);
  }

}
