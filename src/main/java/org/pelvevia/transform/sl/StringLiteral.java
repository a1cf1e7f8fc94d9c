package org.pelvevia.transform.sl;

/**
 * String Literal
 *
 * Text printed in double quotes, e.g. "jane roe".
 *
 */
public class StringLiteral extends SLString
{
    public StringLiteral( String text )
    {
        super( text );
    }

    /**
     * For the text say "hi" this prints "say \"hi\"".
     */
    public String toString()
    {
        // Inner double quotes are escaped as \" and nothing else is.
        return "\"" + text.replace( "\"", "\\\"" ) + "\"";
    }
}
