/*
 * Checks the SL0 content model built directly, without the parser. It covers the printed text of
 * formulas, sets, sequences and content; value equality and cloning; the split between positional
 * terms and named parameters; and the range rules of DateTime and SLInteger.
 */
package org.pelvevia.transform.sl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class SL0ModelTest
{
    private static SL0FunctionalTerm fn( String symbol, String arg )
    {
        // Builds a one-argument functional term such as (f a).
        return new SL0FunctionalTerm( new FunctionSymbol( symbol ), new SL0Term[] { new Word( arg ) } );
    }

    @Test
    public void printedForms()
    {
        SL0AtomicFormula pred = new SL0AtomicFormula( new PredicateSymbol( "p" ),
                new SL0Term[] { fn( "f", "a" ), new Word( "b" ), fn( "g", "c" ) } );
        // The expected text fixes the exact spacing, including places with no space between
        // adjacent elements, so any change to the separators in toString breaks these asserts.
        assertEquals( "(p (f a)b (g c))", pred.toString() );

        SL0Set set = new SL0Set();
        SL0Sequence seq = new SL0Sequence();
        // Inner quotes of the string literal are printed with backslash escapes.
        SL0Term[] items = { fn( "f", "a" ), fn( "g", "b" ), new Word( "c" ), new StringLiteral( "say \"hi\"" ) };
        for ( int i = 0; i < items.length; i++ )
        {
            set.addTerm( items[i] );
            seq.addTerm( items[i] );
        }
        assertEquals( "(set (f a)(g b) c \"say \\\"hi\\\"\")", set.toString() );
        assertEquals( "(sequence (f a)(g b) c \"say \\\"hi\\\"\")", seq.toString() );

        SL0ActionExpression act = new SL0ActionExpression( new Word( "a" ), new Word( "b" ) );
        SL0Content content = new SL0Content( new SL0ContentExpression( act ) );
        content.addContentExpression( new SL0ContentExpression( new SL0Wff( act ) ) );
        content.addContentExpression( new SL0ContentExpression(
                new SL0Wff( new SL0AtomicFormula( new PropositionSymbol( "symbol" ) ) ) ) );
        // Content prints its expressions inside one pair of parentheses. An action wrapped as a
        // wff prints as (done ...), and a proposition symbol prints bare.
        assertEquals( "((action a b)(done (action a b)) symbol)", content.toString() );
    }

    @Test
    public void equalityAndClone() throws Exception
    {
        // The same text as a Word and as a StringLiteral is not equal, so the kind of term takes
        // part in equality.
        assertNotEquals( new Word( "x" ), new StringLiteral( "x" ) );
        assertEquals( new StringLiteral( "x" ), new StringLiteral( "x" ) );
        assertEquals( new StringLiteral( "x" ).hashCode(), new StringLiteral( "x" ).hashCode() );

        SL0Set set = new SL0Set();
        set.addTerm( new Word( "a" ) );
        set.addTerm( new Word( "a" ) );
        // Adding a term equal to one already held leaves the set unchanged.
        assertEquals( 1, set.numberOfTerms() );

        SL0Sequence seq = new SL0Sequence();
        seq.addTerm( new Word( "a" ) );
        // The clone is equal but has its own term list, so adding to it leaves the original with
        // one term.
        SL0Sequence copy = (SL0Sequence)seq.clone();
        assertEquals( seq, copy );
        assertEquals( seq.hashCode(), copy.hashCode() );
        copy.addTerm( new Word( "b" ) );
        assertEquals( 1, seq.numberOfTerms() );
        assertNotEquals( seq, copy );
    }

    @Test
    public void functionalTermKeepsTermsAndParametersApart()
    {
        SL0FunctionalTerm terms = fn( "f", "a" );
        try
        {
            // A term built with positional arguments refuses named parameters, and one built with
            // parameters refuses positional terms; both refusals are IllegalArgumentException.
            terms.addParameter( new Parameter( new ParameterName( "n" ), new Word( "b" ) ) );
            fail( "parameter added to terms" );
        }
        catch ( IllegalArgumentException e )
        {
        }

        SL0FunctionalTerm params = new SL0FunctionalTerm( new FunctionSymbol( "f" ) );
        params.addParameter( new Parameter( new ParameterName( "n" ), new Word( "b" ) ) );
        assertEquals( "(f :n b)", params.toString() );
        try
        {
            params.addTerm( new Word( "a" ) );
            fail( "term added to parameters" );
        }
        catch ( IllegalArgumentException e )
        {
        }
    }

    @Test
    public void dateTime()
    {
        // Fields are zero-padded to fixed widths: four digits for the year, two each for month
        // through second, three for milliseconds.
        DateTime dt = new DateTime( 7, 2, 3, 4, 5, 6, 7 );
        assertEquals( "00070203T040506007", dt.toString() );
        assertEquals( dt, DateTime.parseDateTime( "00070203T040506007" ) );

        DateTime typed = DateTime.parseDateTime( "19700101T000000000Z" );
        assertEquals( 'Z', typed.getType() );
        // The parsed value keeps its 'Z' type, so it differs from a value built from the same date
        // alone.
        assertNotEquals( new DateTime( 1970, 1, 1 ), typed );

        // Each row pushes exactly one field just past its range: year 10000, month 13, day 32,
        // hour 24, minute 60, second 60, millisecond 1000.
        int[][] bad = { { 10000, 1, 1, 0, 0, 0, 0 }, { 2000, 13, 1, 0, 0, 0, 0 }, { 2000, 1, 32, 0, 0, 0, 0 },
                        { 2000, 1, 1, 24, 0, 0, 0 }, { 2000, 1, 1, 0, 60, 0, 0 }, { 2000, 1, 1, 0, 0, 60, 0 },
                        { 2000, 1, 1, 0, 0, 0, 1000 } };
        for ( int i = 0; i < bad.length; i++ )
        {
            int[] b = bad[i];
            try
            {
                new DateTime( b[0], b[1], b[2], b[3], b[4], b[5], b[6] );
                fail( "out of range accepted: row " + i );
            }
            catch ( IllegalArgumentException e )
            {
            }
        }
    }

    @Test
    public void integerWidths()
    {
        // The values straddle the byte, short, int and long limits. Each must print back unchanged
        // and equal an SLInteger made from its long value.
        String[] values = { "-128", "127", "128", "-32769", "2147483647", "2147483648", "-9223372036854775808" };
        for ( int i = 0; i < values.length; i++ )
        {
            SLInteger n = SLInteger.parseInteger( values[i] );
            assertEquals( values[i], n.toString() );
            assertEquals( new SLInteger( Long.parseLong( values[i] ) ), n );
        }
        // Equality and hash code ignore which constructor width was used.
        assertEquals( new SLInteger( (byte)5 ), new SLInteger( 5L ) );
        assertEquals( new SLInteger( (short)5 ).hashCode(), new SLInteger( 5 ).hashCode() );
        assertFalse( new SLInteger( 5 ).equals( new SLInteger( 6 ) ) );
        try
        {
            // One past Long.MAX_VALUE raises NumberFormatException.
            SLInteger.parseInteger( "9223372036854775808" );
            fail( "beyond long accepted" );
        }
        catch ( NumberFormatException e )
        {
        }
    }
}
