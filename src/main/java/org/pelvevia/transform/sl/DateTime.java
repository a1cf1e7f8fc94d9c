/*
 * Holds an SL date-time value: year, month, day, hour, minute, second, milliseconds and an
 * optional type letter. Each part is range-checked when set. Every constructor delegates to the
 * seven-argument one, which runs the private setters in order, so the first out-of-range part
 * throws IllegalArgumentException. parseDateTime reads the fixed-width text that toString writes.
 * equals compares every field and hashCode hashes that text, which keeps the two consistent. Only
 * the type can change after construction.
 */
package org.pelvevia.transform.sl;

/**
 * <P>Class for containing date information.
 *
 * <P>It only contains number/character values, and 
 * not references to Objects.
 * 
 *
 */
public class DateTime extends SLConstant {
    /**
     * A short holds years up to 9999 and millis up to 999, both above a byte's maximum of 127. The
     * other parts fit in a byte.
     */
    private short    year;
    private byte     month;
    private byte     day;
    private byte     hour;
    private byte     minute;
    private byte     second;
    private short    millis;
    /**
     * Stays the zero char until setType is called. That char is not a letter, so toString writes
     * no type.
     */
    private char     type;


    // =========================================
    public DateTime(int yr, int mth, int day) {
        // Missing parts default to zero, so new DateTime(1970, 1, 1) is midnight with no
        // milliseconds.
        this(yr, mth, day, 0, 0, 0, 0);
    }

    // =========================================
    public DateTime(int yr, int mth, int day, int hr) {
        this(yr, mth, day, hr, 0, 0, 0);
    }

    // =========================================
    public DateTime(int yr, int mth, int day, int hr, int min) {
        this(yr, mth, day, hr, min, 0, 0);
    }

    // =========================================
    public DateTime(int yr, int mth, int day, int hr, int min, int sec) {
        this(yr, mth, day, hr, min, sec, 0);
    }

    // =========================================
    public DateTime(int yr, int mth, int day, int hr, int min, int sec, int ms) {
        this.setYear(yr);
        this.setMonth(mth);
        this.setDay(day);
        this.setHour(hr);
        this.setMinute(min);
        this.setSecond(sec);
        this.setMillis(ms);
    }

    // =========================================
    private
    void
    setYear(int y) {
        // Year 0 is allowed. A negative year or one of 10000 or more throws.
        if ( y >= 0 && 9999 >= y ) {
            this.year = (short)y;
        }
        else {
            throw new IllegalArgumentException("Year range error.");
        }
    }


    // =========================================
    private
    void
    setMonth(int m) {
        if ( m >= 1 && 12 >= m ) {
            this.month = (byte)m;
        }
        else {
            throw new IllegalArgumentException("Month outside of range [1-12]");
        }
    }


    // =========================================
    private
    void
    setDay(int d) {
        // The day is checked only against 1 to 31, without regard to month or year.
        if ( d >= 1 && 31 >= d ) {
            this.day = (byte)d;
        }
        else {
            throw new IllegalArgumentException("Day outside of range [1-31]");
        }
    }


    // =========================================
    private
    void
    setHour(int h) {
        if ( h >= 0 && 23 >= h ) {
            this.hour = (byte)h;
        }
        else {
            throw new IllegalArgumentException("Hour outside of range [0-23]");
        }
    }


    // =========================================
    private
    void
    setMinute(int m) {
        if ( m >= 0 && 59 >= m ) {
            this.minute = (byte)m;
        }
        else {
            throw new IllegalArgumentException("Minute outside of range [0-59]");
        }
    }


    // =========================================
    private
    void
    setSecond(int s) {
        if ( s >= 0 && 59 >= s ) {
            this.second = (byte)s;
        }
        else {
            throw new IllegalArgumentException("Second outside of range [0-59]");
        }
    }


    // =========================================
    private
    void
    setMillis(int m) {
        if ( m >= 0 && 999 >= m ) {
            this.millis = (short)m;
        }
        else {
            throw new IllegalArgumentException("Millis outside of range [0-999]");
        }
    }


    // =========================================
    /**
     * <P>The type must be a letter.
     
     */
    public void setType( char type ) {
        // Character.isLetter accepts any Unicode letter, not only a-z and A-Z.
        if ( !Character.isLetter(type) ) {
            throw new IllegalArgumentException("Type not valid [a-z,A-Z].");
        }

        this.type = type;
    }


    // =========================================
    public int getYear() {
        return this.year;
    }

    public int getMonth() {
        return this.month;
    }

    public int getDay() {
        return this.day;
    }

    public int getHour() {
        return this.hour;
    }

    public int getMinute() {
        return this.minute;
    }

    public int getSecond() {
        return this.second;
    }

    public int getMillis() {
        return this.millis;
    }

