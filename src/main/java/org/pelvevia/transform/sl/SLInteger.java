package org.pelvevia.transform.sl;

/**
 * Integer
 *
 *
 */
public class SLInteger extends SLNumericalConstant
{
    /**
     * Every width is stored widened to long; type only records the original width for printing.
     */
    private long value;
    private byte type;

    private static final byte BYTE  = 0;
    private static final byte SHORT = 1;
    private static final byte INT   = 2;
    private static final byte LONG  = 3;

    public SLInteger( byte b )
    {
        // The long constructor sets type to LONG first, so the narrower tag must be assigned after
        // it.
        this( (long)b );
        type = BYTE;
    }

    public SLInteger( short s )
    {
        this( (long)s );
        type = SHORT;
    }

    public SLInteger( int i )
    {
        this( (long)i );
        type = INT;
    }

    public SLInteger( long value )
    {
        this.value = value;
        type = LONG;
    }

    public byte  byteValue()   { return (byte)value;   }
    public short shortValue()  { return (short)value;  }
    public int   intValue()    { return (int)value;    }
    public long  longValue()   { return value;         }
    public float floatValue()  { return (float)value;  }
    public double doubleValue(){ return (double)value; }

    /**
     * Parses the string representation of the number and returns the best
     * numerical subclass that contains it (byte, short, int, long)
     * @param  s the string representation of the number
     * @return The numerical representation of the string, stored in the nessecary
     *         subclass of SLInteger.
     * @exception NumberFormatException if the string does not contain a parsable Integer.
     */
    public static SLInteger parseInteger( String s )
    {
        long l = Long.parseLong( s );
        // Picks the smallest width that holds the value, e.g. "300" becomes SHORT and "70000"
        // becomes INT; parse errors and values beyond long throw NumberFormatException.
        if ( (Byte.MIN_VALUE <= l) && (l <= Byte.MAX_VALUE) )
            return new SLInteger( (byte)l );
        else if ( (Short.MIN_VALUE <= l) && (l <= Short.MAX_VALUE) )
            return new SLInteger( (short)l );
        else if ( (Integer.MIN_VALUE <= l) && (l <= Integer.MAX_VALUE) )
            return new SLInteger( (int)l );
        else
            return new SLInteger( l );
    }

    /**
     * Returns a hash code for this SLInteger, folding the upper and lower
     * halves of the value.
     * @return a hash code value for this object.
     */
    public int hashCode()
    {
        // Folds the high 32 bits onto the low ones, e.g. value 1L<<32 hashes to 1.
        return (int)(value ^ (value >> 32));
    }

    /**
     * Compares this object to the specified object.  The result is
     * <code>true</code> if and only if the argument is an
     * <code>SLInteger</code> object containing the same
     * value as this object.
     *
     * @param      o the object to compare with.
     * @return     <code>true</code> if the objects are the same;
     *             <code>false</code> otherwise.
     */
    public boolean equals(Object o)
    {
        if ( o == this )
            return true;

        if ( !(o instanceof SLInteger) )
            return false;

        // Compares only the value, so an INT and a LONG holding 5 are equal and hash alike.
        return value == (((SLInteger)o).value);
    }

    /**
     * Returns a <code>String</code> object representing this
     * <code>SLInteger</code>'s value in signed decimal representation,
     * narrowed to the type it was created with.
     *
     * @return a string representation of the value in base&nbsp;10.
     */
    public String toString()
    {
        // The narrowing cast is a no-op for values that fit, which the creating constructor
        // guarantees.
        if ( type == BYTE )
            return String.valueOf( (byte)value );
        else if ( type == SHORT )
            return String.valueOf( (short)value );
        else if ( type == INT )
            return String.valueOf( (int)value );
        else
            return String.valueOf( value );
    }
}
