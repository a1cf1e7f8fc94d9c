/*
 * Turns SL0 text into the SL model by recursive descent. Each public entry point makes a fresh
 * parser over the string, calls the rule method for the kind it returns, then end() checks that
 * only white space is left. All rule methods share one cursor, pos, into text; each reads its
 * construct and leaves pos just past it. peek and head look ahead without consuming a token, so a
 * rule can choose a branch before reading anything. Failures are ParseExceptions whose offset is
 * pos where reading stopped.
 */
package org.pelvevia.transform.sl.parser;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.pelvevia.transform.sl.DateTime;
import org.pelvevia.transform.sl.FunctionSymbol;
import org.pelvevia.transform.sl.Parameter;
import org.pelvevia.transform.sl.ParameterName;
import org.pelvevia.transform.sl.PredicateSymbol;
import org.pelvevia.transform.sl.PropositionSymbol;
import org.pelvevia.transform.sl.SL0ActionExpression;
import org.pelvevia.transform.sl.SL0AtomicFormula;
import org.pelvevia.transform.sl.SL0Content;
import org.pelvevia.transform.sl.SL0ContentExpression;
import org.pelvevia.transform.sl.SL0FunctionalTerm;
import org.pelvevia.transform.sl.SL0Sequence;
import org.pelvevia.transform.sl.SL0Set;
import org.pelvevia.transform.sl.SL0Term;
import org.pelvevia.transform.sl.SL0Wff;
import org.pelvevia.transform.sl.SLInteger;
import org.pelvevia.transform.sl.SLString;
import org.pelvevia.transform.sl.StringLiteral;
import org.pelvevia.transform.sl.Word;

/**
 * SL0 Content Parser
 *
 * A recursive descent parser of SL0 text into the model, one method per grammar rule. A word runs
 * up to white space, a paren or a double quote, so items may touch a ')' as the model prints them.
 *
 */
public class SL0ContentParser
{
    /**
     * The input and the read position. pos only moves forward, except that head puts it back where
     * it started.
     */
    private String text;
    private int pos;

    /**
     * Private, so every parse goes through an entry point that also calls end.
     */
    private SL0ContentParser( String text )
    {
        this.text = text;
    }

    public static SL0Content parseSL0Content( String s ) throws ParseException
    {
        SL0ContentParser p = new SL0ContentParser( s );
        // end only rejects trailing text. For example, "((p)) x" parses the content, then fails
        // with "Expected the end at offset 6", the position of x.
        return (SL0Content)p.end( p.content() );
    }

    public static SL0AtomicFormula parseSL0AtomicFormula( String s ) throws ParseException
    {
        SL0ContentParser p = new SL0ContentParser( s );
        return (SL0AtomicFormula)p.end( p.atomic() );
    }

    public static SL0ActionExpression parseSL0ActionExpression( String s ) throws ParseException
    {
        SL0ContentParser p = new SL0ContentParser( s );
        return (SL0ActionExpression)p.end( p.action() );
    }

    public static SL0FunctionalTerm parseSL0FunctionalTerm( String s ) throws ParseException
    {
        SL0ContentParser p = new SL0ContentParser( s );
        return (SL0FunctionalTerm)p.end( p.functional() );
    }

    public static SL0Term parseSL0Term( String s ) throws ParseException
    {
        SL0ContentParser p = new SL0ContentParser( s );
        return (SL0Term)p.end( p.term() );
    }

    /**
     * Content ::= ( ContentExpression+ ), where ContentExpression ::= ActionExpression | SL0Wff
     */
    private SL0Content content() throws ParseException
    {
        // At least one expression is required because the first is read before the loop. For "()",
        // the bare-word path finds no word at the ')' and throws "Expected a word at offset 1".
        expect( '(' );
        SL0Content c = new SL0Content( contentExpression() );
        // At the end of input peek gives -1, not ')'. The next expression's read then throws, so
        // the loop cannot spin forever.
        while ( peek() != ')' )
            c.addContentExpression( contentExpression() );
        pos++;
        return c;
    }