    public char getType() {
        return this.type;
    }


    // =========================================
    static public DateTime parseDateTime(String _dt) {
        // Parts are read at fixed positions: 0-3 year, 4-5 month, 6-7 day, 9-10 hour, 11-12
        // minute, 13-14 second and 15-17 millis, with an optional type at 18. For example,
        // "19700101T000000000z" gives 1970-01-01 at midnight with type 'z'.
        int year, month, day;
        int hour, minute, second, millis;
        int pos = 0;
        char dt_char[] = _dt.toCharArray();

        // First 8 characters must be year, month, day
        year  =  Integer.parseInt(String.valueOf(dt_char,pos,4));

        pos += 4;
        month =  Integer.parseInt(String.valueOf(dt_char,pos,2));

        pos += 2;
        day   =  Integer.parseInt(String.valueOf(dt_char,pos,2));

        // Next 9 characters must be hour, min, sec, milliseconds
        pos = 9;	  // skip 'T' as well
        // Position 8 is skipped without being checked. A string shorter than 18 chars throws
        // IndexOutOfBoundsException from String.valueOf, and non-digits throw
        // NumberFormatException.
        hour  =  Integer.parseInt(String.valueOf(dt_char,pos,2));

        pos += 2;
        minute = Integer.parseInt(String.valueOf(dt_char,pos,2));

        pos += 2;
        second = Integer.parseInt(String.valueOf(dt_char,pos,2));

        pos += 2;
        millis = Integer.parseInt(String.valueOf(dt_char,pos,3));

        // Now construct the DateTime
        DateTime dt = new DateTime( year, month, day, hour, minute, second, millis );

        // If there is a type for the DateTime set it.
        if ( dt_char.length == 19 ) {
            // Only a length of exactly 19 sets the type. With 18 chars there is no type, and chars
            // past index 18 are never read.
            dt.setType(dt_char[18]);
        }

	return ( dt );
    }


    // =========================================
    /**
     * <P>Based on the String form of this Object, so it
     * agrees with equals.
     
     */
    public int hashCode() {
        return this.toString().hashCode();
    }


    // =========================================
    public boolean equals( Object obj )
    {
        // Same instance.
        if ( this == obj ) {
            return true;
        }

        // Not same class type.
        if ( !(obj instanceof DateTime) ) {
            return false;
        }

        DateTime dt = (DateTime)obj;

        // The type takes part, so two values that differ only in their type letter are unequal.
        return ( this.year == dt.year &&
                 this.month == dt.month &&
                 this.day == dt.day &&
                 this.hour == dt.hour &&
                 this.minute == dt.minute &&
                 this.second == dt.second &&
                 this.millis == dt.millis &&
                 this.type == dt.type );

    }


    // =========================================
    /**
     * <P>Returns a String of the DateTime in the 
     * following format: <YYYYMMDD>T<HHMMSSmmm><t>
     * 
     *
     */
    public String toString() {
        StringBuffer sb_ret = new StringBuffer();
        // These three checks pad the year to four digits: 5 gives "0005" and 999 gives "0999".
        sb_ret.append( this.year<1000 ? "0" : "" );
        sb_ret.append( this.year<100  ? "0" : "" );
        sb_ret.append( this.year<10   ? "0" : "" );
        sb_ret.append( this.year      );

        sb_ret.append( this.month<10  ? "0" : "" ).append(this.month);
        sb_ret.append( this.day  <10  ? "0" : "" ).append(this.day);
        sb_ret.append( "T" );
        sb_ret.append( this.hour<10   ? "0" : "" ).append(this.hour);
        sb_ret.append( this.minute<10 ? "0" : "" ).append(this.minute);
        sb_ret.append( this.second<10 ? "0" : "" ).append(this.second);
        // Millis are padded to three digits: 7 gives "007" and 45 gives "045".
        sb_ret.append( this.millis<100 ? ( this.millis<10 ? "00" : "0" ) : "" ).append( this.millis );

        // The zero default fails isLetter, so an untyped value prints 18 chars and parses back
        // with no type.
        if ( Character.isLetter(this.type) ) {
            sb_ret.append(this.type);
        }

        return ( sb_ret.toString() );
    }

    /**
     * Prints 19700101T000000000 and compares a clone. Setting type 'z' on the copy appends a
     * trailing z and brings the type into equals.
     */
    public static void main(String args[]) throws Exception
    {
        DateTime dt = new DateTime( 1970, 1, 1 );
        System.err.println(dt);

        DateTime copy1 = (DateTime)dt.clone();
        System.err.println("dt == copy ? " + dt.equals(copy1));

        copy1.setType('z');
        System.err.println(copy1);
        System.err.println("dt == copy ? " + dt.equals(copy1));
    }
}//DateTime
