/*
 * Tests SL0ContentParser's entry points against hand-built model objects, and checks that printing
 * a parsed value and parsing it again gives an equal value. It also checks that malformed text
 * raises ParseException. Every comparison goes through the model classes' equals, so these tests
 * depend on their value equality.
 */
package org.pelvevia.transform.sl.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.text.ParseException;

import org.junit.Test;
import org.pelvevia.transform.sl.DateTime;
import org.pelvevia.transform.sl.FunctionSymbol;
import org.pelvevia.transform.sl.Parameter;
import org.pelvevia.transform.sl.ParameterName;
import org.pelvevia.transform.sl.PredicateSymbol;
import org.pelvevia.transform.sl.SL0ActionExpression;
import org.pelvevia.transform.sl.SL0AtomicFormula;
import org.pelvevia.transform.sl.SL0Content;
import org.pelvevia.transform.sl.SL0ContentExpression;
import org.pelvevia.transform.sl.SL0FunctionalTerm;
import org.pelvevia.transform.sl.SL0Term;
import org.pelvevia.transform.sl.SL0Wff;
import org.pelvevia.transform.sl.SLInteger;
import org.pelvevia.transform.sl.StringLiteral;
import org.pelvevia.transform.sl.Word;

public class SL0ContentParserTest
{
    /**
     * The agent part is one word containing '@', ':' and '/', and it must parse as a single Word.
     */
    private static final String ACTION = "(action pat@agents.example:5678/acc quit)";

    @Test
    public void entryPointsBuildTheModel() throws Exception
    {
        SL0ActionExpression act = new SL0ActionExpression( new Word( "pat@agents.example:5678/acc" ), new Word( "quit" ) );
        assertEquals( act, SL0ContentParser.parseSL0ActionExpression( ACTION ) );

        // An integer, a date-time and a quoted string with escaped quotes each parse to their own
        // term type rather than to a Word.
        SL0Term[] terms = { new SLInteger( 300 ), DateTime.parseDateTime( "19700101T000000000Z" ),
                            new StringLiteral( "string \"literal\" 2" ) };
        assertEquals( new SL0AtomicFormula( new PredicateSymbol( "p" ), terms ),
                SL0ContentParser.parseSL0AtomicFormula( "(p 300 19700101T000000000Z \"string \\\"literal\\\" 2\")" ) );

        SL0FunctionalTerm fn = new SL0FunctionalTerm( new FunctionSymbol( "symbol" ) );
        fn.addParameter( new Parameter( new ParameterName( "noun" ), new Word( "pat" ) ) );
        // ":noun pat" becomes one named Parameter, not two positional terms.
        assertEquals( fn, SL0ContentParser.parseSL0FunctionalTerm( "(symbol :noun pat)" ) );

        // parseSL0Term accepts an action expression as a term.
        assertEquals( act, SL0ContentParser.parseSL0Term( ACTION ) );

        SL0Content content = new SL0Content( new SL0ContentExpression( act ) );
        content.addContentExpression( new SL0ContentExpression( new SL0Wff( act ) ) );
        // Content text is one outer pair of parentheses around its expressions; "(done ...)"
        // becomes a wff wrapping the action.
        assertEquals( content, SL0ContentParser.parseSL0Content( "(" + ACTION + "(done " + ACTION + "))" ) );
    }

    @Test
    public void printedFormParsesBackEqual() throws Exception
    {
        String[] atomics = { "symbol", "true", "false", "(result foobar no)", "(symbol yes no maybe)",
                             "(p (f a)b \"c d\")" };
        // Cases include empty-argument and parameter-only functional terms, a negative integer and
        // a date-time.
        String[] terms = { "word", "\"string literal 1\"", "\"string \\\"literal\\\" 2\"", "(set fe fi fo fum)",
                           "(sequence fe (f a)(g b) fum)", ACTION, "(gotcha)", "(symbol okay blah)",
                           "(symbol :noun pat :verb run)", "(f :a (g x):b y)", "-42", "20240229T235959999" };
        String[] contents = { "(" + ACTION + ")", "(symbol)", "(" + ACTION + "(done " + ACTION + "))",
                              "(" + ACTION + "symbol)", "(symbol" + ACTION + ")", "((result a b)true)" };
        // The printed form need not match the input text, only parse back to an equal object, so
        // these loops compare models rather than strings.
        for ( int i = 0; i < atomics.length; i++ )
        {
            SL0AtomicFormula f = SL0ContentParser.parseSL0AtomicFormula( atomics[i] );
            assertEquals( atomics[i], f, SL0ContentParser.parseSL0AtomicFormula( f.toString() ) );
        }
        for ( int i = 0; i < terms.length; i++ )
        {
            SL0Term t = SL0ContentParser.parseSL0Term( terms[i] );
            assertEquals( terms[i], t, SL0ContentParser.parseSL0Term( t.toString() ) );
        }
        for ( int i = 0; i < contents.length; i++ )
        {
            SL0Content c = SL0ContentParser.parseSL0Content( contents[i] );
            assertEquals( contents[i], c, SL0ContentParser.parseSL0Content( c.toString() ) );
        }
    }

    @Test
    public void malformedInputThrowsParseException()
    {
        // The terms cover unclosed lists and strings, a parameter after a positional term, two
        // terms where one is expected, empty parentheses and an action with one argument.
        String[] terms = { "(action a b", "(set a", "\"open", "(f a :b c)", "a b", "()", "(action a)" };
        String[] contents = { "((action a b)", "()", "(symbol))", "(symbol" };
        // One index walks both arrays, switching to contents once it passes the number of terms.
        for ( int i = 0; i < terms.length + contents.length; i++ )
        {
            try
            {
                if ( i < terms.length )
                    SL0ContentParser.parseSL0Term( terms[i] );
                else
                    SL0ContentParser.parseSL0Content( contents[i - terms.length] );
                fail( "parsed malformed input " + i );
            }
            catch ( ParseException e )
            {
            }
        }
    }
}