    private SL0ContentExpression contentExpression() throws ParseException
    {
        // head only looks ahead; action() reads the '(' and the keyword itself.
        if ( head().equals( "action" ) )
            return new SL0ContentExpression( action() );

        return new SL0ContentExpression( wff() );
    }

    /**
     * SL0Wff ::= AtomicFormula | (done ActionExpression)
     */
    private SL0Wff wff() throws ParseException
    {
        // Only a head of exactly "done" makes a done-formula. Anything else, including a bare
        // word, is parsed as an atomic formula.
        if ( !head().equals( "done" ) )
            return new SL0Wff( atomic() );

        open( "done" );
        SL0Wff w = new SL0Wff( action() );
        expect( ')' );
        return w;
    }

    /**
     * AtomicFormula ::= PropositionSymbol | (result Term Term) | (PredicateSymbol {Term})
     *                |  true | false
     */
    private SL0AtomicFormula atomic() throws ParseException
    {
        // Without '(' the formula is a single string: the bare words true and false give the
        // boolean form, and anything else becomes a proposition symbol. A quoted "true" is a
        // StringLiteral, which never equals a Word, so it stays a proposition.
        if ( peek() != '(' )
        {
            SLString s = string();
            if ( s.equals( new Word( "true" ) ) || s.equals( new Word( "false" ) ) )
                return new SL0AtomicFormula( s.equals( new Word( "true" ) ) );

            return new SL0AtomicFormula( new PropositionSymbol( s ) );
        }

        if ( head().equals( "result" ) )
        {
            open( "result" );
            // result takes exactly two terms; a third one makes expect(')') throw.
            SL0AtomicFormula f = new SL0AtomicFormula( term(), term() );
            expect( ')' );
            return f;
        }

        expect( '(' );
        // The predicate name may be a word or a quoted literal, and zero terms are allowed, as in
        // "(p)".
        PredicateSymbol p = new PredicateSymbol( string() );
        List terms = new ArrayList();
        while ( peek() != ')' )
            terms.add( term() );
        pos++;
        return new SL0AtomicFormula( p, (SL0Term[])terms.toArray( new SL0Term[0] ) );
    }

    /**
     * ActionExpression ::= (action Term Term)
     */
    private SL0ActionExpression action() throws ParseException
    {
        open( "action" );
        SL0ActionExpression a = new SL0ActionExpression( term(), term() );
        expect( ')' );
        return a;
    }

    /**
     * FunctionalTerm ::= (FunctionSymbol {Parameter}) | (FunctionSymbol {Term}),
     * where Parameter ::= :Name Term
     */
    private SL0FunctionalTerm functional() throws ParseException
    {
        expect( '(' );
        SL0FunctionalTerm f = new SL0FunctionalTerm( new FunctionSymbol( string() ) );
        while ( peek() != ')' )
        {
            // Peeking at ':' tells a parameter from a term without consuming anything.
            boolean param = peek() == ':';
            if ( param ? !f.containsParams() : !f.containsTerms() )
                throw error( "terms or parameters, not both," );

            if ( param )
            {
                // Steps over the ':' so the name reads as a plain word. For example, ":size 3"
                // gives the name size and the term 3.
                pos++;
                f.addParameter( new Parameter( new ParameterName( string() ), term() ) );
            }
            else
                f.addTerm( term() );
        }
        pos++;
        return f;
    }

    /**
     * Term ::= Constant | ActionExpression | FunctionalTerm | (set {Term}) | (sequence {Term})
     */
    private SL0Term term() throws ParseException
    {
        // A term that does not start with '(' is a constant. Inside parens, action, set and
        // sequence are checked first and any other head is read as a functional term, so a
        // function symbol with one of those three names cannot be parsed as one.
        String h = head();
        if ( peek() != '(' )
            return constant();
        if ( h.equals( "action" ) )
            return action();
        if ( h.equals( "set" ) )
        {
            open( "set" );
            SL0Set set = new SL0Set();
            // An empty "(set)" or "(sequence)" is allowed, and the elements keep their order.
            while ( peek() != ')' )
                set.addTerm( term() );
            pos++;
            return set;
        }
        if ( h.equals( "sequence" ) )
        {
            open( "sequence" );
            SL0Sequence seq = new SL0Sequence();
            while ( peek() != ')' )
                seq.addTerm( term() );
            pos++;
            return seq;
        }
        return functional();
    }

    /**
     * Constant ::= Integer | DateTime | StringLiteral | Word
     */
    private SL0Term constant() throws ParseException
    {
        // A quoted constant is a StringLiteral. A bare word is tried as an integer, then as a
        // date-time, and otherwise stays a Word: "-12" is an integer, while "+5" and "12a" stay
        // Words.
        if ( peek() == '"' )
            return string();

        String w = word();
        if ( w.matches( "-?\\d+" ) )
            return SLInteger.parseInteger( w );
        // The date-time form is exactly eight digits, 'T', nine digits and at most one letter; any
        // other digit count stays a Word.
        if ( w.matches( "\\d{8}T\\d{9}\\p{L}?" ) )
            return DateTime.parseDateTime( w );
        return new Word( w );
    }

    /**
     * A StringLiteral when the text starts with a double quote, else a Word.
     */
    private SLString string() throws ParseException
    {
        if ( peek() != '"' )
            return new Word( word() );

        StringBuffer buf = new StringBuffer();
        pos++;
        // Reading stops at the first unescaped quote or at the end of the text; in the second case
        // expect('"') throws, so an unclosed literal fails. For example, the input "a\"b" yields
        // the text a"b, and a backslash before any other character is kept as it is.
        while ( pos < text.length() && text.charAt( pos ) != '"' )
        {
            // Only \" is an escape, the same as StringLiteral prints.
            if ( text.startsWith( "\\\"", pos ) )
                pos++;
            buf.append( text.charAt( pos++ ) );
        }
        expect( '"' );
        return new StringLiteral( buf.toString() );
    }

    /**
     * Reads a non-empty word: the characters up to white space, a paren, a double quote or the end.
     */
    private String word() throws ParseException
    {
        skip();
        int end = wordEnd();
        // An empty run, such as one at a ')', a quote or the end of input, is an error.
        if ( end == pos )
            throw error( "a word" );

        String w = text.substring( pos, end );
        pos = end;
        return w;
    }

    private int wordEnd()
    {
        int end = pos;
        while ( end < text.length() && "()\"".indexOf( text.charAt( end ) ) < 0 &&
                !Character.isWhitespace( text.charAt( end ) ) )
            end++;
        return end;
    }

    /**
     * Returns the word after the '(' that comes next, or "" when there is none; reads nothing.
     */
    private String head()
    {
        // Also returns "" when '(' is followed by another paren or by nothing, so the caller takes
        // its default branch.
        if ( peek() != '(' )
            return "";

        // The skip inside peek has already moved past leading white space; restoring mark keeps
        // that skip but undoes the read of the '(' and the word.
        int mark = pos++;
        skip();
        String h = text.substring( pos, wordEnd() );
        pos = mark;
        return h;
    }

    /** Reads '(' and then the given word. */
    private void open( String key ) throws ParseException
    {
        expect( '(' );
        // Only reachable with a different word through a direct entry point. For example,
        // parseSL0ActionExpression("(foo a b)") fails with Expected "action".
        if ( !word().equals( key ) )
            throw error( "\"" + key + "\"" );
    }

    private void expect( char c ) throws ParseException
    {
        // At the end of input peek gives -1, which matches no character, so this throws there too.
        if ( peek() != c )
            throw error( "'" + c + "'" );
        pos++;
    }

    /** Skips white space and returns the next character, or -1 at the end. */
    private int peek()
    {
        skip();
        return pos < text.length() ? text.charAt( pos ) : -1;
    }

    private void skip()
    {
        while ( pos < text.length() && Character.isWhitespace( text.charAt( pos ) ) )
            pos++;
    }

    /** Returns the parsed object if nothing but white space follows it. */
    private Object end( Object parsed ) throws ParseException
    {
        if ( peek() != -1 )
            throw error( "the end" );
        return parsed;
    }

    private ParseException error( String expected )
    {
        // The message holds the whole input and the offset, so the failing spot can be found in
        // long content.
        return new ParseException( "Expected " + expected + " at offset " + pos + " of: " + text, pos );
    }
}
